package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Server code 100009 on an accost: not enough coins for the greeting gift.
 */
public class AccostNoteDialog extends BaseDialog {

    public AccostNoteDialog(Context context) {
        super(context, R.layout.dialog_accost_note);
        click(R.id.tv_ok, null);
    }
}
