package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Fast match refused with code 400016: the user's level is too low to match.
 */
public class FastMatchLevelDialog extends BaseDialog {

    public FastMatchLevelDialog(Context context, int videoType) {
        super(context, R.layout.dialog_fast_match_level);
        text(R.id.tv_title, videoType == 0 ? "语音速配" : "视频速配");
        click(R.id.tv_ok, null);
    }
}
