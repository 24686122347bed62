package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Startup queue entry host_fix_profile1: asks the host to complete her identity details.
 * The close listener runs when it closes.
 */
public class GuideCompleteIdentityDialog extends BaseDialog {

    public GuideCompleteIdentityDialog(Context context) {
        super(context, R.layout.dialog_guide_complete_identity);
        click(R.id.tv_ok, null);
    }
}
