/*
 * Robolectric tests that drive MainActivity against TestServer and the IM client, one behaviour
 * per test. Each test calls open(), which signs in, registers the test object on EventBus so every
 * posted event is recorded, builds the activity through its full start-up and lets pending server
 * answers arrive. Tests change server data with serve(), which records an undo step, and tearDown
 * runs those steps only after the activity is gone. The helpers started(), shown() and posted()
 * read back what Robolectric and EventBus recorded, so assertions come after the action that
 * produced them.
 */
package com.pelsalio.moyuapp.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.*;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.*;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lzy.okgo.OkGo;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.dialog.*;
import com.pelsalio.moyuapp.event.*;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.me.activity.CloseQsnActivity;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetDynamicFragment;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.view.MyViewPager;

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's own jobs, against the stand-in server (signed in as user 1001) and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * The activity built by the latest open(); a test that opens twice must destroy the first one
     * itself, because the field is overwritten and tearDown only closes the last.
     */
    private ActivityController<MainActivity> controller;
    /**
     * JUnit makes a new test object per test method, so this list starts empty in each test and
     * fills in posting order.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Undo steps for server data changes; tearDown runs them front to back, so the newest change
     * is undone first and a key served twice ends at its first value.
     */
    private final List<Runnable> restores = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Obtains the shared TestServer once, before any test opens a screen.
        TestServer.get();
    }

    /**
     * EventBus delivers an event to subscribers of its supertypes by default, so subscribing to
     * Object records every event posted while this object is registered.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @After
    public void tearDown() throws InterruptedException {
        TestServer.idle(); // answers still on their way land before the pages go
        EventBus.getDefault().unregister(this);
        // Skipped when the test already destroyed its activity, so the lifecycle is not driven
        // twice.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        // Runs after the activity is destroyed, so the screen never sees the server data change
        // back.
        restores.forEach(Runnable::run);
    }

    private MainActivity open(Intent intent) throws Exception {
        TestServer.signIn("13800000001");
        // Set before the activity is built, so MainActivity starts with this count already in
        // place.
        MyApplication.sessionCount = 1;
        // EventBus throws on a second registration of the same subscriber, and tests that call
        // open() twice would otherwise hit that.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // setup() runs create, start, resume and makes the activity visible, which fires the
        // start-up requests and the IM connect.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Lets the answers to those start-up requests arrive before the test asserts on the
        // screen.
        TestServer.idle();
        return controller.get();
    }

    private static JsonElement json(String text) {
        // Lets test JSON be written with single quotes inside Java strings: "{'a':1}" is parsed as
        // {"a":1}; as a result no value can contain an apostrophe.
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    /** Replaces one value of the server's data until the test ends. */
    private void serve(String key, JsonElement value) {
        JsonObject data = TestServer.get().data();
        // Null when the key is absent; the undo step then stores that null back under the key.
        JsonElement old = data.get(key);
        data.add(key, value);
        // Inserted at the head so undo steps run in reverse order of the changes.
        restores.add(0, () -> data.add(key, old));
    }

    private static void waiting(String message) {
        // Queued before open(), so the message is among those the activity receives when it
        // connects to IM.
        TestServer.get().data().getAsJsonArray("waiting_messages").add(json(message));
    }

    private static void later(long seconds) throws InterruptedException {
        // Advances the main looper clock and runs every task scheduled within that span, then lets
        // any server requests those tasks made finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestServer.idle();
    }

    /** The next started activity of the class (skipping others), or null. */
    private static Intent started(Class<?> cls) {
        Intent next;
        // Consumes the started-activity queue: intents skipped here are gone, so a later call
        // cannot see them.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ACTION_VIEW ones, are skipped too.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        return null;
    }

    private static long shown(Class<? extends Dialog> cls) {
        // distinct() counts a dialog recorded more than once as one, and dismissed dialogs are not
        // counted.
        return ShadowDialog.getShownDialogs().stream().distinct().filter(d -> cls.isInstance(d) && d.isShowing()).count();
    }

    private <T> T posted(Class<T> cls) {
        T last = null;
        // The last match wins, so an assertion sees the newest event of that class.
        for (Object e : events) if (cls.isInstance(e)) last = cls.cast(e);
        return last;
    }

    @Test
    public void tabsFollowAppConfig() throws Exception {
        // A deep copy, so editing it does not change the live config before serve() records the
        // old value.
        JsonObject config = TestServer.get().data().getAsJsonObject("config").deepCopy();
        config.addProperty("app_nav", 1);
        serve("config", config);
        MainActivity activity = open(null);
        MainTabAdpter pages = (MainTabAdpter) ((MyViewPager) activity.findViewById(R.id.vp_main)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) assertFalse(pages.getItem(i) instanceof SweetDynamicFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dynamic).getVisibility());
        // Destroyed here because the next open() overwrites the controller.
        controller.pause().stop().destroy();

        // An APP_CONFIG error (an answer that does not parse) leaves the asset hosts at the defaults
        // and builds the tabs without the moments page.
        SpUtils.put("image", "x");
        // A bare string where an object is expected, so the config answer does not parse.
        serve("config", new JsonPrimitive("broken"));
        activity = open(null);
        assertEquals("http://photo.cdn.example/", SpUtils.getString("image", ""));
        // With the failed config the pager holds 4 pages.
        assertEquals(4, ((MyViewPager) activity.findViewById(R.id.vp_main)).getAdapter().getCount());
        controller.pause().stop().destroy();

        // Undoes the broken config now and empties the list so tearDown does not run the same
        // steps again.
        restores.forEach(Runnable::run);
        restores.clear();
        // The conversation-list deep link must open on page index 2, the message tab.
        activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.pelsalio.moyuapp/conversationlist")));
        assertEquals(2, ((MyViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_message).isSelected());
    }

    @Test
    public void tabTapPostsMainTabEventAndRepeatTapPostsFastClick() throws Exception {
        MainActivity activity = open(null);
        // Waits past the repeat-tap window that starts when the activity is set up, so this click
        // counts as a first tap.
        Thread.sleep(550);
        activity.findViewById(R.id.ll_me).performClick();
        assertTrue(activity.findViewById(R.id.tv_me).isSelected());
        assertEquals(3, ((MyViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("me", posted(MainTabEvent.class).tag);
        // Straight to the click handler: ButterKnife's debounce would hold a second performClick.
        activity.onClick(activity.findViewById(R.id.ll_me));
        assertEquals("me", posted(FastClickEvent.class).getTag());
    }

    @Test
    public void imConnectsAndTheBadgeShowsUnreadPrivateAndSystemMessages() throws Exception {
        waiting("{'from_user_id':2003,'to_user_id':1001,'msg_type':'text','content':'hi'}");
        MainActivity activity = open(null);
        // Posted once the activity has connected and received the queued message.
        assertNotNull(posted(MessageRefreshEvent.class));
        // TestServer.ask turns the IM client's callback into a returned value.
        int unread = TestServer.ask(cb -> RongIMClient.getInstance().getUnreadCount(cb,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE));
        TextView badge = activity.findViewById(R.id.tv_msg_count);
        assertTrue(unread > 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the combined unread count of system and private conversations as plain
        // text.
        assertEquals(unread + "", badge.getText().toString());

        List<Conversation> all = TestServer.ask(cb -> RongIMClient.getInstance().getConversationList(cb));
        // Clears every conversation's unread state, so the recount after ReadMsgEvent is zero and
        // the badge hides.
        for (Conversation c : all) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId(), null);
        }
        EventBus.getDefault().post(new ReadMsgEvent());
        TestServer.idle();
        assertEquals(View.GONE, badge.getVisibility());

        // A token the IM client cannot accept, so loginIM ends in its connect-failed toast.
        Shareds.getInstance().setIm_Token("not-a-token");
        activity.loginIM();
        TestServer.idle();
        assertEquals("IM连接失败,请重新登录~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickedOrSignedOutShowsLogOutDialogAndABlockedUserRestartsAtTheLogin() throws Exception {
        MainActivity activity = open(null);
        // Calls the connection listener directly with the kicked-offline status.
        MessageEvent.getInstance().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals(1L, shown(LogOutDialog.class));
        ShadowDialog.getLatestDialog().dismiss();
        // The first dialog was dismissed, so a count of 1 after this post proves the sign-out
        // event opened a new one.
        EventBus.getDefault().post(new LoginOutEvent());
        assertEquals(1L, shown(LogOutDialog.class));

        // A blocked-user status shows a toast, clears the stored user id, finishes MainActivity
        // and starts the splash screen.
        MessageEvent.getInstance().onChanged(ConnectionStatus.CONN_USER_BLOCKED);
        assertEquals("你被冻结使用了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Shareds.getInstance().getUserId());
        assertTrue(activity.isFinishing());
        // The splash is built from the intent MainActivity started; with no user id it moves
        // straight on to the login activity asserted below.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup().get();
        TestServer.idle();
        assertEquals("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commandMessagesBecomeDialogsAndEvents() throws Exception {
        for (String command : new String[]{"{'msg_type':'msg_online_tip','msg_obj':{'nick_name':'小林','avatar':''}}",
                "{'msg_type':'msg_pop_recharge_tip','msg_obj':{'tip1':'今日充值'}}", "{'msg_type':'msg_moment_msg'}",
                "{'msg_type':'msg_user_coin_change'}"}) {
            // new JsonPrimitive(...) prints the command as a quoted, escaped JSON string, so data
            // carries the command as text rather than a nested object.
            waiting("{'from_user_id':2001,'to_user_id':1001,'object_name':'RC:CmdMsg','offline':false,"
                    + "'content':{'name':'cmd','data':" + new JsonPrimitive(command.replace('\'', '"')) + "}}");
        }
        open(null);
        assertEquals(1L, shown(OnlineDialog.class));
        // The online and recharge tips each open one dialog; the other two commands show up only
        // as the events asserted below.
        assertEquals(1L, shown(RechargeTipDialog.class));
        assertNotNull(posted(CommentNotifyEvent.class));
        assertNotNull(posted(GetUserInfoEvent.class));

        controller.pause().stop().destroy(); // no screen left: a further tip shows nothing
        // Feeds a recharge tip straight to the message listener after the activity is gone.
        MessageEvent.getInstance().onReceived(Message.obtain("u2001", Conversation.ConversationType.PRIVATE,
                CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{}}")), 0, false, false);
        // Runs any work the listener posted to the main thread before counting dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, shown(RechargeTipDialog.class));
    }

    @Test
    public void aLoadingOverlayShownTwiceGoesAtTheFirstClose() throws Exception {
        MainActivity activity = open(null);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The loading overlay is a child of the decor view, so the child count tells whether it is
        // shown.
        int before = decor.getChildCount();
        activity.showLoadingDialog();
        activity.showLoadingDialog();
        // One close must remove the overlay even though show was called twice.
        activity.closeLoadingDialog();
        assertEquals(before, decor.getChildCount());
    }

    @Test
    public void autoGreetingSendsEachMessageToEachTargetWithTheAccostExtra() throws Exception {
        // Granted before open() so the activity starts with storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        open(null);
        // The event lists two target accounts and one text to send to each.
        EventBus.getDefault().post(new Gson().fromJson(json("{'fromMan':true,'list':['u2005','u2006'],"
                + "'auto_msgs':[{'msg_type':'text','content':'你好呀'}]}"), QuickChatBean.class));
        // The sends are scheduled, so the clock is moved forward before reading the conversations.
        later(2);
        for (String target : Arrays.asList("u2005", "u2006")) {
            // Reads the newest private message in each target's conversation.
            List<Message> sent = TestServer.ask(cb -> RongIMClient.getInstance().getLatestMessages(
                    Conversation.ConversationType.PRIVATE, target, 1, cb));
            TextMessage text = (TextMessage) sent.get(0).getContent();
            assertEquals("你好呀", text.getContent());
            assertTrue(text.getUserInfo().getExtra().contains("\"auto_msg\":2"));
        }
    }

    @Test
    public void eachMissedCallShowsAMissCallDialog() throws Exception {
        // Two missed calls for the signed-in user, so two popups are expected.
        serve("missed_calls", json("[{'to_user_id':1001,'nick_name':'晓雨','avatar':''},"
                + "{'to_user_id':1001,'nick_name':'苏苏','avatar':''}]"));
        open(null);
        // The popups appear only after delayed main-thread tasks run.
        later(3);
        assertEquals(2L, shown(MissCallDialog.class));
    }

    @Test
    public void youthModeLockOpensCloseQsnOrSignsOut() throws Exception {
        // The first user in the server's list is the signed-in one.
        JsonObject me = TestServer.get().data().getAsJsonArray("users").get(0).getAsJsonObject(); // 1001
        me.addProperty("youth_switch", 1);
        // Undone by hand because serve() only replaces top-level keys.
        restores.add(() -> me.remove("youth_switch"));
        open(null);
        // The lock dialog is shown from a delayed task.
        later(1);
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // This button starts CloseQsnActivity and leaves the dialog open for the second button.
        pop.findViewById(R.id.stvstartlimit).performClick();
        assertNotNull(started(CloseQsnActivity.class));
        // This button signs out: the stored user id becomes 0 and the login screen starts.
        pop.findViewById(R.id.tvdismss).performClick();
        TestServer.idle();
        assertNotNull(started(LoginActivity.class));
        assertEquals(0, Shareds.getInstance().getUserId());
    }

    /** Robolectric's geocoder is set per instance; this one answers every lookup with Hangzhou. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Reporting the geocoder as present lets the activity use it for the city lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州");
            return Arrays.asList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void theLocationFixAddsLatlongAndCityToTheCommonParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Each provider gets the same fix, so whichever provider the activity reads gives one
        // result.
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            Location fix = new Location(provider);
            fix.setLatitude(30.25);
            fix.setLongitude(120.5);
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(fix);
        }
        open(null);
        TestServer.idle();
        // Longitude comes first: latitude 30.25 and longitude 120.5 give "120.5,30.25".
        assertEquals(Arrays.asList("120.5,30.25"), OkGo.getInstance().getCommonParams().urlParamsMap.get("latlong"));
        assertEquals(Arrays.asList("杭州"), OkGo.getInstance().getCommonParams().urlParamsMap.get("locate_city"));
    }

    @Test
    public void taskJumpsAvatarPickAndUnreadDialog() throws Exception {
        MainActivity activity = open(null);
        // Task actions are posted on EventBus and each starts its target screen.
        EventBus.getDefault().post(new TaskActionEvent("profile"));
        assertNotNull(started(UserEditInfoActivity.class));
        EventBus.getDefault().post(new TaskActionEvent("invite"));
        assertTrue(started(CommonWebViewActivity.class).getStringExtra("url").contains("MY1001"));

        // Presets the picker's selection so the picker activity returns this path.
        ImagePicker.getInstance().setImagePaths(new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg")));
        EventBus.getDefault().post(new CompleteHeadEvent());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is built from the intent MainActivity started, and its result is handed back
        // to MainActivity.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked paths come back inside CompressHeadEvent.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), posted(CompressHeadEvent.class).getImages());

        EventBus.getDefault().post(new ShowUnreadDialogEvent(new Gson().fromJson(
                json("{'user_id':2001,'nick_name':'晓雨','avatar':'http://127.0.0.1/a.jpg'}"), ConversationBean.class)));
        assertEquals(1L, shown(UnReadMsgDialog.class));
    }

    @Test
    public void profileRefreshNotificationChatAndBackTwiceToExit() throws Exception {
        MainActivity activity = open(null);
        // Stores a stale nick name so the refresh can be seen to replace it.
        Shareds.getInstance().setMyInfo(new Gson().fromJson(json("{'nick_name':'old'}"), LoginBean.UserInfoBean.class));
        EventBus.getDefault().post(new GetUserInfoEvent());
        TestServer.idle();
        assertEquals("阿杰", Shareds.getInstance().getMyInfo().getNick_name());

        Thread.sleep(550); // past the repeat-tap window of the last tab switch
        // A new intent naming a chat target switches to page 2 and opens ChatActivity for that
        // account.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("identify", "u2001"));
        assertEquals(2, ((MyViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("u2001", started(ChatActivity.class).getStringExtra("im_account"));

        // The first back press only shows a toast; a second press in time finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewerVersionInTheConfigIsOfferedAndOkOpensItsLink() throws Exception {
        JsonObject config = TestServer.get().data().getAsJsonObject("config").deepCopy();
        config.addProperty("new_version", "1.0.10");
        config.addProperty("download_link", "http://127.0.0.1/moyu-1.0.10.apk");
        serve("config", config);
        open(null);
        later(1);
        // Class Void matches no intent, so this drains every intent started so far and the next
        // one read is the download.
        started(Void.class);
        // get() throws if no ConfirmDialog was shown, which fails the test.
        Dialog pop = ShadowDialog.getShownDialogs().stream().filter(ConfirmDialog.class::isInstance).findFirst().get();
        pop.findViewById(R.id.tv_ok).performClick();
        // OK starts an ACTION_VIEW intent for the configured download link.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/moyu-1.0.10.apk", download.getDataString());
    }

    @Test
    public void youthModeTurnsOnWithAPasswordTypedTwiceAndOffWithThatPassword() throws Exception {
        // MainActivity stays open under the security screens for the whole test.
        open(null);
        SecurityLimitActivity on = Robolectric.buildActivity(SecurityLimitActivity.class).setup().get();
        ((TextView) on.findViewById(R.id.et_password)).setText("1234");
        ((TextView) on.findViewById(R.id.et_password_again)).setText("4321");
        on.findViewById(R.id.tv_submit).performClick();
        // Mismatched entries only show a toast and send nothing.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) on.findViewById(R.id.et_password_again)).setText("1234");
        on.findViewById(R.id.tv_submit).performClick();
        TestServer.idle();
        // Matching entries are submitted and the screen finishes once the server answers.
        assertTrue(on.isFinishing());
        // The newest dialog is the youth-mode lock shown after turning the mode on.
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.stvstartlimit).performClick();
        // Built from the intent the lock dialog's button started.
        CloseQsnActivity off = Robolectric.buildActivity(CloseQsnActivity.class, started(CloseQsnActivity.class)).setup().get();
        off.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((TextView) off.findViewById(R.id.et_password)).setText("0000");
        off.findViewById(R.id.tv_submit).performClick();
        TestServer.idle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the lock showing.
        assertTrue(lock.isShowing());
        ((TextView) off.findViewById(R.id.et_password)).setText("1234");
        off.findViewById(R.id.tv_submit).performClick();
        TestServer.idle();
        assertFalse(lock.isShowing());
        // The dismissed lock's content view must no longer be registered on EventBus.
        assertFalse(EventBus.getDefault().isRegistered(((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0)));
        assertTrue(off.isFinishing());
    }

    @Test
    public void theFriendTabAfterAFailedConfigSelectsIt() throws Exception {
        // The moments page is left out when the config fails, so the friend tab must still map to
        // its page.
        serve("config", new JsonPrimitive("broken")); // APP_CONFIG fails: the tabs without moments
        MainActivity activity = open(null);
        activity.findViewById(R.id.ll_friend).performClick();
        assertTrue(activity.findViewById(R.id.tv_friend).isSelected());
    }
}
