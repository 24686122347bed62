/*
 * Runs the shared call screen as a voice call by returning SOUND_CALL_TYPE, which
 * CallScreenActivity hands to CallManager.invite in init. toActivity opens the screen.
 */
package com.pelsalio.moyuapp.ui.voice;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.ui.video.CallScreenActivity;

/**
 * The voice call screen.
 */
public class SoundCallActivity extends CallScreenActivity {

    @Override
    protected int getCallType() {
        return AppConstants.SOUND_CALL_TYPE;
    }

    public static void toActivity() {
        ActivityUtils.startActivity(SoundCallActivity.class);
    }
}
