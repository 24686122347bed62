/*
 * Checks the app's start-up under Robolectric: the common parameters OkGo adds to each request,
 * one-time registration of message types in MyApplication.initSDK, and the splash screen's routing
 * either to the one-key login page or to MainActivity when a login is stored. One test runs its
 * own loopback HttpServer to capture a raw request body. Another reads RongIMClient's private
 * static TYPES map by reflection to count registrations. The last builds each tab's page and
 * checks its fragment class and view.
 */
package com.pelsalio.moyuapp.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.bean.message.CustomSystemBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.login.TianLoginActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetDynamicFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetFriendFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetHomeFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetMeFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetMsgAllFragment;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.MyViewPager;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application, SDK init after login, the login pages and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        // Reached once before any test, ahead of the requests the splash and main screens send.
        TestServer.get();
    }

    @Test
    public void appStartSendsTheCommonParamsWithEachRequest() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Stores the raw request body and answers with a minimal success JSON, so the callback
        // completes.
        capture.createContext("/", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"res_code\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        capture.start();
        try {
            OkGo.<LzyResponse<Object>>post("http://127.0.0.1:" + capture.getAddress().getPort() + "/echo")
                    .execute(new JsonCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {
                        }
                    });
            // Waiting here lets the request finish before finally stops the capture server.
            TestServer.idle();
        } finally {
            capture.stop(0);
        }
        // The body is the failure message, so a missing parameter shows the whole request.
        assertTrue(body.get(), body.get().contains("appid=54"));
        assertTrue(body.get(), body.get().contains("platform=2"));
        assertTrue(body.get(), body.get().contains("version=1.0.0"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void initSdkRegistersTheCustomMessageTypesOnce() throws Exception {
        Field field = RongIMClient.class.getDeclaredField("TYPES");
        field.setAccessible(true);
        // The map is static, so it is shared with every other test in the same class loader.
        Map<String, Class<?>> types = (Map<String, Class<?>>) field.get(null);
        // Clearing the map and the sdkInited flag makes the counts below reflect only the next
        // call.
        types.clear();
        ApiPaths.sdkInited = false;
        // A user id is set before initSDK, as the method is reached after login.
        Shareds.getInstance().setUserId(1001);

        MyApplication.getInstance().initSDK();
        assertEquals(CustomSystemBean.class, types.get("VC:SYS_TIP_MSG"));
        assertTrue(types.containsValue(CustomGiftBean.class));
        // The first call leaves 15 entries in the map.
        assertEquals(15, types.size());

        types.clear();
        MyApplication.getInstance().initSDK();
        // After the first call, a second adds nothing to the cleared map.
        assertTrue(types.isEmpty());
    }

    @Test
    public void aFreshStartShowsTheOneKeyPageWhosePhoneEntryOpensThePhoneLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent starts the splash as a fresh launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestServer.idle();
        // With no stored login, the splash opens the one-key login page.
        Intent oneKey = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity", oneKey.getComponent().getClassName());
        // The privacy link set on the one-key config ends with the protocol page path.
        assertTrue(OneKeyLoginManager.getInstance().config().privacyOneUrl.endsWith("/h5/protocol.html"));

        // The page class is loaded from the started intent's component name and built with that
        // same intent.
        Activity page = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(oneKey.getComponent().getClassName()).asSubclass(Activity.class), oneKey).setup().get();
        // The phone entry on the one-key page starts the phone login through the application
        // context.
        page.findViewById(R.id.tv_phone).performClick();
        assertEquals(TianLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredLoginShowsTheMainScreenWithTheConfiguredTabs() throws Exception {
        // A stored login makes the splash go straight to the main screen.
        TestServer.signIn("13800000001");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Built from the intent the splash started, then idled so the app config request answers
        // and the tabs are set up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestServer.idle();
        // The stand-in server's APP_CONFIG gives app_nav 0: Home, Moments, Messages and Me, then
        // the friend grid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_dynamic).getVisibility());
        MyViewPager pager = activity.findViewById(R.id.vp_main);
        // Five pages: the four main tabs plus the friend grid.
        assertEquals(5, pager.getAdapter().getCount());

        // tabs and pages are parallel arrays, each tab id matching the fragment class its page
        // must hold.
        int[] tabs = {R.id.ll_dynamic, R.id.fl_message, R.id.ll_me, R.id.ll_friend, R.id.ll_home};
        Class<?>[] pages = {SweetDynamicFragment.class, SweetMsgAllFragment.class, SweetMeFragment.class,
                SweetFriendFragment.class, SweetHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Thread.sleep(550); // past the 500 ms repeat-tap window
            activity.findViewById(tabs[i]).performClick();
            TestServer.idle();
            int current = pager.getCurrentItem();
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                    .getItem(current).getClass());
            // A null view means the tab switched pages without creating that page's layout.
            assertFalse(pages[i].getSimpleName(),
                    ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(current).getView() == null);
        }
    }
}
