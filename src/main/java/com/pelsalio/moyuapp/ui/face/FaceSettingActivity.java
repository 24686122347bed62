/*
 * A titled screen for the beauty settings of video calls. Its starter launches it from any Context
 * passed in.
 */
package com.pelsalio.moyuapp.ui.face;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The beauty-filter settings of video calls.
 */
public class FaceSettingActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "美颜设置";
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, FaceSettingActivity.class));
    }
}
