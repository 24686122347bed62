package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour and icon tint. */
public class StatusBarUtils {

    /** A solid status bar of the colour resource; dark icons on a light colour. */
    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = activity.getColor(colorRes);
        window.setStatusBarColor(color);
        setLightIcons(window, isLight(color) ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0, 0);
    }

    /** Content under a transparent status bar, white icons. */
    public static void setWindowStatusFullWithWhiteFont(Activity activity) {
        full(activity.getWindow(), 0);
    }

    /** Content under a transparent status bar, black icons. */
    public static void setWindowStatusFullWithBlackFont(Activity activity) {
        full(activity.getWindow(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void full(Window window, int light) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setLightIcons(window, light, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void setLightIcons(Window window, int light, int layout) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags | light | layout);
    }

    private static boolean isLight(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000;
    }
}
