/*
 * String tags for app events. Each constant's value equals its own name, so tags are unique and
 * can be compared as plain strings.
 */
package com.pelsalio.moyuapp.event;

public class EventTag {
    public static final String SHOW_GIFTS_POP_EVENT = "SHOW_GIFTS_POP_EVENT";//显示礼物弹窗
    public static final String SEND_G_EVENT = "SEND_G_EVENT";//发GIF
    public static final String REFRESH_DDRED_EVENT = "REFRESH_DDRED_EVENT";//刷新咚咚
    public static final String PLAY_SVGA_G_EVENT = "PLAY_SVGA_G_EVENT";//播放SVGA的G
    public static final String SHOW_LOCATION_POP_YIP_EVENT = "SHOW_LOCATION_POP_YIP_EVENT";//开启同城
    /**
     * Named only by these two constants; the values alone do not say what they trigger.
     */
    public static final String KQQSNMS_EVENT = "KQQSNMS_EVENT";
    public static final String CLOSE_KQQSNMS_EVENT = "CLOSE_KQQSNMS_EVENT";
    public static final String BLOCK_THIRD_EVENT = "BLOCK_THIRD_EVENT";
    public static final String PLAY_NORMAL_ZOOM_EVENT = "PLAY_NORMAL_ZOOM_EVENT";//播放普通礼物
    public static final String PLAY_VIOCE_CALL = "PLAY_VIOCE_CALL";//开始语音通话
    public static final String PLAY_VIDEO_CALL = "PLAY_VIDEO_CALL";//开始视频通话

    /**
     * Tags from here on follow the same rule: the value repeats the constant name.
     */
    public static final String SAY_HELLO_AUTO_EVENT = "SAY_HELLO_AUTO_EVENT";//自动打招呼
    public static final String SAY_HELLO_INFO_UPDATE = "SAY_HELLO_INFO_UPDATE";//自动打招呼编辑成功
    public static final String SEND_IMAGE_OR_VIDEO = "SEND_IMAGE_OR_VIDEO";//发送图片或者视频
    public static final String PAY_DG_SUCCESS_EVENT = "PAY_DG_SUCCESS_EVENT";//DG购买成功
    public static final String REFRESH_QMD_EVENT = "REFRESH_QMD_EVENT";//全民DG
}
