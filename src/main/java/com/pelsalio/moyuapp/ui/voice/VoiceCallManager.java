package com.pelsalio.moyuapp.ui.voice;

import android.content.Context;

import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;

/**
 * The floating voice-player window of a moment's voice: while it is shown, the main screen keeps
 * the voice playing when it pauses.
 */
public class VoiceCallManager {
    private static final VoiceCallManager INSTANCE = new VoiceCallManager();
    private DynamicListBean.ListBean playing;

    public static VoiceCallManager getInstance() {
        return INSTANCE;
    }

    public void startPlayVoiceInWindow2(Context context, DynamicListBean.ListBean bean) {
        playing = bean;
    }

    public void stopPlayVoiceInWindow() {
        playing = null;
    }

    public boolean getIsShown() {
        return playing != null;
    }
}
