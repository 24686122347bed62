/*
 * Lists the new host's tasks, one line per task title in the order the server sent them, above an
 * OK button.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.dialog.BaseDialog;

/**
 * Startup queue entry host_new: the new host's task list.
 */
public class GuideWomanUserDialog extends BaseDialog {

    public GuideWomanUserDialog(Context context, DialogGuideNewBean bean) {
        super(context, R.layout.dialog_guide_woman_user);
        // bean and its task list must be non-null; an empty list leaves only the button.
        for (DialogGuideNewBean.TaskListBean task : bean.getTask_list()) {
            addLine(R.id.ll_list, task.getTitle());
        }
        click(R.id.tv_ok, null);
    }
}
