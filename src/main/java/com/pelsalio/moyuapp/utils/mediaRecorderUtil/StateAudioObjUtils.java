/*
 * Keeps one recorder for the app, created on the first call and returned on every call after.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;

/** The shared voice recorder. */
public class StateAudioObjUtils {
    private static MediaRecorderUtilsAmr recorder;

    public static MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (recorder == null) recorder = new MediaRecorderUtilsAmr();
        return recorder;
    }
}
