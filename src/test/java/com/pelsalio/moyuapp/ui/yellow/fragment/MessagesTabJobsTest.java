/*
 * Drives the message and friend tabs of the main screen under Robolectric against the shared test
 * server. open() signs in, optionally sets that user's coins in the server data, builds one
 * MainActivity kept in controller and clicks a tab; tearDown destroys it. receive() puts incoming
 * messages straight into the IM store. page() finds views through the pager's current fragment,
 * because ids such as rv_list repeat on other pages. Unlike HomeJobsTest, idle() here only runs
 * server and looper work and does not sleep out the click guard.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetFriendAdapter;
import com.pelsalio.moyuapp.view.MyViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.time.Duration;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The message tab's conversation list and more drop-down, and the friend grid with its cards. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabJobsTest {
    /**
     * Holds only one controller at a time, so a test that opens a second screen destroys the first
     * itself.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        // Null only if a test failed before building a screen.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Signs in (coins >= 0 sets the user's coins on the server) and opens the main screen's tab. */
    private void open(String phone, int coins, int tab) throws Exception {
        TestServer.signIn(phone);
        // Sets coins only when coins >= 0 and only on users whose phone matches; a negative value
        // leaves every user's coins unchanged.
        for (JsonElement u : TestServer.get().data().getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (coins >= 0 && user.has("phone") && phone.equals(user.get("phone").getAsString())) user.addProperty("coin", coins);
        }
        MyApplication.sessionCount = 1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        // tab is a view id such as ll_home or ll_friend.
        main.findViewById(tab).performClick();
        idle();
    }

    private static void idle() throws InterruptedException {
        // Lets server replies and up to one simulated second of main-looper work run.
        TestServer.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A text from another user reaches the connected user's IM store. */
    private static void receive(String from, String name, String text, long minutesAgo) {
        TextMessage content = TextMessage.obtain(text);
        content.setUserInfo(new UserInfo(from, name, null));
        // Inserted as received from the sender with its sent time minutesAgo before now: for
        // example, 10 gives now minus 600000 ms.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, from, from,
                new Message.ReceivedStatus(0), content, System.currentTimeMillis() - minutesAgo * 60000, null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view of the page the pager shows: ids such as rv_list recur on other pages. */
    private View page() {
        MyViewPager pager = main.findViewById(R.id.vp_main);
        // Reads the view of the fragment that the adapter's getItem returns for the current
        // position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private RecyclerView list(int id) {
        return page().findViewById(id);
    }

    @Test
    public void theMessageTabListsConversationsNewestFirstAndReadingOneLowersTheUnreadCount() throws Exception {
        // Opens on Home first, so the messages are inserted before the message tab loads its list.
        open("13709000001", -1, R.id.ll_home);
        receive("u2001", "晓雨", "在吗", 20);
        receive("u2001", "晓雨", "今天过得怎么样", 10);
        receive("u2002", "苏苏", "周末一起去看展吧", 5);
        main.findViewById(R.id.fl_message).performClick();
        idle();
        RecyclerView rows = list(R.id.rv_message);
        // Three messages from two senders give two conversations, newest first.
        assertEquals(2, rows.getChildCount());
        assertEquals("苏苏", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("周末一起去看展吧", text(rows.getChildAt(0), R.id.tv_content));
        // Unread counts are one for the newer conversation and two for the other.
        assertEquals("1", text(rows.getChildAt(0), R.id.tv_message_count));
        assertEquals("晓雨", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals("今天过得怎么样", text(rows.getChildAt(1), R.id.tv_content));
        assertEquals("2", text(rows.getChildAt(1), R.id.tv_message_count));

        rows.getChildAt(1).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2001", chat.getStringExtra("im_account"));
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        idle();
        // Pause and resume make the list reload after the chat was opened.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_message_count).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_message_count).getVisibility());
        // The tab badge drops to the one unread message that is left.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void theMoreDropDownMarksEveryConversationRead() throws Exception {
        open("13709000002", -1, R.id.ll_home);
        receive("u2003", "念念", "你好", 3);
        receive("u2004", "安琪", "在吗", 1);
        main.findViewById(R.id.fl_message).performClick();
        idle();
        main.findViewById(R.id.iv_msg_more).performClick();
        // The drop-down is a PopupWindow, read as the application's latest one.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        more.getContentView().findViewById(R.id.tv_read_all).performClick();
        idle();
        assertTrue(!more.isShowing());
        RecyclerView rows = list(R.id.rv_message);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.tv_message_count).getVisibility());
        }
        // With everything read, the tab badge is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_count).getVisibility());
    }

    @Test
    public void theFriendTabShowsTheGridReloadsItAndACardOpensTheProfile() throws Exception {
        open("13709000003", -1, R.id.ll_friend);
        assertTrue(main.findViewById(R.id.tv_friend).isSelected());
        RecyclerView rows = list(R.id.rv_list);
        SweetFriendAdapter adapter = (SweetFriendAdapter) rows.getAdapter();
        assertTrue(rows.getChildCount() >= 6); // the women, for a man
        assertEquals("晓雨", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("爱笑的女孩，喜欢猫", text(rows.getChildAt(0), R.id.tv_sign));

        // Kept to check by identity that a refresh replaces the data with new objects.
        ItemUserInfoBean first = adapter.getDatas().get(0);
        ((SmartRefreshLayout) page().findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        assertNotSame(first, adapter.getDatas().get(0));
        first = adapter.getDatas().get(0);
        main.findViewById(R.id.ll_friend).performClick(); // a repeated tap reloads from page 1
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // A second tap on the already selected tab reloads from page 1.
        main.findViewById(R.id.ll_friend).performClick();
        idle();
        assertNotSame(first, adapter.getDatas().get(0));
        assertEquals("晓雨", text(rows.getChildAt(0), R.id.tv_name));

        rows.getChildAt(0).performClick();
        assertEquals(SweetUserDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullUpWhileTheFriendGridFirstLoadsShowsEachCardOnce() throws Exception {
        TestServer.signIn("13709000003");
        MyApplication.sessionCount = 1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        main.findViewById(R.id.ll_friend).performClick(); // asks for the first page
        SmartRefreshLayout refresh = page().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The same 300-pixel upward drag as pullUp in HomeJobsTest, sent while the first page is
        // still loading.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        idle();
        int shown = list(R.id.rv_list).getAdapter().getItemCount();
        // autoRefresh returns true only if a new refresh started, so the pull is not left running.
        assertTrue(refresh.autoRefresh()); // the pull has finished
        idle();
        // An unchanged count after the refresh means the pull added no duplicate cards.
        assertEquals(list(R.id.rv_list).getAdapter().getItemCount(), shown);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // An interceptor that throws on every call makes this refresh fail.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(c -> { throw new IOException("offline"); }).build());
        refresh.autoRefresh(); // fails
        idle();
        OkGo.getInstance().setOkHttpClient(client);
        // True means the failed refresh finished and a new one could start.
        assertTrue(refresh.autoRefresh()); // the failed one has finished
    }

    @Test
    public void aCardsGreetAccostsWithAFlyingGiftOrStartsTheChatAndItsVideoCallAsksForCoins() throws Exception {
        open("13709000004", 10, R.id.ll_friend); // coins for one greeting gift, not for a call
        RecyclerView rows = list(R.id.rv_list);
        // The flying gift view belongs to the page, not to a card.
        View gift = page().findViewById(R.id.iv_gift);
        rows.getChildAt(0).findViewById(R.id.iv_hi).performClick();
        // Only the server is idled here, with no looper time advanced.
        TestServer.idle();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_video).getVisibility());
        // the gift grew, flew to the card shrinking and fading, and was hidden again
        assertEquals(0f, gift.getScaleX(), 0f);
        assertEquals(0f, gift.getAlpha(), 0f);
        assertEquals(View.GONE, gift.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        rows.getChildAt(0).findViewById(R.id.iv_video).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog); // 100007: recharge

        rows.getChildAt(1).findViewById(R.id.iv_hi).performClick(); // no coins left
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccostNoteDialog);
        rows.getChildAt(5).findViewById(R.id.iv_hi).performClick(); // Mia asks to confirm the gift
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccostDialog);
        // Destroyed here because open() replaces controller and tearDown destroys only the last
        // one.
        controller.pause().stop().destroy();

        open("13900000001", -1, R.id.ll_friend); // a woman starts the chat
        rows = list(R.id.rv_list);
        SweetFriendAdapter adapter = (SweetFriendAdapter) rows.getAdapter();
        int i = 0;
        while (rows.getChildAt(i).findViewById(R.id.iv_hi).getVisibility() != View.VISIBLE) i++;
        rows.getChildAt(i).findViewById(R.id.iv_hi).performClick();
        idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the IM account of the card that was tapped.
        assertEquals(adapter.getDatas().get(i).getIm_account(), chat.getStringExtra("im_account"));
    }
}
