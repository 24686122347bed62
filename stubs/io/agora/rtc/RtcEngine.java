// Stand-in for Agora RTC's io.agora.rtc.RtcEngine. There is no media server: joining a channel
// succeeds at once on the main thread and the other side of the channel joins two seconds later
// (its uid is the channel's hash); leaving the channel cancels a join that has not happened yet.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtcEngine {
    public static final long PEER_JOIN_DELAY_MS = 2000;
    private static RtcEngine instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler events;

    private RtcEngine(IRtcEngineEventHandler events) {
        this.events = events;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> events.onJoinChannelSuccess(channelName, uid, 0));
        int peer = channelName.hashCode() & 0x7fffffff;
        handler.postDelayed(() -> events.onUserJoined(peer, (int) PEER_JOIN_DELAY_MS), PEER_JOIN_DELAY_MS);
        return 0;
    }

    public int leaveChannel() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }
}
