package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Server code 400005/400006 on the charge settings: the identity check is not done.
 */
public class IdentityDialog extends BaseDialog {

    public IdentityDialog(Context context) {
        super(context, R.layout.dialog_identity);
        click(R.id.tv_ok, null);
    }
}
