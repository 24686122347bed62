package com.pelsalio.moyuapp.base.api;

/**
 * The server's endpoints and a few app-wide switches. The host comes from the system property
 * "moyu.api.host" (for example "http://127.0.0.1:8765"), read once when this class loads; no
 * address is written into the app. THIRD_PARTY_LOGIN/SOCIAL_LOGIN, CALL_VIDEO/VIDEO_CALL and
 * USER_ATTENTION/USER_FOLLOW are two names for one request and share one path.
 */
public class ApiPaths {
    public static final String HOST = System.getProperty("moyu.api.host", "");
    private static final String API = HOST + "/api";

    /** Channel of the installed package, reported as the "channel" common param. */
    public static String channel = "official";
    public static String rongAppKey = "YOUR_RONG_APP_KEY";
    public static boolean isRelease = false;
    public static boolean sdkInited = false;
    public static boolean jiYanInited = false;
    public static boolean umSdkInited = false;

    // start, account and sign-in
    public static final String APP_CONFIG = API + "/app/config";
    public static final String CHECK_QSN = API + "/youth/check";
    public static final String FORGET_PASSWORD = API + "/youth/forget_password";
    public static final String LOGOUT = API + "/youth/logout";
    /** Youth mode on with a password (param password), and off when the password matches. */
    public static final String OPEN_QSN = API + "/youth/open";
    public static final String CLOSE_QSN = API + "/youth/close";
    public static final String PHONE_CHECK = API + "/auth/phone_check";
    public static final String SEND_CODE = API + "/auth/send_code";
    public static final String PHONE_LOGIN = API + "/auth/phone_login";
    public static final String SOCIAL_LOGIN = API + "/auth/social_login";
    public static final String THIRD_PARTY_LOGIN = SOCIAL_LOGIN;
    public static final String AUTH_LOGOUT = API + "/auth/logout";
    public static final String USER_INFO = API + "/user/info";
    /** Sends the profile-completion wizard's gender, nick_name and avatar. */
    public static final String FIX_PROFILE = API + "/user/fix_profile";
    public static final String CHECK_IDENTITY = API + "/user/check_identity";
    public static final String CANCEL_ACCOUNT = API + "/user/cancel";
    public static final String INVITE_INFO = API + "/user/invite_info";
    public static final String EDIT_USER_INFO = API + "/user/edit_info";
    public static final String GREETING_LIST = API + "/user/greetings";
    public static final String GREETING_ADD = API + "/user/greeting_add";

    // me and pay
    public static final String COIN_INFO = API + "/coin/info";
    public static final String COIN_SUBJECTS = API + "/coin/subjects";
    public static final String CREATE_ORDER = API + "/pay/create_order";
    public static final String ALIPAY_RESULT = API + "/pay/alipay_result";
    public static final String DAY_TASK_LIST = API + "/me/day_tasks";
    public static final String ME_FUNCTION_LIST = API + "/me/functions";
    public static final String PRAISE_LIST = API + "/me/praise_list";

    // home
    public static final String USER_LIST = API + "/home/women";
    public static final String USER_LIST_WOMAN = API + "/home/women_list";
    public static final String USER_LIST_SHOW_MAN = API + "/home/men";
    public static final String USER_LIST_MAN = API + "/home/men_list";
    public static final String HOME_BANNER = API + "/home/banner";
    public static final String HOME_TOP_ENTRANCE = API + "/home/entrance";
    public static final String ALL_DIALOG_LIST = API + "/pop/list";
    public static final String POP_DETAIL = API + "/pop/detail";
    public static final String DIALOG_DETAIL = API + "/pop/dialog_detail";
    public static final String INDEX_POP_DETAIL = API + "/pop/index";
    public static final String WELFARE = API + "/pop/welfare";
    public static final String RECOMMEND_LIST = API + "/home/recommend";
    public static final String MAN_ACCOST_LIST = API + "/home/accost_list";
    public static final String HEART_DETAIL = API + "/user/heart_detail";
    /** Profile of profile_user_id, and its extra sections (tags, moments, contact). */
    public static final String USER_DETAIL = API + "/user/detail";
    public static final String USER_DETAIL_EXTRA = API + "/user/detail_extra";

    // chat and calls
    public static final String START_CHAT = API + "/chat/start";
    public static final String START_ONE_CHAT = API + "/chat/start_one";
    public static final String CHAT_ACCOST = API + "/chat/accost";
    public static final String ONE_ACCOST_LIST = API + "/chat/accost_candidates";
    public static final String ONE_ACCOST = API + "/chat/accost_many";
    public static final String FOLLOW_INFO = API + "/chat/follow_info";
    public static final String LOOK_WECHAT = API + "/user/wechat";
    /** The chat with im_account: user, call rights, locks, profile card and quick replies. */
    public static final String CHAT_INFO = API + "/chat/info";
    public static final String GIFT_LIST = API + "/gift/list";
    /** Sends gift_id to to_user_id, paid in coins. */
    public static final String SEND_GIFT = API + "/gift/send";
    public static final String HAS_CALL_COUPON = API + "/call/coupon";
    public static final String VIDEO_CALL = API + "/call/video";
    public static final String CALL_VIDEO = VIDEO_CALL;
    public static final String SOUND_CALL = API + "/call/voice";
    public static final String FAST_MATCH_CALL = API + "/call/match";
    public static final String LEAK_CALL_LIST = API + "/call/missed";
    public static final String FRIEND_LIST = API + "/friend/women";
    public static final String FRIEND_LIST_MAN = API + "/friend/men";
    public static final String USER_FOLLOW = API + "/user/follow";
    public static final String USER_ATTENTION = USER_FOLLOW;
    /** The users I follow, who follow me and who visited me, newest first, paged. */
    public static final String MY_FOLLOW_LIST = API + "/user/follow_list";
    public static final String MY_FANS_LIST = API + "/user/fans_list";
    public static final String MY_VISITOR_LIST = API + "/user/visitor_list";

    // moments
    public static final String DYNAMIC_LIST = API + "/moment/list";
    public static final String DYNAMIC_DETAIL = API + "/moment/detail";
    public static final String userDynamicList = API + "/moment/user_list";
    public static final String MOMENT_LIKE = API + "/moment/like";
    public static final String PRAISE_MOMENT = API + "/moment/praise";
    public static final String WALL = API + "/moment/wall";
    /** Publishes a moment: words, images (comma separated), video, voice, duration. */
    public static final String MOMENT_PUBLISH = API + "/moment/publish";
}
