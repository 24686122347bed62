/*
 * Shows a short toast through the application context, moving the call to the main thread when
 * needed.
 */
package com.pelsalio.moyuapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelsalio.moyuapp.MyApplication;

/** Short toasts from any thread. */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String text) {
        // Empty text shows nothing, and so does a call made before the application instance
        // exists.
        if (TextUtils.isEmpty(text) || MyApplication.getInstance() == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Re-posts the same call to the main looper, where the checks above run again before
            // showing.
            MAIN.post(() -> showToast(text));
        }
    }

    public static void showToast(int resId) {
        if (MyApplication.getInstance() == null) return;
        showToast(MyApplication.getInstance().getString(resId));
    }
}
