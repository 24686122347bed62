package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * The returning user's recharge offer from the startup popup queue.
 */
public class OldUserDiscountDialog extends BaseDialog {

    public OldUserDiscountDialog(Context context) {
        super(context, R.layout.dialog_old_user_discount);
        click(R.id.tv_ok, null);
    }
}
