/*
 * Holds a one-second click throttle and a helper that sets a view's margins.
 */
package com.pelsalio.moyuapp.utils;

import android.view.View;
import android.view.ViewGroup;

public class AppUtil {
    /**
     * The time of the last accepted click. Every caller shares it, so an accepted tap anywhere
     * blocks all callers for the next second.
     */
    private static long lastClickTime;

    /** True when at least a second has passed since the last accepted click. */
    public static boolean noFastClick2() {
        long now = System.currentTimeMillis();
        // For example, a tap 400 ms after an accepted one returns false and leaves lastClickTime
        // unchanged.
        if (now - lastClickTime < 1000) return false;
        lastClickTime = now;
        return true;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The call does nothing for a null view or for a view whose layout params carry no
        // margins.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
