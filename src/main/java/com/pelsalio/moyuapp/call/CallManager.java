package com.pelsalio.moyuapp.call;

import android.app.Activity;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;

/**
 * The app's one call manager. There is no Agora channel here: placing a call stores the callee,
 * sends a local invitation and opens the call screen, which lets the other side join (state 1).
 * Call states: -1 idle, 0 inviting, 1 in a call.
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

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public void initAgoraProxy() {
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
        userLeaveChannel();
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

    /** Tells the listener whether a call is being placed or held. */
    public void checkCallState(CallStateListener listener) {
        if (listener != null) listener.onState(callState != -1);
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

    /** Sends the local invitation of a call screen opened without one (a call set up by hand). */
    public void invite(int type) {
        callType = type;
        if (localInvitation == null && remoteInvitation == null) {
            localInvitation = new Invitation(account, toUserId, type);
            callState = 0;
        }
    }

    /** The other side has joined the channel. */
    public void joined() {
        if (callState == 0) callState = 1;
    }

    /** Ends the call and closes its screen. */
    public void userLeaveChannel() {
        callState = -1;
        localInvitation = null;
        remoteInvitation = null;
        supportFace = false;
        formSystem = 0;
        Activity screen = callScreen;
        callScreen = null;
        if (screen != null && !screen.isFinishing()) screen.finish();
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
