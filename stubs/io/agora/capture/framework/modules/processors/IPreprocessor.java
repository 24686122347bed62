// Stand-in for Agora camera capture: the frame preprocessor that CameraVideoManager is given.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
    void initPreprocessor();

    void enablePreProcess(boolean enabled);
}
