package com.pelsalio.moyuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.Shareds;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from the manifest's launcher activity against the stand-in API server,
 * follows the activities it starts, prints the texts on the resulting screen and writes a PNG.
 * Settings: moyu.login (a phone of the server's data: sign in with it first), moyu.api.data (the
 * server's data file), moyu.screenshot (the PNG's path, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestServer.get();
        String phone = System.getProperty("moyu.login");
        if (phone != null && !phone.isEmpty()) signIn(phone);

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        for (int i = 0; i < 10; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("Left to the system: " + next);
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) break;
            activity = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        }
        idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  " + text);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("moyu.screenshot", "target/screen.png");
        new java.io.File(png).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /** Signs in with the phone through the server's SMS code and the app's own request and session store. */
    private static void signIn(String phone) throws Exception {
        OkGo.<LzyResponse<Object>>post(ApiPaths.SEND_CODE).params("phone", phone)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<Object>> response) {
                    }
                });
        idle();
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.PHONE_LOGIN).params("phone", phone)
                .params("captcha", TestServer.get().codeFor(phone))
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                        LoginBean login = response.body().data;
                        Shareds.getInstance().setUserId(login.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(login.getUser_info());
                        Shareds.getInstance().setImAccount(login.getIm_info().getIm_account());
                        Shareds.getInstance().setIm_Token(login.getIm_info().getIm_token());
                        Shareds.getInstance().setToken(login.getToken());
                    }
                });
        idle();
    }

    /** Runs the main looper until the app's requests to the server have answered. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
