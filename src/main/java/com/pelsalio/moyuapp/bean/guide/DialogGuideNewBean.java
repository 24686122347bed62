/*
 * Holds a task list whose entries carry only a title; the list is null when never filled.
 */
package com.pelsalio.moyuapp.bean.guide;

import java.util.List;

public class DialogGuideNewBean {

    private List<TaskListBean> task_list;

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public static class TaskListBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
