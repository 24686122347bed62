/*
 * Fills the layout's title and message from the bean, if present, above a button that only closes
 * the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogNewCallDetailBean;

/**
 * Startup queue entry new_call: the new user's free call coupons.
 */
public class NewUserFreeCouponsDialog extends BaseDialog {

    public NewUserFreeCouponsDialog(Context context, DialogNewCallDetailBean bean) {
        super(context, R.layout.dialog_new_user_free_coupons);
        // fill keeps the layout's own text when a value is empty. The bean itself must not be
        // null.
        fill(R.id.tv_title, bean.getTitle());
        fill(R.id.tv_content, bean.getContent());
        click(R.id.tv_ok, null);
    }
}
