/*
 * Exercises UserDetailNewActivity for another user and for the signed-in user, against TestServer.
 * open starts the screen through its static toActivity, builds it from the recorded intent and
 * waits for the server's answers. tap idles the main looper and waits out the repeat-tap window
 * before clicking, then idles the server; the @After idle lets the click guard settle before the
 * next test.
 */
package com.pelsalio.moyuapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The earlier profile screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailNewJobsTest {

    @BeforeClass
    public static void startServer() {
        // Reached once before any test, ahead of the profile requests.
        TestServer.get();
    }

    /** Lets ButterKnife's click guard re-enable itself before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserDetailNewActivity open(int userId) throws Exception {
        // Set before the activity is built, so setup reads it.
        MyApplication.sessionCount = 1;
        // toActivity starts from the application, so the intent is read from the application's
        // shadow.
        UserDetailNewActivity.toActivity(userId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserDetailNewActivity activity = Robolectric.buildActivity(UserDetailNewActivity.class, intent).setup().get();
        // Waits for the profile requests, so its fields are filled on return.
        TestServer.idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps after ButterKnife's and ClickUtils' guards have passed, then lets the server answer. */
    private static void tap(Activity a, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(550);
        a.findViewById(id).performClick();
        TestServer.idle();
    }

    @Test
    public void anotherUsersProfileShowsHerFollowsAndChats() throws Exception {
        TestServer.signIn("13800000001");
        UserDetailNewActivity profile = open(2001);
        assertEquals("晓雨", text(profile, R.id.tv_username));
        assertEquals("ID: 102001", text(profile, R.id.tv_id));
        assertEquals("爱笑的女孩，喜欢猫", text(profile, R.id.tv_sign));
        assertEquals("8s", text(profile, R.id.tv_voice_time));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cl_bottom).getVisibility());

        // The follow state comes from the server's data for this pair of users.
        assertEquals("已关注", text(profile, R.id.tv_attention)); // 1001 follows 2001 in the data
        tap(profile, R.id.tv_attention);
        // The label flips only after the server has answered, since tap idles it.
        assertEquals("关注", text(profile, R.id.tv_attention));
        // A freshly opened profile reads the unfollow back from the server.
        assertEquals("关注", text(open(2001), R.id.tv_attention));
        tap(profile, R.id.tv_attention);
        assertEquals("已关注", text(profile, R.id.tv_attention));

        // The message button opens the chat, passing the user's IM account in the im_account
        // extra.
        tap(profile, R.id.fl_msg);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2001", chat.getStringExtra("im_account"));
    }

    @Test
    public void theOwnProfileOffersTheEditEntries() throws Exception {
        TestServer.signIn("13800000001");
        UserDetailNewActivity own = open(1001);
        // On the signed-in user's own profile the bottom bar is hidden and the signature entry is
        // shown.
        assertEquals(View.GONE, own.findViewById(R.id.cl_bottom).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_add_sign).getVisibility());
        tap(own, R.id.ll_add_sign);
        // The signature entry opens SetSignatureActivity.
        assertEquals(SetSignatureActivity.class.getName(),
                shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }
}
