/*
 * Tests login and onboarding against TestServer: SMS code requests, phone login, social sign-in
 * from the login screen and the one-key page, the agreement links, and the profile wizard after a
 * new account. The @Before hook resets sessionCount and clears Shareds before each test, so no
 * login carries over from the one before. click waits out the repeat-tap window, clicks and idles
 * the server; loginScreen builds the phone login screen with its fields prefilled; nextStarted
 * names the next started activity or gives null. answer runs an activity started for a result and
 * hands its result back, using loadActivity to get its class.
 */
package com.pelsalio.moyuapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.lcw.library.imagepicker.ImagePicker;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.QQLoginEmptyActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and onboarding: SMS code, phone login, QQ / WeChat, agreement links, the profile wizard. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void startServer() {
        // Reached once before any test, ahead of every login request.
        TestServer.get();
    }

    @Before
    public void freshSession() {
        MyApplication.sessionCount = 1;
        // Clears the stored user, so every test starts logged out.
        Shareds.getInstance().clear();
    }

    private static void click(View view) throws InterruptedException {
        Thread.sleep(550); // past ClickUtils' 500 ms repeat-tap window
        view.performClick();
        TestServer.idle();
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when nothing was started, so a test can check that no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static TianLoginActivity loginScreen(String phone, String code) {
        // Each call builds a fresh screen; the fields are set after setup, so whatever setup put
        // in them is overwritten.
        TianLoginActivity activity = Robolectric.buildActivity(TianLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        return activity;
    }

    @Test
    public void requestingACodeChecksThePhoneThenSendsItAndCountsDown() throws Exception {
        TianLoginActivity activity = loginScreen("", "");
        TextView code = activity.findViewById(R.id.tv_code);
        click(code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("1370000001");
        click(code);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_phone)).setText(" 13700000011 ");
        click(code);
        assertNotNull(TestServer.get().codeFor("13700000011"));
        assertTrue(code.getText().toString(), code.getText().toString().startsWith("重新发送（"));
        // The countdown text and the disabled button keep further requests off until the timer
        // ends.
        assertFalse(code.isEnabled());
        // Finishing the screen here leaves no countdown running into later tests.
        activity.finish();
    }

    @Test
    public void phoneLoginNeedsTheIssuedCodeAndTheAgreementThenOpensMainOrTheWizard() throws Exception {
        TianLoginActivity activity = loginScreen("", "");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000001");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tv_code));
        String issued = TestServer.get().codeFor("13800000001");
        ((EditText) activity.findViewById(R.id.ed_code)).setText(issued.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.tv_login));
        // Logging in before accepting the agreement shows the agreement dialog first.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Confirming ticks the box and carries on with the login, which then fails on the wrong
        // code.
        click(agreement.findViewById(R.id.tv_ok));
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_check)).isChecked());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed login stores no user id and keeps the screen open.
        assertEquals(0, Shareds.getInstance().getUserId());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.ed_code)).setText(issued);
        click(activity.findViewById(R.id.tv_login));
        // The issued code stores the account's user id and a token, then opens MainActivity.
        assertEquals(1001, Shareds.getInstance().getUserId());
        assertFalse(Shareds.getInstance().getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        // A phone the server does not know yet makes a new account, whose profile is to be filled.
        activity = loginScreen("13700000012", "");
        click(activity.findViewById(R.id.tv_code));
        ((EditText) activity.findViewById(R.id.ed_code)).setText(TestServer.get().codeFor("13700000012"));
        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        // The box is ticked directly here, so no agreement dialog shows.
        click(activity.findViewById(R.id.tv_login));
        assertEquals(TianLoginCompleteInfoActivity.class.getName(), nextStarted());
    }

    @Test
    public void qqAndWeChatSignInFromTheLoginScreenAndTheOneKeyPage() throws Exception {
        TianLoginActivity login = loginScreen("", "");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login.findViewById(R.id.tv_wechat));
        assertNotEquals(0, Shareds.getInstance().getUserId());
        // The account made here lacks a profile, so login opens the wizard.
        assertEquals(TianLoginCompleteInfoActivity.class.getName(), nextStarted());
        assertTrue(login.isFinishing());

        for (int id : new int[]{R.id.tv_wechat, R.id.tv_qq}) {
            // Each pass starts logged out, so it makes its own sign-in.
            Shareds.getInstance().clear();
            // A plain activity serves as the caller for SplashActivity.openLogin, which starts the
            // one-key page.
            Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
            SplashActivity.openLogin(splash);
            Intent oneKeyIntent = shadowOf(splash).getNextStartedActivity();
            ShanYanOneKeyActivity oneKey = Robolectric.buildActivity(ShanYanOneKeyActivity.class, oneKeyIntent).setup().get();
            click(oneKey.findViewById(id));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)); // the agreement prompt
            if (id == R.id.tv_qq) {
                // The tv_qq path goes through a trampoline activity started on the application.
                Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(QQLoginEmptyActivity.class.getName(), qq.getComponent().getClassName());
                Activity trampoline = Robolectric.buildActivity(QQLoginEmptyActivity.class, qq).setup().get();
                TestServer.idle();
                assertTrue(trampoline.isFinishing());
                // Runs main-thread work posted with a delay of up to one second after the
                // trampoline finishes, before the login result is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertNotEquals(0, Shareds.getInstance().getUserId());
            assertEquals(TianLoginCompleteInfoActivity.class.getName(), nextStarted());
            assertTrue(oneKey.isFinishing());
        }
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheStoredPages() throws Exception {
        // Runs the splash once and waits for its requests, before the login screen reads the
        // agreement links.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestServer.idle();
        TianLoginActivity activity = loginScreen("", "");
        String[] pages = {"/protocol.html", "/privacy.html"};
        int[] links = {R.id.tv_xieyi, R.id.tv_yinsi};
        // Drops intents the splash queued on the application, so they can't be confused with the
        // links' intents.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < 2; i++) {
            click(activity.findViewById(links[i]));
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
            // Each link opens the web screen with a url ending in that page's path.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith(pages[i]));
        }
    }

    /** Runs the activity that `from` started for a result and hands its result back. */
    private static void answer(Activity from, int requestCode) {
        // Takes the most recent for-result start and checks it used the expected request code.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Activity target = Robolectric.buildActivity(loadActivity(started.intent), started.intent).setup().get();
        // The target's result code and data go back to the caller, standing in for the platform's
        // result delivery.
        shadowOf(from).receiveResult(started.intent, shadowOf(target).getResultCode(), shadowOf(target).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            // The component's class name must resolve to a loadable activity class; otherwise the
            // test fails with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theWizardTakesGenderAvatarAndNickThenSendsTheProfile() throws Exception {
        // Signs in, then keeps the user id so it can be compared after the wizard.
        TestServer.signIn("13700000013");
        int userId = Shareds.getInstance().getUserId();
        TianLoginCompleteInfoActivity activity = Robolectric.buildActivity(TianLoginCompleteInfoActivity.class).setup().get();
        // Building the wizard clears the stored user id until the profile is sent.
        assertEquals(0, Shareds.getInstance().getUserId());
        click(activity.findViewById(R.id.tv_next));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tv_woman));
        click(activity.findViewById(R.id.tv_next));
        // Picking a gender lets Next move the pager to page 1, the avatar step.
        assertEquals(1, activity.vpContent.getCurrentItem());

        // Presets the picker's result to one path, so no real image is chosen.
        ImagePicker.getInstance().setImagePaths(new ArrayList<>(List.of("/sdcard/DCIM/me.jpg")));
        click(activity.findViewById(R.id.iv_head));
        // The picker comes first, then its crop step, each answered in the order the wizard starts
        // them.
        answer(activity, TianLoginCompleteInfoActivity.REQUEST_CODE_CHOOSE_MORE);
        answer(activity, com.lcw.library.imagepicker.cropimage.SingleCropActivity.REQUESTCODE);
        assertEquals("/sdcard/DCIM/me.jpg", LoginDataManager.getInstance().getAvatar());

        ((EditText) activity.findViewById(R.id.edt_nick)).setText("小雨");
        click(activity.findViewById(R.id.tv_complete));
        // Completing restores the same user id and stores the nick and gender from the wizard.
        assertEquals(userId, Shareds.getInstance().getUserId());
        assertEquals("小雨", Shareds.getInstance().getMyInfo().getNick_name());
        // Gender 0 is what the tv_woman choice stores.
        assertEquals(0, Shareds.getInstance().getMyInfo().getGender());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }
}
