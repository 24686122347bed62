package com.pelsalio.moyuapp.agora.preprocess;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * The camera frame preprocessor given to CameraVideoManager (the beauty filter's place). Frames pass
 * through unchanged; it only keeps whether preprocessing is on.
 */
public class VideoPreprocessor implements IPreprocessor {
    private boolean enabled;

    public VideoPreprocessor(Context context) {
    }

    @Override
    public void initPreprocessor() {
        enabled = true;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
