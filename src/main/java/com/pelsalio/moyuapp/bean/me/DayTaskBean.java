/*
 * A list of tasks, each a title and a reward. The reward is a string, so any number in it must be
 * parsed before use.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class DayTaskBean {

    private List<UserList> list;

    public List<UserList> getList() {
        return list;
    }

    public static class UserList {

        private String title;
        private String reward;

        public String getTitle() {
            return title;
        }

        public String getReward() {
            return reward;
        }
    }
}
