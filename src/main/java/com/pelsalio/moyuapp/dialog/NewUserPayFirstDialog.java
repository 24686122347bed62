/*
 * Fills the layout's title and message from the bean, if present, above a button that only closes
 * the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogNewRechargeBean;

/**
 * Startup queue entry new_recharge: the new user's first-recharge offer.
 */
public class NewUserPayFirstDialog extends BaseDialog {

    public NewUserPayFirstDialog(Context context, DialogNewRechargeBean bean) {
        super(context, R.layout.dialog_new_user_pay_first);
        // fill keeps the layout's own text when a value is empty. The bean itself must not be
        // null.
        fill(R.id.tv_title, bean.getTitle());
        fill(R.id.tv_content, bean.getContent());
        click(R.id.tv_ok, null);
    }
}
