package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Fast match refused with code 100010: a phone number must be bound first.
 */
public class FastMatchPhoneDialog extends BaseDialog {

    public FastMatchPhoneDialog(Context context, int videoType) {
        super(context, R.layout.dialog_fast_match_phone);
        text(R.id.tv_title, videoType == 0 ? "语音速配" : "视频速配");
        click(R.id.tv_ok, null);
    }
}
