package com.pelsalio.moyuapp.ui.fllowCall;

import android.content.Intent;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Heart-beat matching call; extras video_type and again.
 */
public class FllowHeartCallActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "心动速配";
    }

    /** videoType: 0 voice, 1 video; again: a repeated match. */
    public static void toActivity(int videoType, boolean again) {
        Intent intent = new Intent(MyApplication.getInstance(), FllowHeartCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_type", videoType);
        intent.putExtra("again", again);
        MyApplication.getInstance().startActivity(intent);
    }
}
