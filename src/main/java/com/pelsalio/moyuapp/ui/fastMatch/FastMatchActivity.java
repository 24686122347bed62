package com.pelsalio.moyuapp.ui.fastMatch;

import android.content.Intent;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Waiting for a random match to answer; extras video_type and again.
 */
public class FastMatchActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "快速匹配";
    }

    /** videoType: 0 voice, 1 video; again: a repeated match. */
    public static void toActivity(int videoType, boolean again) {
        Intent intent = new Intent(MyApplication.getInstance(), FastMatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_type", videoType);
        intent.putExtra("again", again);
        MyApplication.getInstance().startActivity(intent);
    }
}
