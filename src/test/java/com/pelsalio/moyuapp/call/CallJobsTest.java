/*
 * Drives voice and video calls, matches and call-backs through MainActivity and the call screens
 * against the TestServer API, checking started screens, dialogs, toasts and CallManager's state.
 * Call state lives in the CallManager singleton and static CallState fields, and the server's data
 * is shared across the JVM, so after each test tearDown hangs up, clears the pending call-back and
 * empties missed_calls. Helpers find started activities by class, advance the main looper's clock,
 * and treat a call as answered once the other side has joined within two seconds.
 */
package com.pelsalio.moyuapp.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.MissCallDialog;
import com.pelsalio.moyuapp.event.FirstCallPayEvent;
import com.pelsalio.moyuapp.ui.evaluate.activity.CallEvaluateActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Voice and video calls, matches and call-backs, against the stand-in server and the Agora stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    /**
     * Set by open(), which each test here calls, and destroyed in tearDown unless already
     * destroyed.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        CallManager.getInstance().hangUp();
        CallState.pendingCallBack = false;
        TestServer.get().data().add("missed_calls", JsonParser.parseString("[]"));
        if (!main.get().isDestroyed()) main.pause().stop().destroy();
    }

    private MainActivity open(String phone, String... granted) throws Exception {
        // Permissions are granted before the main screen is built, so checks made while it starts
        // see them; with none given, nothing new is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        TestServer.signIn(phone);
        MyApplication.sessionCount = 1;
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets its first requests answer.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idle();
        return main.get();
    }

    private static Intent started(Class<?> cls) {
        Intent next;
        // Started activities are consumed in order, so those before the match are dropped and a
        // later call only sees starts queued after it; null means no start of that class is
        // queued.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        return null;
    }

    private static void later(long ms) throws InterruptedException {
        // The clock moves forward first so delayed tasks due within ms run, then idle lets the
        // requests they made answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestServer.idle();
    }

    private static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static String state(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString();
    }

    /** Opens the call screen that was started and lets the other side join the channel. */
    private static Activity answered(Class<? extends Activity> cls) throws InterruptedException {
        // CallManager reports 0 while the screen waits for an answer and 1 once the other side has
        // joined.
        Activity screen = Robolectric.buildActivity(cls, started(cls)).setup().get();
        assertEquals(0, CallManager.getInstance().getCallState());
        assertEquals("正在等待对方接听…", state(screen));
        later(2000);
        assertEquals(1, CallManager.getInstance().getCallState());
        assertTrue(state(screen), state(screen).startsWith("通话中"));
        return screen;
    }

    @Test
    public void aVideoCallBackConnectsWhenTheOtherSideJoinsAndAsksForARatingWhenOver() throws Exception {
        open("13800000001", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With a pending call-back to user 2001 and callType 1, the event makes the main screen
        // ask in a ConfirmDialog, and confirming opens the video call screen.
        CallState.hostUserId = 2001;
        CallState.callType = 1;
        CallState.pendingCallBack = true;
        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
        shown(ConfirmDialog.class).findViewById(R.id.tv_ok).performClick();
        TestServer.idle();
        Activity screen = answered(VideoCallActivity.class);
        assertEquals("晓雨", ((TextView) screen.findViewById(R.id.tv_call_name)).getText().toString());

        screen.findViewById(R.id.tv_hang_up).performClick();
        // Hanging up ends the call (-1), closes the screen, starts the rating screen and clears
        // the pending call-back.
        assertEquals(-1, CallManager.getInstance().getCallState());
        assertTrue(screen.isFinishing());
        assertNotNull(started(CallEvaluateActivity.class));
        assertTrue(!CallState.pendingCallBack);
    }

    @Test
    public void aMissedVoiceCallIsCalledBackAndOfferedAgainWhenTheOtherSideHangsUp() throws Exception {
        // A missed voice call (call_type 0) from user 2001 to 1001 is put into the server's data
        // before sign-in, so the main screen can offer it.
        TestServer.get().data().add("missed_calls", JsonParser.parseString(
                "[{\"to_user_id\":1001,\"user_id\":2001,\"nick_name\":\"晓雨\",\"avatar\":\"\",\"call_type\":0}]"));
        open("13800000001", Manifest.permission.RECORD_AUDIO);
        // The MissCallDialog only appears after the main screen's delayed work, hence three
        // seconds of looper time.
        later(3000);
        shown(MissCallDialog.class).findViewById(R.id.tv_ok).performClick();
        TestServer.idle();
        Activity screen = answered(SoundCallActivity.class);

        CallManager.getInstance().userLeaveChannel(); // msg_hangup_called: the other side hung up
        assertTrue(screen.isFinishing());
        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
        Dialog prompt = shown(ConfirmDialog.class);
        assertEquals("对方已挂断,是否立即回拨?", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.findViewById(R.id.tv_ok).performClick();
        TestServer.idle();
        assertNotNull(started(SoundCallActivity.class));
    }

    @Test
    public void aCallNeedsItsPermissionsAndNoOtherCallGoingOn() throws Exception {
        // Recording is denied before open(), which then grants nothing, so the voice call-back
        // must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = open("13800000001");
        CallManager.getInstance().callBack(activity, 2001, AppConstants.SOUND_CALL_TYPE);
        android.app.Fragment ask = activity.getFragmentManager().findFragmentByTag("permission_request");
        // The denial is delivered straight to the fragment the call-back added under the tag
        // permission_request, with request code 1, as the system would deliver it.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.idle();
        assertEquals(AppConstants.SOUND_PERMISSION_DENIED_TIP, ShadowToast.getTextOfLatestToast());
        assertNull(started(SoundCallActivity.class));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CallManager.getInstance().callBack(activity, 2001, AppConstants.SOUND_CALL_TYPE);
        TestServer.idle();
        assertNotNull(started(SoundCallActivity.class));
        // The call to 2001 is still going on, so a second call-back is refused with a toast and
        // starts no screen.
        CallManager.getInstance().callBack(activity, 2002, AppConstants.SOUND_CALL_TYPE);
        TestServer.idle();
        assertEquals("正在通话中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(started(SoundCallActivity.class));
    }

    @Test
    public void theHomeMatchTilesCallAMatchedUser() throws Exception {
        MainActivity activity = open("13900000001", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // click finds the tile by its visible text and clicks its nearest ancestor that has a
        // click listener.
        click(activity.getWindow().getDecorView(), "视频速配");
        TestServer.idle();
        assertNotNull(started(VideoCallActivity.class));
        Activity waiting = Robolectric.buildActivity(FastMatchActivity.class, started(FastMatchActivity.class)).setup().get();
        // The waiting screen must close within half a second of the call being answered.
        answered(VideoCallActivity.class);
        later(500);
        assertTrue(waiting.isFinishing());

        // A man matches through the heart-call screen; without coins the server refuses.
        CallManager.getInstance().hangUp();
        TestServer.signIn("13800000001");
        Activity heart = Robolectric.buildActivity(FllowHeartCallActivity.class, new Intent().putExtra("video_type", 0)).setup().get();
        TestServer.idle();
        // When the server grants the match, the heart-call screen closes itself and starts the
        // voice call screen.
        assertTrue(heart.isFinishing());
        assertNotNull(started(SoundCallActivity.class));
        CallManager.getInstance().hangUp();
        TestServer.signIn("13800000002");
        Robolectric.buildActivity(FllowHeartCallActivity.class, new Intent().putExtra("video_type", 0)).setup();
        TestServer.idle();
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertNull(started(SoundCallActivity.class));
    }

    @Test
    public void thePaidFirstVideoCallOpensAndResumesFromTheMainScreen() throws Exception {
        open("13800000001", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ConversationBean bean = new Gson().fromJson("{\"user_id\":2002,\"nick_name\":\"苏苏\"}", ConversationBean.class);
        // A paid first call posted to the main screen opens the video call with the conversation's
        // user, and CallManager's getFormSystem then reports 1.
        EventBus.getDefault().post(new FirstCallPayEvent(bean));
        Activity screen = answered(VideoCallActivity.class);
        assertEquals("苏苏", ((TextView) screen.findViewById(R.id.tv_call_name)).getText().toString());
        assertEquals(1, CallManager.getInstance().getFormSystem());

        // A new intent to the main screen while the call is going on starts the call screen again.
        main.newIntent(new Intent(main.get(), MainActivity.class));
        assertNotNull(started(VideoCallActivity.class));
    }

    private static boolean click(View view, String text) {
        // A TextView whose whole text matches passes the click to itself or its nearest ancestor
        // with a click listener; if none has one, the depth-first search goes on, and the first
        // successful click ends it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
