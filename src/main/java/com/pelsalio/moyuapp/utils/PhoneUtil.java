package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtil {

    /** A stable device id: apps may no longer read the IMEI, so this is the Android id. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
