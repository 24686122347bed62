/*
 * Runs the app from its manifest launcher activity under Robolectric, after starting the
 * TestServer API and, if moyu.login is set, signing in. It follows up to ten explicit activity
 * starts, building each started activity in turn. It then prints the visible texts of the last
 * screen and writes that screen's drawing as a PNG; main runs the test as a program whose exit
 * code is 0 only on success.
 */
package com.pelsalio.moyuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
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

    @BeforeClass
    public static void startServer() {
        // Runs before the app first touches ApiPaths, so the app uses the moyu.api.host that get()
        // sets.
        TestServer.get();
    }

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("moyu.login");
        if (phone != null && !phone.isEmpty()) TestServer.signIn(phone);

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        // Each pass lets requests answer, then takes what the current activity started; the cap of
        // ten ends a chain of screens that never settles.
        for (int i = 0; i < 10; i++) {
            TestServer.idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts with no component, such as implicit intents, cannot be built here and are
            // only printed.
            while (next != null && next.getComponent() == null) {
                System.out.println("Left to the system: " + next);
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) break;
            activity = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        }
        TestServer.idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  " + text);

        // The bitmap takes the decor view's laid-out size; a decor filling the configured
        // 360×640dp screen at xhdpi (2x) gives 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("moyu.screenshot", "target/screen.png");
        // getAbsoluteFile gives a bare name such as screen.png a parent directory for mkdirs to
        // create.
        new java.io.File(png).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children; the rest are
        // walked depth first, with texts trimmed and blank ones dropped.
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
