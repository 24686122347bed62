/*
 * Drives the Home tab of the main screen under Robolectric against a shared local test server. It
 * checks the user list, its paging and refresh, row actions, the search filter, start-up popups
 * and the screens they open. Each test signs in through home(), which builds a MainActivity,
 * switches to the Home tab and finds the list fragment in the child fragment managers. Every
 * controller it builds is kept in opened so the @After hook can destroy it. idle() is the shared
 * step that lets server replies, posted main-looper work and the click guard finish before the
 * next assertion.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.base.api.CacheKeys;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.guide.DialogAuchorInviteBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.AuchorInviteDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideAccostDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideRealDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.dialog.GuideCompleteIdentityDialog;
import com.pelsalio.moyuapp.dialog.GuideVideoCallDialog;
import com.pelsalio.moyuapp.dialog.LuckPiPeiDialog;
import com.pelsalio.moyuapp.dialog.ManAccostDialog;
import com.pelsalio.moyuapp.dialog.SearchDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.home.AuchorInviteActivity;
import com.pelsalio.moyuapp.ui.home.adapter.HomeItemManAdapter;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetFriendAdapter;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetHomeItemAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

/** The Home tab: its pager and user list, chat and accost from a row, filters, popups and screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Obtains the shared test server once before any test runs; the tests later reach the same
     * instance through TestServer.get() to edit its JSON data.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Every main-screen controller a test builds, in build order; a test can build more than one,
     * as the accost test does by signing in twice, and all of them are torn down after it.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    /**
     * The newest main screen; each home() call overwrites it, and started-activity checks read its
     * shadow.
     */
    private MainActivity main;

    /**
     * Idles first so pending replies and delayed work settle, then pauses, stops and destroys each
     * controller in the order it was built.
     */
    @After
    public void closeMainScreens() throws InterruptedException {
        idle(); // lets ButterKnife's debounce re-enable clicks
        // Entries are never removed, but JUnit 4 makes a new test-class instance for each test, so
        // every test starts with an empty list.
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
    }

    /** Signs in, opens the main screen and returns the Home tab's list page. */
    private SweetHomeItemFragment home(String phone) throws Exception {
        // Signs in before the activity is built, so MainActivity starts with that user's session.
        TestServer.signIn(phone);
        // A static on MyApplication, so it is set again before each build rather than left over
        // from an earlier test.
        MyApplication.sessionCount = 1;
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Takes the controller just added, so a second call in the same test points main at the
        // new screen.
        main = opened.get(opened.size() - 1).get();
        idle();
        // The Home entry is clicked only after the first idle, once the screen's start-up requests
        // have been answered.
        main.findViewById(R.id.ll_home).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter() instanceof SweetHomeTabAdapter);
        // The list page sits inside the home fragment's pager, so every top-level fragment's child
        // manager is searched; get() throws if no SweetHomeItemFragment exists.
        return (SweetHomeItemFragment) main.getFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SweetHomeItemFragment).findFirst().get();
    }

    public static class EventWatch {
        /**
         * Gift events in the order they were posted; the accost test reads the first one.
         */
        final List<AccostGiftEvent> gifts = new ArrayList<>();
        /**
         * Tags of MessageEventBus events, searched for the location prompt tag.
         */
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void onGift(AccostGiftEvent event) {
            gifts.add(event);
        }

        @Subscribe
        public void onMessage(MessageEventBus event) {
            tags.add(event.getTag());
        }
    }

    /** Lets the server answer, runs the refresh's delayed finish and waits out ClickUtils' 500 ms guard. */
    private static void idle() throws InterruptedException {
        TestServer.idle();
        // Advances the main looper by one simulated second, so posts delayed up to a second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A real sleep, because the looper's simulated clock does not stand in for the guard's 500
        // ms.
        Thread.sleep(500);
    }

    /** Adds ten copies of the data's user at index, with ids from firstId on and no phone; returns the users. */
    private static JsonArray addTenCopies(int index, int firstId) {
        // Edits the server's live users array, so the copies reach every later request until the
        // caller removes them.
        JsonArray users = TestServer.get().data().getAsJsonArray("users");
        for (int i = 0; i < 10; i++) {
            // deepCopy, so setting the new id leaves the original user unchanged.
            JsonObject copy = users.get(index).getAsJsonObject().deepCopy();
            // Ids run from firstId to firstId + 9, for example 1100 to 1109, kept apart from the
            // range the other test uses.
            copy.addProperty("user_id", firstId + i);
            copy.remove("phone");
            users.add(copy);
        }
        // Returned so the caller can remove the last ten entries at the end of the test.
        return users;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for more. */
    private static void pullUp(SmartRefreshLayout refresh, RecyclerView rows) {
        // Scrolls far past any real content height, so the list rests at its bottom before the
        // drag.
        rows.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at y = 600, then move to 300 and up at 300, all at x = 100: a 300-pixel upward drag
        // with the same timestamp on every event.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // The events go to the refresh layout itself, which decides whether the drag is a
            // load-more pull.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /**
     * The page's view must already exist; rv_list is looked up inside it only.
     */
    private static RecyclerView list(SweetHomeItemFragment page) {
        return page.getView().findViewById(R.id.rv_list);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabListsTheOtherGenderAndARowOpensTheUserDetail() throws Exception {
        // A man signs in, so the rows are the women the server lists; the first row's fields come
        // from the first of them.
        SweetHomeItemFragment page = home("13800000001");
        RecyclerView rows = list(page);
        // getChildCount counts laid-out row views, so six rows were bound and placed.
        assertEquals(6, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("晓雨", text(first, R.id.tv_name));
        // The tags are joined by a middle dot with a carriage return on each side.
        assertEquals("温柔\r·\r猫奴", text(first, R.id.tv_tags));
        assertEquals("爱笑的女孩，喜欢猫", text(first, R.id.tv_sign));
        // Tapping the row itself, not a button in it, starts the detail screen.
        first.performClick();
        assertEquals(SweetUserDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListRefreshesPagesAndReloadsOnTheHomeTabAndShowsTheEmptySign() throws Exception {
        TestServer.signIn("13700000061"); // a new man, without a sign
        SweetHomeItemFragment page = home("13900000001"); // a woman sees the men
        RecyclerView rows = list(page);
        // count is the number of rows first laid out and is the baseline for the reload checks
        // below.
        int count = rows.getChildCount();
        assertTrue(count >= 3);
        boolean unsigned = false;
        // Any row that shows the placeholder sign text sets unsigned.
        for (int i = 0; i < count; i++) unsigned |= "ta还没有签名~".equals(text(rows.getChildAt(i), R.id.tv_sign));
        assertTrue(unsigned);

        SweetHomeItemAdapter adapter = (SweetHomeItemAdapter) rows.getAdapter();
        // Emptying the adapter first shows that the refresh, not leftover rows, fills the list
        // back up to count.
        adapter.updateItems(new ArrayList<>());
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        assertEquals(count, rows.getChildCount());

        adapter.updateItems(new ArrayList<>());
        Thread.sleep(5000); // past the tab's 5 s reload guard (wall clock)
        // A MainTabEvent for main asks the page to reload; the check below passes only if that
        // reload refilled the emptied list.
        EventBus.getDefault().post(new MainTabEvent("main"));
        idle();
        assertEquals(count, rows.getChildCount());

        JsonArray users = addTenCopies(1, 1100); // more men than a page holds
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idle();
        // A fresh refresh now yields ten rows, a full first page.
        assertEquals(10, adapter.getItemCount());
        // Waits past the tab's reload guard again, so the next MainTabEvent starts a reload for
        // the pull-up to collide with.
        Thread.sleep(5000);
        EventBus.getDefault().post(new MainTabEvent("main"));
        pullUp(refresh, rows); // dropped while the reload runs
        idle();
        assertEquals(10, adapter.getItemCount());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Swaps in a client whose interceptor throws on every call, so the next load fails as if
        // the device were offline.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(c -> { throw new IOException("offline"); }).build());
        pullUp(refresh, rows); // fails, so page 2 is asked for again
        idle();
        // Restores the original client before the retry.
        OkGo.getInstance().setOkHttpClient(client);
        // This pull asks for page 2 again, and the tab event posted while it loads is dropped.
        pullUp(refresh, rows);
        Thread.sleep(5000);
        EventBus.getDefault().post(new MainTabEvent("main")); // dropped while page 2 loads
        idle();
        // Page 2 adds the ten copies on top of the first-page count measured at the start.
        assertEquals(count + 10, adapter.getItemCount());
        pullUp(refresh, rows); // past the end adds nothing
        idle();
        assertEquals(count + 10, adapter.getItemCount());
        // Registered only now, so only refresh events from here on are recorded.
        EventWatch watch = new EventWatch();
        EventBus.getDefault().register(watch);
        // The pull-down refreshes so far are the emptied-list one, the one after adding copies and
        // this one, three in all, so no location prompt is expected yet.
        refresh.autoRefresh();
        idle();
        assertFalse(watch.tags.contains("SHOW_LOCATION_POP_YIP_EVENT"));
        refresh.autoRefresh(); // the fourth refresh asks for the location
        idle();
        EventBus.getDefault().unregister(watch);
        assertTrue(watch.tags.contains("SHOW_LOCATION_POP_YIP_EVENT"));
        // Removes the ten copies from the shared data so later tests see the original users.
        for (int i = 0; i < 10; i++) users.remove(users.size() - 1);
    }

    @Test
    public void aManScrollingPastTheEighthRowIsOfferedTheVideoCallGuideOnce() throws Exception {
        // Ten copies of the fifth listed user give a man enough rows to scroll past the eighth.
        JsonArray users = addTenCopies(4, 2100);
        RecyclerView rows = list(home("13800000003"));
        // Scrolls to the last loaded row; reaching the end loads the next page.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.smoothScrollToPosition(last);
        idle();
        last = rows.getAdapter().getItemCount() - 1; // the end loaded the next page
        rows.smoothScrollToPosition(last);
        idle();
        // A first visible position above 7 means the eighth row, at index 7, has scrolled out of
        // view.
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideVideoCallDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Scrolls back to the top and down to the end again, so the guide's condition is met a
        // second time.
        rows.smoothScrollToPosition(0);
        idle();
        rows.smoothScrollToPosition(last);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // not again within the hour
        // Removes the copies from the shared users array.
        for (int i = 0; i < 10; i++) users.remove(users.size() - 1);
    }

    @Test
    public void aRowAccostsWithAGiftThenChatsAndShowsTheCoinAndConfirmPopups() throws Exception {
        SweetHomeItemFragment page = home("13800000001");
        RecyclerView rows = list(page);
        EventWatch giftWatch = new EventWatch();
        // Registered around the accost tap only, to catch the gift event it posts.
        EventBus.getDefault().register(giftWatch);
        View row = rows.getChildAt(1); // 苏苏, not yet greeted
        row.findViewById(R.id.tv_accost).performClick();
        idle();
        EventBus.getDefault().unregister(giftWatch);
        // Re-reads the row, since rebinding after the accost may put a different view at that
        // position.
        row = rows.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_chat).getVisibility());
        assertTrue(giftWatch.gifts.get(0).getGiftUrl().endsWith("rose_show.png"));

        row.findViewById(R.id.tv_chat).performClick();
        idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is opened with the row user's IM account as an extra.
        assertEquals("u2002", chat.getStringExtra("im_account"));

        rows.getChildAt(5).findViewById(R.id.tv_accost).performClick(); // Mia asks to confirm the gift
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AccostDialog);
        // Confirming the dialog sends the gift, after which that row shows its chat button.
        confirm.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, rows.getChildAt(5).findViewById(R.id.tv_chat).getVisibility());

        // A second sign-in in the same test builds another main screen; both are destroyed after
        // the test.
        page = home("13800000002"); // no coins
        list(page).getChildAt(2).findViewById(R.id.tv_accost).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccostNoteDialog);
    }

    @Test
    public void aWomansChatFromARowAsksForWhatSheLacksThenOpensWithHerGreetings() throws Exception {
        // The fourth user in the server data; the edits below are not undone and stay for later
        // tests in this class.
        JsonObject her = TestServer.get().data().getAsJsonArray("users").get(3).getAsJsonObject(); // 晓雨
        her.remove("auto_msgs");
        // With both flags at 0 and no greetings, the first tap shows ChatGuideRealDialog.
        her.addProperty("real_name", 0);
        her.addProperty("real_avatar", 0);
        RecyclerView rows = list(home("13900000001"));
        int i = 0;
        while (rows.getChildAt(i).findViewById(R.id.tv_accost).getVisibility() != View.VISIBLE) i++;
        View accost = rows.getChildAt(i).findViewById(R.id.tv_accost);
        accost.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatGuideRealDialog);
        // Each step sets one more flag, so the prompt moves from one guide dialog to the next
        // until the accost guide shows.
        her.addProperty("real_name", 1);
        accost.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatGuidetureManDialog);
        her.addProperty("real_avatar", 1);
        accost.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatGuideAccostDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // sets up her greetings
        // Builds the greeting settings screen from the intent that the OK button started.
        Activity hello = Robolectric.buildActivity(SayHelloSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Saving with empty content only shows the toast.
        hello.findViewById(R.id.tv_page_action).performClick();
        assertEquals("请输入打招呼内容", ShadowToast.getTextOfLatestToast());
        ((TextView) hello.findViewById(R.id.edt_content)).setText("你好呀");
        hello.findViewById(R.id.tv_page_action).performClick();
        idle();
        // One greeting row appears once the save has reached the server.
        assertEquals(1, ((ViewGroup) hello.findViewById(R.id.ll_list)).getChildCount());
        Path media = Files.createTempDirectory("media");
        Files.write(media.resolve("hi.mp4"), new byte[]{1});
        // The temporary directory's path is passed through the moyu.api.media system property, and
        // the video entry below points at the server's /media/hi.mp4.
        System.setProperty("moyu.api.media", media.toString());
        // The save recreated her auto_msgs array on the server, so the video greeting is appended
        // to it.
        her.getAsJsonArray("auto_msgs").add(JsonParser.parseString("{\"msg_type\":\"video\",\"content\":\"" + TestServer.get().getHost() + "/media/hi.mp4\"}"));
        accost.performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // Building the chat screen is what sends the greetings, so it is set up before the history
        // is read.
        Robolectric.buildActivity(ChatActivity.class, started).setup();
        idle();
        // Reads the two latest messages in that private conversation; TestServer.ask wraps the
        // callback-style query and returns its result list.
        List<Message> sent = TestServer.ask(cb -> RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                started.getStringExtra("im_account"), -1, 2, cb));
        assertTrue(sent.get(0).getContent() instanceof CustomVideoMessageContent); // downloaded, then sent
        assertEquals("你好呀", ((TextMessage) sent.get(1).getContent()).getContent());
    }

    @Test
    public void theSearchDialogFiltersTheVisibleList() throws Exception {
        SweetHomeItemFragment page = home("13800000001");
        main.findViewById(R.id.ll_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search instanceof SearchDialog);
        ((RadioButton) search.findViewById(R.id.rb_age_3)).setChecked(true);
        search.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, list(page).getVisibility());

        main.findViewById(R.id.ll_search).performClick();
        search = ShadowDialog.getLatestDialog();
        ((RadioButton) search.findViewById(R.id.rb_online)).setChecked(true);
        search.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, list(page).getVisibility());
        assertEquals(4, list(page).getChildCount()); // the women online
    }

    @Test
    public void theHomeStartLoadsTilesAndPopupsAndTheTilesAndUnreadBarOpenTheirScreens() throws Exception {
        // Camera and audio are granted before the screen starts, ahead of the start-up popups.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        home("13800000001");
        assertTrue(CacheKeys.enabled); // the queue's sign_in entry
        // Start-up registers call_video in the helper's extra dialog map.
        assertTrue(ShowDialogHelper.extraDialogMap.containsKey("call_video"));
        List<Class<?>> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) shown.add(d.getClass());
        // The message prints the shown classes when one is missing; the order of display is not
        // checked.
        assertTrue(shown.toString(), shown.containsAll(List.of(GuideCompleteIdentityDialog.class,
                LuckPiPeiDialog.class, ManAccostDialog.class)));

        RecyclerView tiles = main.findViewById(R.id.rv_top_list);
        // The server provides two top tiles, and the first opens the heart-call screen.
        assertEquals(2, tiles.getChildCount());
        assertEquals("视频速配", text(tiles.getChildAt(0), R.id.tv_title));
        tiles.getChildAt(0).performClick();
        idle();
        assertEquals(FllowHeartCallActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Queues a text from user 2003 to 1001 on the server, then reconnects IM with the stored
        // token so it is delivered as unread.
        TestServer.get().data().getAsJsonArray("waiting_messages").add(JsonParser.parseString(
                "{\"from_user_id\":2003,\"to_user_id\":1001,\"msg_type\":\"text\",\"content\":\"嗨\",\"offline\":false}"));
        RongIMClient.connect(Shareds.getInstance().getIm_Token(), null);
        idle();
        View bar = main.findViewById(R.id.cl_mt_note);
        assertEquals("念念", text(bar, R.id.tv_mt_nick_name));
        assertEquals("1条未读消息", text(bar, R.id.tv_mt_total));
        bar.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("u2003", chat.getStringExtra("im_account"));
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        idle();
        // After the chat is read, the bar is either hidden or names someone else.
        assertTrue(bar.getVisibility() == View.GONE || !"念念".equals(text(bar, R.id.tv_mt_nick_name)));
    }

    @Test
    public void theChatsIntimacyEntryShowsThePairsCoinsAndTheInvitePopupOpensTheInviteCode() throws Exception {
        // Signs in without a main screen; the chat is built directly from an intent.
        TestServer.signIn("13800000001");
        MyApplication.sessionCount = 1;
        Application app = RuntimeEnvironment.getApplication();
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("im_account", "u2001")).setup().get();
        idle();
        chat.findViewById(R.id.iv_send_gift).performClick();
        idle();
        // The gift dialog's content root; its second child holds the gift cells, and the first
        // cell is sent.
        ViewGroup gifts = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) gifts.getChildAt(1)).getChildAt(0).performClick(); // 玫瑰, 10 coins
        idle();
        chat.findViewById(R.id.tv_page_action).performClick();
        // The intimacy entry starts HeartDetailActivity, which is read from the application's
        // shadow and built from that intent.
        Activity heart = Robolectric.buildActivity(HeartDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(50, ((ProgressBar) heart.findViewById(R.id.progress)).getProgress()); // 10 of the 20 that level 2 starts at
        assertEquals("10°C", text(heart.getWindow().getDecorView(), R.id.tv_heart_value));
        // A second detail screen, opened by userId for another user, shows zero warmth.
        Activity other = Robolectric.buildActivity(HeartDetailActivity.class, new Intent(app, HeartDetailActivity.class).putExtra("userId", 2003)).setup().get();
        idle();
        assertEquals("0°C", text(other.getWindow().getDecorView(), R.id.tv_heart_value));

        // The dialog is built directly with an empty bean; its OK starts the invite screen.
        new AuchorInviteDialog(heart, new DialogAuchorInviteBean()).findViewById(R.id.tv_ok).performClick();
        Activity invite = Robolectric.buildActivity(AuchorInviteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("邀请码:MY1001", text(invite.getWindow().getDecorView(), R.id.tv_code));
        // The QR image view gets a drawable once the invite code loads.
        assertTrue(((ImageView) invite.findViewById(R.id.iv_zxing)).getDrawable() != null);
    }

    @Test
    public void aBannerPageShowsItsImageAndATapRunsItsAction() throws Exception {
        JsonArray banners = TestServer.get().data().getAsJsonArray("banners");
        while (banners.size() > 1) banners.remove(1); // one page: no turning
        // Points the banner at a local drawable file, so the image loads without the network.
        banners.get(0).getAsJsonObject().addProperty("image", new File("src/main/res/mipmap-xhdpi/icon_heart_status1.png").getAbsolutePath());
        home("13800000001");
        // The banner's first child's first child is the page's ImageView.
        ImageView page = (ImageView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        assertTrue(page.getDrawable() != null);
        page.performClick(); // daily_gift
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WelfareDialog);
    }

    @Test
    public void aHomeOrFriendRowReboundToAUserWithoutAvatarOrNameKeepsNoneOfThePreviousUsers() throws Exception {
        home("13800000001");
        // shown has an avatar and a name; blank has an empty name and no avatar.
        ItemUserInfoBean shown = new ItemUserInfoBean(), blank = new ItemUserInfoBean();
        shown.setAvatar(new File("src/main/res/mipmap-xhdpi/icon_heart_status1.png").getAbsolutePath());
        shown.setNick_name("晓雨");
        blank.setNick_name("");
        // The same rebind check runs on all three adapters.
        for (BaseRecyclerMoreAdapter<ItemUserInfoBean> adapter : List.of(new SweetHomeItemAdapter(main), new SweetFriendAdapter(main), new HomeItemManAdapter(main))) {
            // A fresh RecyclerView for each adapter, so their rows do not mix.
            RecyclerView rows = new RecyclerView(main);
            rows.setAdapter(adapter);
            adapter.updateItems(List.of(shown));
            idle();
            ImageView head = rows.getChildAt(0).findViewById(R.id.iv_head);
            Bitmap photo = ((BitmapDrawable) head.getDrawable()).getBitmap();
            adapter.updateItems(List.of(blank)); // the same holder, bound again
            // The bitmap must change, so the earlier user's photo is not left on the reused view.
            assertNotSame(photo, ((BitmapDrawable) head.getDrawable()).getBitmap());
            // The empty name replaces the previous name.
            assertEquals("", text(rows.getChildAt(0), R.id.tv_name));
        }
    }
}
