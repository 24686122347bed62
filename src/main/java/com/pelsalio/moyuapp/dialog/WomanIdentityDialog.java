package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Invites a woman user to apply as a host (index popup apply_host).
 */
public class WomanIdentityDialog extends BaseDialog {

    public WomanIdentityDialog(Context context) {
        super(context, R.layout.dialog_woman_identity);
        click(R.id.tv_ok, null);
    }
}
