package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Fast match refused with code 400006: the identity check is not done.
 */
public class FastMatchCardDialog extends BaseDialog {

    public FastMatchCardDialog(Context context, int videoType) {
        super(context, R.layout.dialog_fast_match_card);
        text(R.id.tv_title, videoType == 0 ? "语音速配" : "视频速配");
        click(R.id.tv_ok, null);
    }
}
