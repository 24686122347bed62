/*
 * Groups the string keys and tags shared across the app. Nested interfaces collect related keys:
 * popups, pages, message tips, tabs, tasks, home entries, and pay and login types. The class body
 * holds further keys plus two mutable static settings. Other code compares these by String value,
 * so each value must stay unchanged for that matching to keep working.
 */
package com.pelsalio.moyuapp.base.api;

public class CacheKeys {


    /**
     * Fields declared in an interface are implicitly public, static and final, so every member of
     * these nested groups is a compile-time constant.
     */
    public interface UserInfoField {
        public static final String heightKey = "height";
        public static final String weightKey = "weight";
        public static final String marriageKey = "marriage";
        public static final String jobKey = "job";
        public static final String wantKey = "want";
        public static final String incomeKey = "income";
    }

    public interface PopupKey {
        public static final String signIn = "sign_in";
        public static final String newCall = "new_call";
        public static final String callVideo = "call_video";
        public static final String newRecharge = "new_recharge";
        public static final String oldRecharge = "old_recharge";
        public static final String hostNew = "host_new";
        public static final String hostInvite = "host_invite";
        public static final String pubMoment = "pub_moment";
        public static final String hostFixProfile1 = "host_fix_profile1";
        public static final String hostFixProfile2 = "host_fix_profile2";
        public static final String userAvatar = "user_avatar";
    }

    /**
     * PageKey.invite and HomeEntry.invite share the value "invite", and main equals
     * TabType.mainTab. A value is therefore unique only within the group it is compared against.
     */
    public interface PageKey {
        public static final String main = "main";
        public static final String moment = "moment";
        public static final String invite = "invite";
        public static final String recharge = "recharge";
        public static final String verify = "verify";
        public static final String profile = "profile";
        public static final String realPerson = "real_person";
        public static final String realAvatar = "real_avatar";  //真人照片
        public static final String fixProfile = "fix_profile";  //完善资料
        public static final String msgBack = "msg_back";    //消息回捞
        public static final String sayHi = "say_hi";    //say hi
    }

    //tips
    public interface MessageTipKey {
        /**
         * Every value here starts with "msg_" and mirrors its constant's name in snake_case; for
         * example, msgHitLoop is "msg_hit_loop".
         */
        public static final String msgOnlineTip = "msg_online_tip";
        public static final String msgNewNotice = "msg_new_notice";
        public static final String msgAutoReceiveGift = "msg_auto_receive_gift";
        public static final String msgAutoExpireGift = "msg_auto_expire_gift";
        public static final String msgLackCoin = "msg_lack_coin";
        public static final String msgNoCoin = "msg_no_coin";
        public static final String msgEnoughCoin = "msg_enough_coin";
        public static final String msgHangupCall = "msg_hangup_call";  //挂断提示
        public static final String msgHangupCalled = "msg_hangup_called";  //被拨打方挂断
        public static final String msgChangeForHostMatch = "msg_change_for_host_match";
        public static final String msgChangeHostForNew = "msg_change_host_for_new";
        public static final String msgChangeHostForQuick = "msg_change_host_for_quick";
        public static final String msgChatLimit = "msg_chat_limit";   //会话限制
        public static final String msgCallOver = "msg_call_over";
        public static final String msgKeepWaiting = "msg_keep_waiting";
        public static final String msgPopRechargeTip = "msg_pop_recharge_tip";
        public static final String msgUserCoinChange = "msg_user_coin_change";
        public static final String msgMomentMsg = "msg_moment_msg";
        public static final String msgCallVideoToPay = "msg_call_video_to_pay";
        public static final String msgSendGiftTip = "msg_send_gift_tip";
        public static final String msgHostCallVideoTip = "msg_host_call_video_tip";
        public static final String msgClearMsgList = "msg_clear_msg_list";
        public static final String msgHitLoop = "msg_hit_loop";
        public static final String msgVideoGiftTip = "msg_video_gift_tip";
    }

    /**
     * Each dialog and guide value in the class body is distinct from the others.
     */
    public static final String todaySignDialog = "today_sign_dialog";
    public static final String msgUnReadShowDialog = "msg_un_read_show_dialog";

    public static final String guideDynamicPublish = "guide_dynamic_publish";
    public static final String guideVideoCall = "guide_video_call";
    public static final String guideAnchorInviteDialog = "guide_auchor_invite_dialog";
    public static final String guideChatVideoCall = "guide_chat_video_call";
    public static final String manAccostShowDialog = "man_accost_show_dialog";    //男生搭讪弹窗
    public static final String guideDialogPutHead = "guide_dialog_put_head";
    public static final String appConfigInfo = "app_config_info";  //app全局配置信息

    public static final String guideAuthorVideoCall = "guide_author_video_call";   //提示视频通话引导
    public static final String guideAuthorToChat = "guide_cache_author_to_chat";    //提示聊天引导

    public static final String guideAuthorToCompleteAllInfo = "guide_author_to_complete_all_info";


    /**
     * This is not final, so any code can change it at run time for the whole app; it starts at 60
     * seconds.
     */
    public static long cacheIntervalSeconds = 60;
    /**
     * This is also mutable and shared, and stays false until some code sets it.
     */
    public static boolean enabled = false;

    public static final String todayNoTips = "today_no_tips";
    public static final String notifyNoRemind = "notify_no_remind";
    public static final String autoBean = "auto_bean";

    /**
     * Message type tags, compared as plain lowercase strings.
     */
    public static final String videoMsgType = "video";
    public static final String imageMsgType = "image";
    public static final String voiceMsgType = "voice";
    public static final String textMsgType = "text";

    public static final String msgExtraIncome = "msg_extra_income";
    /**
     * Unlike its neighbours, this value is upper case. String comparison is case-sensitive, so
     * "msg_extra_free" would not match it.
     */
    public static final String msgExtraFree = "MSG_EXTRA_FREE";

    public static final String profileUserId = "profile_user_id";
    public static final String maleOnline = "male_online";

    //消息刷新标记
    public static final String refreshMessage = "refresh_message";
    public static final String refreshOutTime = "refresh_out_time";
    public static final String refreshCoin = "refresh_coin";
    public static final String refreshCall = "refresh_call";


    public static final String endAllCall = "end_all_call";

    /**
     * PayType.wechat is "wechat" while LoginType.weixin is "weixin", so values from the two groups
     * are not interchangeable.
     */
    public interface PayType {
        public static final String wechat = "wechat";
        public static final String alipay = "alipay";
    }

    public interface LoginType {
        public static final String weixin = "weixin";
        public static final String qq = "qq";
    }

    public interface TabType {
        public static final String tagTab = "tag";
        public static final String mainTab = "main";
        public static final String dynamicTab = "dynamic";
        public static final String friendTab = "friend";
        public static final String msgTab = "msg";
        public static final String meTab = "me";
    }

    public interface TaskKey {
        public static final String wishTree = "wish_tree";
        public static final String dailyGift = "daily_gift";

    }

    /**
     * These are implicitly final despite the missing modifier, so 0 and 100 are fixed bounds that
     * no code can reassign.
     */
    public interface LimitValues {
        public static int minValue = 0;
        public static int maxValue = 100;
    }

    public interface HomeEntry {
        public static final String videoMatch = "video_match"; //视频配对
        public static final String voiceMatch = "voice_match"; //语音配对
        public static final String dailyTask = "daily_task"; //每日任务
        public static final String invite = "invite";
        public static final String rank = "rank"; //排行榜
        public static final String freeCall = "free_call"; //免费通话
    }
}
