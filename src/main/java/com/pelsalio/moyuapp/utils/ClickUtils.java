package com.pelsalio.moyuapp.utils;

/** Guards against double taps: isFastClick is true when the click may go on. */
public class ClickUtils {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) return false;
        lastClickTime = now;
        return true;
    }
}
