// Stand-in for the OpenInstall SDK (OpenInstall): a wake-up is an intent with a link; its
// "channelCode" query parameter is the channel and its whole query the bound data.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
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
