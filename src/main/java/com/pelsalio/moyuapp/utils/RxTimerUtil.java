package com.pelsalio.moyuapp.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs a step once after a delay, on the main thread. */
public class RxTimerUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface IRxNext {
        void doNext(long number);
    }

    public static void timer(long milliseconds, IRxNext next) {
        MAIN.postDelayed(() -> next.doNext(0), milliseconds);
    }
}
