/*
 * Lists the given users by nickname and age, above a button that only closes the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.RecListBean;

import java.util.List;

/**
 * Users waiting for a greeting (MAN_ACCOST_LIST), one line each.
 */
public class ManAccostDialog extends BaseDialog {

    public ManAccostDialog(Context context, List<RecListBean.ListBean> list) {
        super(context, R.layout.dialog_man_accost);
        for (RecListBean.ListBean user : list) {
            // Example: nickname X with age 22 gives "X  22岁". An age of 0 or below drops the age
            // part.
            addLine(R.id.ll_list, user.getNick_name() + (user.getAge() > 0 ? "  " + user.getAge() + "岁" : ""));
        }
        click(R.id.tv_ok, null);
    }
}
