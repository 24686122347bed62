// Stand-in for the OpenInstall SDK (OpenInstall): a wake-up is an intent with a link; its
// "channelCode" query parameter is the channel and its whole query the bound data. This app was
// not installed through an OpenInstall link, so the install data (init, getInstall) is empty.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static boolean inited;

    public static void init(Context context) {
        inited = true;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        if (!inited) return;
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) return false;
        String channel = uri.getQueryParameter("channelCode");
        String query = uri.getQuery();
        AppData data = new AppData(channel == null ? "" : channel, query == null ? "" : query);
        new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(data));
        return true;
    }
}
