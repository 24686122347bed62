/*
 * Robolectric tests that drive the Me tab, the settings screen, logout, account cancellation, the
 * fans, follows and visitors lists and the recharge flow against TestServer, asserting on views,
 * started intents, toasts, logs and dialogs. Each test signs in a phone number through TestServer,
 * builds activities with Robolectric, and calls TestServer.idle() after every action that sends a
 * request, so replies are applied before the assertions run. The click helper empties the queue of
 * started intents and waits out the double-tap window, so each click returns only the screen it
 * opened. Tests that edit TestServer's JSON data put the old values back in a finally block, so
 * later tests see the data unchanged.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.WomanIdentityDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.login.TianLoginActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.me.activity.BlackListActivity;
import com.pelsalio.moyuapp.ui.me.activity.CancelPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetMeFragment;
import com.pelsalio.moyuapp.utils.Shareds;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab, settings, logout and recharge, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MePayJobsTest {
    /**
     * Shadowed in the helpers and tests to read, in order, the intents that activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Touches TestServer once before any test runs, so the instance exists before the first
        // signIn.
        TestServer.get();
    }

    @Before
    public void startedSession() {
        MyApplication.sessionCount = 1; // as SplashActivity sets it
    }

    @After
    public void reenableClicks() {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks through a post
    }

    /** Clicks the view and returns the activity it started, or null. */
    private Intent click(View root, int id) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Thread.sleep(510); // past ClickUtils' double-tap window
        // Runs the posts queued on the main looper, including any click re-enable left by an
        // earlier click, before the next click is sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        // The loop above emptied the queue of started intents, so the intent read here can only
        // come from this click. Null means the click opened no screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Maps a started intent to its target class name, and a missing intent to null, so a test
        // can check a click result with assertEquals or assertNull directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signs in, opens MainActivity, switches to the Me tab and finds the SweetMeFragment among the
     * framework fragments. The values asserted are those TestServer holds for this account.
     */
    @Test
    public void meTabShowsMyAccountAndEachEntryOpensItsScreen() throws Exception {
        TestServer.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idle();
        main.findViewById(R.id.ll_me).performClick();
        TestServer.idle();
        View me = null;
        // Keeps the last SweetMeFragment found. If there is none, me stays null and the first
        // text() call throws NullPointerException.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof SweetMeFragment) me = f.getView();
        }
        assertEquals("阿杰", text(me, R.id.tv_name));
        assertEquals("ID: 101001", text(me, R.id.tv_id));
        assertEquals("1", text(me, R.id.tv_attention_num));
        assertEquals("2", text(me, R.id.tv_fans_num));
        assertEquals("5", text(me, R.id.tv_visitor_num));
        assertEquals("120金币", text(me, R.id.tv_my_coin));
        // The liked-me strip shows one child per liker, two for this account.
        assertEquals(2, ((ViewGroup) me.findViewById(R.id.rv_prise_photo)).getChildCount());
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_identity).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_invitation).getVisibility());

        // ids and screens are parallel arrays: ids[i] must open screens[i]. For example, index 6
        // pairs tv_to_pay with PayMoneyActivity. Adding an entry means adding it to both arrays at
        // the same index.
        int[] ids = {R.id.iv_head, R.id.tv_attention_num, R.id.tv_fans_num, R.id.tv_visitor_num, R.id.llqsn,
                R.id.tv_identity, R.id.tv_to_pay, R.id.tv_my_account, R.id.ll_face, R.id.ll_praise, R.id.ll_setting,
                R.id.tv_invitation};
        Class<?>[] screens = {SweetUserDetailActivity.class, MyAttentionActivity.class, MyFansActivity.class,
                MyVisitorActivity.class, SecurityLimitActivity.class, IdentityCenterActivity.class,
                PayMoneyActivity.class, MyNewAccountActivity.class, FaceSettingActivity.class,
                SweetPraiseActivity.class, SweetSettingActivity.class, CommonWebViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), screen(click(me, ids[i])));
        }
        // The help entry opens no screen and only shows a toast.
        assertNull(click(me, R.id.ll_help));
        assertEquals("暂无在线客服,请稍后再试", ShadowToast.getTextOfLatestToast());
        Shareds.getInstance().setMyInfo(null); // the user info not stored yet
        // The same entry opened CommonWebViewActivity in the loop above. With the stored info
        // cleared, it opens nothing.
        assertNull(click(me, R.id.tv_invitation));
    }

    @Test
    public void settingsShowsTheVersionAndEachRowOpensWhatItNames() throws Exception {
        TestServer.signIn("13800000001");
        // The privacy and agreement rows checked below read the links from this start, so it has
        // to run before SweetSettingActivity is built.
        Robolectric.buildActivity(SplashActivity.class).setup(); // fetches the agreement links
        TestServer.idle();
        SweetSettingActivity settings = Robolectric.buildActivity(SweetSettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        assertEquals(BlackListActivity.class.getName(), screen(click(root, R.id.ll_black_order)));
        assertEquals(CancelPhoneActivity.class.getName(), screen(click(root, R.id.ll_delete_account)));
        // The update check starts no screen. Its toast only appears after the server reply is
        // idled through.
        assertNull(click(root, R.id.ll_update));
        TestServer.idle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        int[] rows = {R.id.ll_private, R.id.ll_agreement};
        // Each pair holds the expected title extra and the suffix of the url extra for the row at
        // the same index in rows.
        String[][] pages = {{"隐私政策", "/privacy.html"}, {"用户协议", "/protocol.html"}};
        for (int i = 0; i < rows.length; i++) {
            Intent web = click(root, rows[i]);
            assertEquals(CommonWebViewActivity.class.getName(), screen(web));
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").endsWith(pages[i][1]));
        }
        click(root, R.id.iv_back);
        // The back button finishes the activity, but its views can still be read afterwards, which
        // is why the version text is checked here.
        assertTrue(settings.isFinishing());
        assertEquals("1.0.0", text(root, R.id.tv_version));
    }

    /**
     * Runs logout twice: once while the settings screen is still open when the reply arrives, and
     * once after it has been destroyed. Both runs must clear the session and start the login
     * screen.
     */
    @Test
    public void logoutEndsTheSessionAndOpensTheLoginOverAFinishedApp() throws Exception {
        TestServer.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idle();
        // Signing in and starting MainActivity logs both the call layer and the IM client in as
        // u1001. The asserts after the reply check that logout clears them again.
        assertEquals("u1001", CallManager.getInstance().getAccount());
        assertEquals("u1001", RongIMClient.getInstance().getCurrentUserId());
        SweetSettingActivity settings = Robolectric.buildActivity(SweetSettingActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), R.id.tv_logout);
        // A loading dialog shows from the click until the server answers. It is checked before
        // idle and again after.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestServer.idle();
        assertFalse(loading.isShowing());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertNull(CallManager.getInstance().getAccount());
        assertEquals(0, Shareds.getInstance().getUserId());
        assertEquals(TianLoginActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        // Logout finishes every open activity, including MainActivity, which is not the screen
        // that started it.
        assertTrue(main.isFinishing() && settings.isFinishing());

        TestServer.signIn("13800000001"); // this time the screen is left before the server answers
        ActivityController<SweetSettingActivity> left = Robolectric.buildActivity(SweetSettingActivity.class).setup();
        click(left.get().getWindow().getDecorView(), R.id.tv_logout);
        // The activity is destroyed before idle, so the logout reply is handled with no live
        // screen. The user id still resets and the login screen still starts.
        left.pause().stop().destroy();
        TestServer.idle();
        assertEquals(0, Shareds.getInstance().getUserId());
        assertEquals(TianLoginActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
    }

    /**
     * Account 13800000001 holds 120 coins. The screen lists three amounts, and the first amount
     * and first channel start out selected.
     */
    @Test
    public void rechargeOffersAmountsAndChannelsAndAnUnpaidOrderLeavesTheBalance() throws Exception {
        TestServer.signIn("13800000001");
        ActivityController<PayMoneyActivity> controller = Robolectric.buildActivity(PayMoneyActivity.class).setup();
        TestServer.idle();
        View root = controller.get().getWindow().getDecorView();
        ViewGroup amounts = root.findViewById(R.id.rv_money_list);
        ViewGroup channels = root.findViewById(R.id.rv_pay_channel);
        assertEquals("120", text(root, R.id.tv_my_coin));
        assertEquals(3, amounts.getChildCount());
        assertTrue(amounts.getChildAt(0).isSelected());
        assertEquals("确认充值 ¥6", text(root, R.id.tv_to_pay));
        assertTrue(channels.getChildAt(0).isSelected());
        // Selecting the second amount moves the selection and relabels the pay button with ¥30.
        amounts.getChildAt(1).performClick();
        assertEquals("确认充值 ¥30", text(root, R.id.tv_to_pay));
        assertTrue(amounts.getChildAt(1).isSelected() && !amounts.getChildAt(0).isSelected());

        click(root, R.id.tv_to_pay); // WeChat, the preselected channel, is not installed here
        TestServer.idle();
        // Exactly one entry under the WXAPI log tag is the only trace that the WeChat path was
        // tried.
        assertEquals(1, ShadowLog.getLogsForTag("WXAPI").size());
        channels.getChildAt(1).performClick();
        assertTrue(channels.getChildAt(1).isSelected() && !channels.getChildAt(0).isSelected());
        click(root, R.id.tv_to_pay); // Alipay answers unpaid
        TestServer.idle();
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming reloads the balance. It stays at 120, which shows the unpaid order
        // credited nothing.
        controller.pause().resume();
        TestServer.idle();
        assertEquals("120", text(root, R.id.tv_my_coin));
    }

    /** What the pay provider's notice tells the server: the order is paid, its coins credited. */
    private static void paid(String no) {
        // Holds the TestServer instance's lock while editing, so the change cannot interleave with
        // other code that locks the same object. It sets the order's status to 1 and adds the
        // order's coin to the user whose user_id JsonElement equals the order's. If no user
        // matches, only the status changes. The Alipay test below relies on this: that account's
        // balance goes from 0 to 60.
        synchronized (TestServer.get()) {
            JsonObject data = TestServer.get().data(), order = data.getAsJsonObject("orders").getAsJsonObject(no);
            order.addProperty("status", 1);
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (user.get("user_id").equals(order.get("user_id"))) user.addProperty("coin", user.get("coin").getAsInt() + order.get("coin").getAsInt());
            }
        }
    }

    @Test
    public void aPaidAlipayOrderIsConfirmedAndPaySuccessRefreshesTheBalance() throws Exception {
        TestServer.signIn("13800000002");
        // Swaps PayTask's static payer field, through reflection, for a function that plays
        // Alipay. The finally block sets it back to null.
        Field payer = PayTask.class.getDeclaredField("payer");
        payer.setAccessible(true);
        payer.set(null, (Function<String, Map<String, String>>) order -> {
            // Takes the text between "out_trade_no=" and the first '&'. For example,
            // "out_trade_no=A1&x=y" gives "A1". The order string must start with that key and
            // contain an '&'.
            String no = order.substring("out_trade_no=".length(), order.indexOf('&'));
            paid(no); // as Alipay's notice to the server would
            // A resultStatus of 9000 together with a result that echoes the order number is what
            // leads the screen to the pay result page checked below.
            return Map.of("resultStatus", "9000", "result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + no + "\"}}");
        });
        try {
            // Builds two screens: watching from the intent that toActivity("me") started, and pay
            // from a plain intent. This shows how the pay-success event treats each kind.
            PayMoneyActivity.toActivity("me");
            PayMoneyActivity watching = Robolectric.buildActivity(PayMoneyActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
            TestServer.idle();
            View balance = watching.getWindow().getDecorView();
            // Account 13800000002 starts with a balance of 0.
            assertEquals("0", text(balance, R.id.tv_my_coin));
            ((ViewGroup) pay.findViewById(R.id.rv_pay_channel)).getChildAt(1).performClick();
            click(pay.getWindow().getDecorView(), R.id.tv_to_pay);
            TestServer.idle();
            Intent result = shadowOf(app).getNextStartedActivity();
            assertEquals(ZhiFuBaoPayResultActivity.class.getName(), screen(result));
            // The money extra is 6 because the first amount is still the selected one.
            assertEquals("6", result.getStringExtra("money"));
            assertTrue(pay.isFinishing());

            // Sending pay_success makes watching reload its balance to 60 and stay open. A plain
            // PayMoneyActivity finishes on the same event, with no server round trip.
            EventBean paid = new EventBean();
            paid.setPay_success(true);
            MessageEvent.getInstance().sendEventBean(paid);
            TestServer.idle();
            assertEquals("60", text(balance, R.id.tv_my_coin));
            assertFalse(watching.isFinishing());
            PayMoneyActivity plain = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
            MessageEvent.getInstance().sendEventBean(paid);
            assertTrue(plain.isFinishing());
        } finally {
            payer.set(null, null);
        }
    }

    @Test
    public void aCashierChannelHandsTheOrderToTheCashierWhichLeavesItUnpaid() throws Exception {
        TestServer.signIn("13800000001");
        // Sets cashier to 1 on the first pay channel, the preselected one, so paying goes through
        // the cashier. The finally block sets it back to 0.
        JsonObject wechat = TestServer.get().data().getAsJsonObject("recharge").getAsJsonArray("pay_channel").get(0).getAsJsonObject();
        wechat.addProperty("cashier", 1);
        try {
            ActivityController<PayMoneyActivity> controller = Robolectric.buildActivity(PayMoneyActivity.class).setup();
            TestServer.idle();
            View root = controller.get().getWindow().getDecorView();
            click(root, R.id.tv_to_pay);
            TestServer.idle();
            // The cashier leaves the order unpaid. The toast says so, and after a reload the
            // balance is still 120.
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
            controller.pause().resume();
            TestServer.idle();
            assertEquals("120", text(root, R.id.tv_my_coin));
        } finally {
            wechat.addProperty("cashier", 0);
        }
    }

    @Test
    public void myFansFollowsAndVisitorsListNewestFirstAndRowsOpenProfilesElseTheEmptySign() throws Exception {
        TestServer.signIn("13800000001");
        Class<?>[] screens = {MyFansActivity.class, MyAttentionActivity.class, MyVisitorActivity.class};
        // names, firsts and screens are parallel arrays. Each names entry is the row names in
        // order, each followed by a space. Each firsts entry is the user id the first row must
        // open.
        String[] names = {"苏苏 晓雨 ", "晓雨 ", "安琪 苏苏 念念 晓雨 小鹿 "};
        int[] firsts = {2002, 2001, 2004};
        for (int i = 0; i < screens.length; i++) {
            ViewGroup body = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class)).setup().get()
                    .findViewById(R.id.fl_page_body);
            TestServer.idle();
            // The page body's first child wraps the list that holds the rows. Its second child is
            // the empty sign, which must be GONE while rows exist.
            ViewGroup rows = (ViewGroup) ((ViewGroup) body.getChildAt(0)).getChildAt(0);
            StringBuilder shown = new StringBuilder();
            for (int r = 0; r < rows.getChildCount(); r++) shown.append(text(rows.getChildAt(r), R.id.tv_name)).append(' ');
            assertEquals(names[i], shown.toString());
            assertEquals(View.GONE, body.getChildAt(1).getVisibility());
            Thread.sleep(510); // past ClickUtils' double-tap window
            rows.getChildAt(0).performClick();
            // Opening a row passes the user's id as the profile_user_id extra.
            assertEquals(firsts[i], shadowOf(app).getNextStartedActivity().getIntExtra("profile_user_id", 0));
        }
        TestServer.signIn("13800000003"); // no one follows him
        ViewGroup body = Robolectric.buildActivity(MyFansActivity.class).setup().get().findViewById(R.id.fl_page_body);
        TestServer.idle();
        assertEquals(View.VISIBLE, body.getChildAt(1).getVisibility());
        // For an account with no fans, the empty sign shows and reads as below.
        assertEquals("暂无数据", ((TextView) body.getChildAt(1)).getText().toString());
    }

    @Test
    public void cancellingSignsOutAndTheNextStartOffersToUndoItAndAWomanNotAHostToBecomeOne() throws Exception {
        // Sets role to 0 on users[3] for this test, so the welcome flow offers the host dialog.
        // The finally block sets it back to 1.
        JsonObject her = TestServer.get().data().getAsJsonArray("users").get(3).getAsJsonObject(); // 晓雨
        her.addProperty("role", 0);
        try {
            TestServer.signIn("13900000001");
            CancelPhoneActivity cancel = Robolectric.buildActivity(CancelPhoneActivity.class).setup().get();
            cancel.findViewById(R.id.tv_cancel_account).performClick();
            // The confirm dialog's tv_ok sends the cancellation. The reply signs the user out and
            // opens the login screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            TestServer.idle();
            assertEquals(0, Shareds.getInstance().getUserId());
            assertEquals(TianLoginActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
            assertTrue(cancel.isFinishing());

            TestServer.signIn("13900000001");
            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.idle();
            Dialog undo = null, host = null;
            // After signing in again, both dialogs are shown at once. The loop keeps the last
            // dialog of each type, and a missing one leaves null, which fails with
            // NullPointerException.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ConfirmDialog) undo = d;
                if (d instanceof WomanIdentityDialog) host = d;
            }
            assertTrue(host.isShowing());
            assertEquals("你的账号正在注销中，是否撤销注销？", text(undo.getWindow().getDecorView(), R.id.tv_content));
            // Confirming undo sends the request. The success toast appears only after idle.
            undo.findViewById(R.id.tv_ok).performClick();
            TestServer.idle();
            assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        } finally {
            her.addProperty("role", 1);
        }
    }
}
