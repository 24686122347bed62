/*
 * Runs the shared call screen as a video call. Its only difference from the voice screen is the
 * call type that CallScreenActivity passes to CallManager.invite.
 */
package com.pelsalio.moyuapp.ui.video;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.call.AppConstants;

/**
 * The video call screen.
 */
public class VideoCallActivity extends CallScreenActivity {

    @Override
    protected int getCallType() {
        return AppConstants.VIDEO_CALL_TYPE;
    }

    public static void toActivity() {
        ActivityUtils.startActivity(VideoCallActivity.class);
    }
}
