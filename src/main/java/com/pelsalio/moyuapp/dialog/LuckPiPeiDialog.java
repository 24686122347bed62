/*
 * Lists the given recommended users by nickname and age, above a button that only closes the
 * dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.RecListBean;

import java.util.List;

/**
 * Today's recommended users (RECOMMEND_LIST), one line each.
 */
public class LuckPiPeiDialog extends BaseDialog {

    public LuckPiPeiDialog(Context context, List<RecListBean.ListBean> list) {
        super(context, R.layout.dialog_luck_pipei);
        for (RecListBean.ListBean user : list) {
            // Example: nickname X with age 22 gives "X  22岁". An age of 0 or below drops the age
            // part.
            addLine(R.id.ll_list, user.getNick_name() + (user.getAge() > 0 ? "  " + user.getAge() + "岁" : ""));
        }
        click(R.id.tv_ok, null);
    }
}
