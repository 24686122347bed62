/*
 * Lists the given tasks as plain text lines above a single closing button.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.me.DayTaskBean;

import java.util.List;

/**
 * Today's tasks, one line each with its reward.
 */
public class DayTaskDialog extends BaseDialog {

    public DayTaskDialog(Context context, List<DayTaskBean.UserList> list) {
        super(context, R.layout.dialog_day_task);
        for (DayTaskBean.UserList task : list) {
            // Example: title A with reward B gives "A    B". An empty reward leaves only the
            // title. The list must not be null.
            addLine(R.id.ll_list, task.getTitle() + (TextUtils.isEmpty(task.getReward()) ? "" : "    " + task.getReward()));
        }
        click(R.id.tv_ok, null);
    }
}
