/*
 * Wraps a Handler bound to the main looper, so the callback and posted Runnables run on the main
 * thread, whichever thread built this object.
 */
package com.pelsalio.moyuapp.helper;

import android.os.Handler;
import android.os.Looper;

/** A main-thread Handler that hands its messages to a callback. */
public class WeakHandler {
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * A posted Runnable runs by itself and does not pass through the callback.
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }
}
