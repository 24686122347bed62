package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Fast match refused with code 400015: shows the server's tip (no partner found, ...).
 */
public class FastMatchNoteDialog extends BaseDialog {

    public FastMatchNoteDialog(Context context, int videoType, String tip) {
        super(context, R.layout.dialog_fast_match_note);
        text(R.id.tv_title, videoType == 0 ? "语音速配" : "视频速配");
        click(R.id.tv_ok, null);
        fill(R.id.tv_content, tip);
    }
}
