package com.pelsalio.moyuapp.call;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.CallEvaluateEvent;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.video.CallScreenActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The app's one call manager, over an Agora channel: placing a call stores the callee, sends a
 * local invitation, joins the channel and opens the call screen; the call is connected (state 1)
 * when the other side joins the channel. Call states: -1 idle, 0 inviting, 1 in a call.
 * A call that the other side or the server ends (userLeaveChannel) leaves a pending call-back; a
 * connected call that ends asks for its rating (CallEvaluateEvent).
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();

    /** An invitation to a call: who calls whom, and the call type. */
    public static class Invitation {
        public final String caller;
        public final int callee;
        public final int callType;

        Invitation(String caller, int callee, int callType) {
            this.caller = caller;
            this.callee = callee;
            this.callType = callType;
        }
    }

    private boolean agoraReady;
    private String account;
    private int callState = -1;
    private int callType = AppConstants.VIDEO_CALL_TYPE;
    private int source;
    private boolean supportFace;
    private int formSystem;
    private int toUserId;
    private String toNick = "";
    private String toAvatar = "";
    private Invitation localInvitation;
    private Invitation remoteInvitation;
    private Activity callScreen;
    private RtcEngine engine;

    private final IRtcEngineEventHandler channelEvents = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            joined();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            userLeaveChannel();
        }
    };

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public void initAgoraProxy() {
        engine = RtcEngine.create(MyApplication.getInstance(), "", channelEvents);
        agoraReady = true;
    }

    public boolean isAgoraReady() {
        return agoraReady;
    }

    /** Signs in to the call service under the user's IM account. */
    public void login(String imAccount) {
        account = imAccount;
    }

    public void logout() {
        hangUp();
        account = null;
    }

    public String getAccount() {
        return account;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    /** Tells the listener whether a call is being placed or held; a new call is then refused. */
    public void checkCallState(CallStateListener listener) {
        if (callState != -1) ToastUtil.showToast("正在通话中，请稍后再试");
        if (listener != null) listener.onState(callState != -1);
    }

    /** Calls a user back (a missed call): permission, then SOUND_CALL or VIDEO_CALL, then the call. */
    public void callBack(Activity activity, int userId, int type) {
        checkCallState(isCalling -> {
            if (isCalling) return;
            boolean voice = type == AppConstants.SOUND_CALL_TYPE;
            io.reactivex.functions.Consumer<Boolean> then = granted -> {
                if (!granted) {
                    ToastUtil.showToast(voice ? AppConstants.SOUND_PERMISSION_DENIED_TIP : AppConstants.VIDEO_PERMISSION_DENIED_TIP);
                    return;
                }
                OkGo.<LzyResponse<CallBean>>post(voice ? ApiPaths.SOUND_CALL : ApiPaths.VIDEO_CALL)
                        .params("host_user_id", userId + "").tag(activity)
                        .execute(new JsonCallback<LzyResponse<CallBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                                CallBean bean = response.body().data;
                                if (bean == null || bean.getPermit() != 1) return;
                                setSupportFace(bean.getSupport_face() == 1);
                                if (voice) sendSoundCall(bean.getUser_info(), AppConstants.CALL_SOURCE);
                                else sendVideoCall(bean.getUser_info(), AppConstants.CALL_SOURCE);
                            }
                        });
            };
            if (voice) PermissionUtils.checkSoundPermission(activity, then);
            else PermissionUtils.checkVideoPermission(activity, then);
        });
    }

    public void sendSoundCall(ConversationBean user, int source) {
        call(user, source, AppConstants.SOUND_CALL_TYPE);
        SoundCallActivity.toActivity();
    }

    public void sendVideoCall(ConversationBean user, int source) {
        call(user, source, AppConstants.VIDEO_CALL_TYPE);
        VideoCallActivity.toActivity();
    }

    private void call(ConversationBean user, int source, int type) {
        if (user != null) {
            toUserId = user.getUser_id();
            toNick = user.getNick_name();
            toAvatar = user.getAvatar();
        }
        this.source = source;
        callType = type;
        CallState.hostUserId = toUserId;
        CallState.callType = type;
        invite(type);
    }

    /** Sends the local invitation of a call screen opened without one (a call set up by hand) and joins its channel. */
    public void invite(int type) {
        callType = type;
        if (localInvitation == null && remoteInvitation == null) {
            localInvitation = new Invitation(account, toUserId, type);
            callState = 0;
            if (engine == null) initAgoraProxy();
            engine.joinChannel(null, "call_" + Shareds.getInstance().getUserId() + "_" + toUserId, null,
                    Shareds.getInstance().getUserId());
        }
    }

    /** The other side has joined the channel. */
    public void joined() {
        if (callState != 0) return;
        callState = 1;
        if (callScreen instanceof CallScreenActivity) ((CallScreenActivity) callScreen).onConnected();
    }

    /** The other side or the server ended the call: it is left, and may be called back. */
    public void userLeaveChannel() {
        if (callState != -1) CallState.pendingCallBack = true;
        hangUp();
    }

    /** Ends the call, leaves its channel and closes its screen. */
    public void hangUp() {
        boolean connected = callState == 1;
        if (engine != null) engine.leaveChannel();
        callState = -1;
        localInvitation = null;
        remoteInvitation = null;
        supportFace = false;
        formSystem = 0;
        Activity screen = callScreen;
        callScreen = null;
        if (screen != null && !screen.isFinishing()) screen.finish();
        if (connected) EventBus.getDefault().post(new CallEvaluateEvent());
    }

    public void setCallScreen(Activity screen) {
        callScreen = screen;
    }

    public Activity getCallScreen() {
        return callScreen;
    }

    public int getCallType() {
        return callType;
    }

    public int getSource() {
        return source;
    }

    public Invitation getLocalInvitation() {
        return localInvitation;
    }

    public Invitation getRemoteInvitation() {
        return remoteInvitation;
    }

    public boolean isSupportFace() {
        return supportFace;
    }

    public void setSupportFace(boolean supportFace) {
        this.supportFace = supportFace;
    }

    public int getFormSystem() {
        return formSystem;
    }

    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
        toAvatar = "";
        CallState.hostUserId = toUserId;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public String getToAvatar() {
        return toAvatar;
    }
}
