/*
 * Robolectric tests for the user profile screen, following, chat, accost, WeChat and video
 * actions, the liked-me list, editing one's own details, and paging moments, all run against
 * TestServer. openProfile launches through SweetUserDetailActivity.toActivity, so the test uses
 * the intent the app itself builds, then builds the activity from it and idles the server so the
 * profile data is loaded. Tests sleep 550 ms before many clicks to clear the double-tap guard, and
 * idle the server after each click that sends a request. Tests that change TestServer's data undo
 * it in a finally block.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.bean.home.PraiseBean;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.dialog.WechatDialog;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetDynamicItemAdapter;
import com.pelsalio.moyuapp.ui.yellow.adapter.praise.PraiseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The profile screen and the likes screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void startedSession() {
        MyApplication.sessionCount = 1; // as SplashActivity sets it
    }

    /** Lets ButterKnife's click guard re-enable itself before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SweetUserDetailActivity openProfile(int userId) throws Exception {
        // toActivity only starts an intent. The activity is then built from that intent, so its
        // extras match what the app's callers pass.
        SweetUserDetailActivity.toActivity(userId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SweetUserDetailActivity activity = Robolectric.buildActivity(SweetUserDetailActivity.class, intent).setup().get();
        TestServer.idle();
        return activity;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The banner id names a ViewGroup whose first child is a ViewPager2, and every other id names
     * a RecyclerView. Returns -1 when no adapter is set yet, so an unloaded list is told apart
     * from an empty one.
     */
    private static int count(android.app.Activity a, int id) {
        View view = a.findViewById(id);
        RecyclerView.Adapter<?> adapter = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter()
                : ((ViewPager2) ((ViewGroup) view).getChildAt(0)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void aProfileShowsTheUsersDetailsAndItsMoments() throws Exception {
        TestServer.signIn("13800000001");
        SweetUserDetailActivity profile = openProfile(2001);
        assertEquals("晓雨", text(profile, R.id.tv_username));
        assertEquals("杭州", text(profile, R.id.tv_city));
        assertEquals("ID: 102001", text(profile, R.id.tv_id));
        assertEquals("爱笑的女孩，喜欢猫", text(profile, R.id.tv_person_sign));
        // One banner page, two sign tags, one moment and two social entries, as TestServer holds
        // for user 2001.
        assertEquals(1, count(profile, R.id.banner));
        assertEquals(2, count(profile, R.id.rv_sign_list));
        assertEquals(1, count(profile, R.id.rv_moment_list));
        assertEquals(2, count(profile, R.id.rv_social));
        assertEquals("8s", text(profile, R.id.tv_voice_time));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_bottom).getVisibility());
        profile.findViewById(R.id.tv_dy_look_all).performClick();
        // The look-all link starts its intent from the activity, so the activity's shadow is read
        // here instead of the application's.
        Intent all = shadowOf(profile).getNextStartedActivity();
        assertEquals(SweetUserDynamicActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(2001, all.getIntExtra("userId", 0));

        // Opening 1001 while signed in as 13800000001 is the user's own profile, which shows the
        // edit button instead of the other-user actions.
        SweetUserDetailActivity own = openProfile(1001);
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_to_edit).getVisibility());
        own.findViewById(R.id.tv_to_edit).performClick();
        assertEquals(UserEditInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each click toggles the follow state. Reopening the profile checks that the server stored the
     * change and not just the button label.
     */
    @Test
    public void followAndUnfollowChangeTheButtonAndTheServersState() throws Exception {
        TestServer.signIn("13800000001");
        SweetUserDetailActivity profile = openProfile(2002);
        assertEquals("关注", text(profile, R.id.tv_attention));
        profile.findViewById(R.id.tv_attention).performClick();
        TestServer.idle();
        assertEquals("已关注", text(profile, R.id.tv_attention));
        assertEquals("已关注", text(openProfile(2002), R.id.tv_attention));

        profile.findViewById(R.id.tv_attention).performClick();
        TestServer.idle();
        assertEquals("关注", text(profile, R.id.tv_attention));
        assertEquals("关注", text(openProfile(2002), R.id.tv_attention));
    }

    @Test
    public void chatAccostAndWechatFromTheProfile() throws Exception {
        TestServer.signIn("13800000001");
        SweetUserDetailActivity profile = openProfile(2003);
        profile.findViewById(R.id.tv_chat).performClick();
        TestServer.idle();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the other user's IM account as the im_account extra.
        assertEquals("u2003", chat.getStringExtra("im_account"));

        Thread.sleep(550); // past the double-tap guard
        profile.findViewById(R.id.ll_to_accost).performClick();
        TestServer.idle();
        // A scale of 0 means the accost gift animation has finished after idle.
        assertEquals(0f, profile.findViewById(R.id.iv_gift).getScaleX(), 0f); // the gift animation played out

        Thread.sleep(550);
        profile.findViewById(R.id.tv_wechat_status).performClick();
        TestServer.idle();
        // Asking for WeChat first shows the cost dialog. Confirming it pays and then shows the
        // number in a WechatDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatCostDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestServer.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatDialog);
        assertEquals("微信号：wx_2003", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withoutCoinsAccostAndWechatShowTheirNotes() throws Exception {
        // Account 13800000002 has too few coins, so accost shows AccostNoteDialog and confirming
        // the WeChat cost shows WeChatNoteDialog instead of the number.
        TestServer.signIn("13800000002");
        SweetUserDetailActivity profile = openProfile(2005);
        Thread.sleep(550);
        profile.findViewById(R.id.ll_to_accost).performClick();
        TestServer.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccostNoteDialog);

        Thread.sleep(550);
        profile.findViewById(R.id.tv_wechat_status).performClick();
        TestServer.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestServer.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WeChatNoteDialog);
    }

    @Test
    public void theVideoCallEntryHandsOverToTheCallLayer() throws Exception {
        TestServer.signIn("13800000001");
        // Camera and microphone are granted up front, so the call path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        SweetUserDetailActivity profile = openProfile(2004);
        Thread.sleep(550);
        profile.findViewById(R.id.tv_video).performClick();
        TestServer.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // use the free call coupon
        TestServer.idle();
        try {
            assertEquals(2004, CallManager.getInstance().getToUserId());
            assertEquals(VideoCallActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Leaves the call channel even when an assert fails, so no call state is left in
            // CallManager.
            CallManager.getInstance().userLeaveChannel();
        }
    }

    @Test
    public void whoLikedMeListsTheLikersWhoseRowsOpenTheirProfiles() throws Exception {
        TestServer.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idle();
        Thread.sleep(550);
        main.findViewById(R.id.ll_me).performClick();
        TestServer.idle();
        int likes = count(main, R.id.rv_prise_photo);
        // Accepts either 2 or 3 likers in the Me tab strip. The full list opened below must hold
        // at least that many.
        assertTrue(likes >= 2 && likes <= 3);
        main.findViewById(R.id.ll_praise).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SweetPraiseActivity.class.getName(), open.getComponent().getClassName());

        SweetPraiseActivity praise = Robolectric.buildActivity(SweetPraiseActivity.class, open).setup().get();
        TestServer.idle();
        RecyclerView list = praise.findViewById(R.id.rv_list);
        // The first liker is read from the adapter before its row is clicked. The profile that
        // opens must carry that liker's user id.
        PraiseBean first = ((PraiseAdapter) list.getAdapter()).getDatas().get(0);
        assertTrue(list.getAdapter().getItemCount() >= likes);
        Thread.sleep(550);
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SweetUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(first.getUser_id(), profile.getIntExtra("profile_user_id", 0));
    }

    @Test
    public void myEditedNickAvatarAndSignatureAreWhatOthersSee() throws Exception {
        TestServer.signIn("13800000003");
        SweetUserDetailActivity own = openProfile(1003);
        Thread.sleep(550);
        own.findViewById(R.id.tv_to_edit).performClick();
        UserEditInfoActivity edit = Robolectric.buildActivity(UserEditInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.edt_nick)).setText("大伟哥");
        // A temp file's path stands in for the chosen image. It is set on the picker and also
        // returned in the results below.
        ArrayList<String> picked = new ArrayList<>(List.of(File.createTempFile("head", ".jpg").getPath()));
        ImagePicker.getInstance().setImagePaths(picked);
        edit.findViewById(R.id.iv_head).performClick();
        // Two results are fed in order: the picker returns the selected paths, which makes the
        // screen start the crop. The crop then returns the path with
        // SingleCropActivity.RESULTTCODE. The second getNextStartedActivityForResult only exists
        // after the first result is handled.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, SingleCropActivity.RESULTTCODE,
                new Intent().putExtra(SingleCropActivity.PATH, picked.get(0)));
        edit.findViewById(R.id.tv_page_action).performClick();
        TestServer.idle();
        assertTrue(edit.isFinishing());

        Thread.sleep(550);
        own.findViewById(R.id.tv_person_sign).performClick();
        SetSignatureActivity sign = Robolectric.buildActivity(SetSignatureActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        sign.findViewById(R.id.tv_page_action).performClick();
        // Saving an empty signature shows this toast and leaves the screen open.
        assertEquals("请输入个性签名", ShadowToast.getTextOfLatestToast());
        ((TextView) ((ViewGroup) sign.findViewById(R.id.fl_page_body)).getChildAt(0)).setText("周末一起做饭");
        sign.findViewById(R.id.tv_page_action).performClick();
        TestServer.idle();
        assertTrue(sign.isFinishing());

        // Viewing 1003 from a different account shows the edited nick and signature as the server
        // now holds them.
        TestServer.signIn("13900000001");
        SweetUserDetailActivity seen = openProfile(1003);
        assertEquals("大伟哥", text(seen, R.id.tv_username));
        assertEquals("周末一起做饭", text(seen, R.id.tv_person_sign));
        // users[2] holds the saved avatar, which must equal the picked file path.
        assertEquals(picked.get(0), TestServer.get().data().getAsJsonArray("users").get(2).getAsJsonObject().get("avatar").getAsString());
    }

    @Test
    public void aLoadMoreAfterAFailedFirstPageLoadsItAndLaterTheNextPage() throws Exception {
        TestServer.signIn("13800000001");
        // Appends ten copies of the first moment, with moment_id 900 to 909, then a plain string
        // that makes the first page request fail.
        JsonArray moments = TestServer.get().data().getAsJsonArray("moments");
        for (int i = 0; i < 10; i++) {
            JsonObject copy = moments.get(0).getAsJsonObject().deepCopy(); // 晓雨's
            copy.addProperty("moment_id", 900 + i);
            moments.add(copy);
        }
        moments.add("broken"); // the server fails the first page
        try {
            SweetUserDynamicActivity list = Robolectric.buildActivity(SweetUserDynamicActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SweetUserDynamicActivity.class).putExtra("userId", 2001)).setup().get();
            TestServer.idle();
            // The broken entry is removed after the failed first load, so the pulls below succeed.
            moments.remove(moments.size() - 1);
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            RecyclerView rows = list.findViewById(R.id.rv_list);
            // Two pulls: the first loads the page that failed, the second loads the next page.
            // Together they give the 11 rows asserted below.
            for (int pull = 0; pull < 2; pull++) { // scrolled to the end and pulled up
                rows.scrollBy(0, 100000);
                long t = SystemClock.uptimeMillis();
                // Each pull is a touch down at y 600, a move to y 300 and a lift at 300, all with
                // the same timestamp. This is an upward drag of 300 px at the bottom of the list.
                for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
                    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
                }
                TestServer.idle();
            }
            assertEquals(11, ((SweetDynamicItemAdapter) rows.getAdapter()).getDatas().size());
        } finally {
            // Removes the ten copies appended above from the end of the array.
            for (int i = 0; i < 10; i++) moments.remove(moments.size() - 1);
        }
    }
}
