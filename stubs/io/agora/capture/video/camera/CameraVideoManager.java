// Stand-in for Agora camera capture (CameraVideoManager): holds the preprocessor; no camera here.
package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor preprocessor;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
        if (preprocessor != null) preprocessor.initPreprocessor();
    }
}
