package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Umeng event ids and the calls that log them. */
public class UmEvent {
    public static final String USER_INFO_ACTIVITY_NAME = "用户主页";
    public static final String USER_HPAGE_VIDEO_CALL = "user_hpage_video_call";
    public static final String USER_HPAGE_VIDEO_CALL_NAME = "用户主页-视频通话";
    public static final String MESSAGE_FRAGMENT_NAME = "消息页";
    public static final String MESSAGE_RDM_VOICE = "message_rdm_voice";
    public static final String MESSAGE_RDM_VOICE_NAME = "消息页-随机语音";

    private static String signedInUser;

    /** Logs event id with its page name and action name. */
    public static void onEventObject(String eventId, String page, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("name", name);
        if (signedInUser != null) map.put("user", signedInUser);
        MobclickAgent.onEvent(MyApplication.getInstance(), eventId, map);
    }

    /** Later events carry this user id. */
    public static void onProfileSignIn(String userId) {
        signedInUser = userId;
    }
}
