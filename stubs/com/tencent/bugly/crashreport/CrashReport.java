// Stand-in for Tencent Bugly (CrashReport): no crash upload; crashes stay with the default handler.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting off (app " + appId + ")");
    }
}
