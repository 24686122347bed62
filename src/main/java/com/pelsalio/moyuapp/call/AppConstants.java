package com.pelsalio.moyuapp.call;

/**
 * Call constants: the call types, the "from" values of a call request and the permission tips.
 */
public class AppConstants {
    public static final int SOUND_CALL_TYPE = 0;
    public static final int VIDEO_CALL_TYPE = 1;

    // Where a call was placed: sent as the "from" request param and kept by CallManager.
    public static final int VIDEO_CALL_FROM = 1;
    public static final int CALL_FROM_MATCH = 2;
    public static final int CALL_SOURCE = 3;

    public static final String VIDEO_PERMISSION_DENIED_TIP = "视频通话需要相机和录音权限，请在设置中开启";
    public static final String SOUND_PERMISSION_DENIED_TIP = "语音通话需要录音权限，请在设置中开启";
    public static final String VIDEO_PERMISSION_TIP = VIDEO_PERMISSION_DENIED_TIP;
    public static final String NO_VIDEO_PERMISSION_TIP = VIDEO_PERMISSION_DENIED_TIP;
    public static final String NO_SOUND_PERMISSION_TIP = SOUND_PERMISSION_DENIED_TIP;
    public static final String PERMISSION_DENIED_TIP = VIDEO_PERMISSION_DENIED_TIP;
    public static final String PERMISSION_DENIED_HINT = VIDEO_PERMISSION_DENIED_TIP;
}
