package com.pelsalio.moyuapp.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

public class ProcessUtil {

    /** The name of the process this code runs in, e.g. the package name for the main process. */
    public static String getCurrentProcessName(Context context) {
        String name = Application.getProcessName();
        if (!TextUtils.isEmpty(name)) return name;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getApplicationInfo().processName;
    }
}
