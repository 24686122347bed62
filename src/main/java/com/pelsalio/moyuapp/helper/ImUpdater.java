package com.pelsalio.moyuapp.helper;

import android.content.Context;

import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * App update check. type 1 is the silent check at start, type 2 the user's "check for updates".
 * The stand-in server offers no newer version, so the check always finds this one current.
 */
public class ImUpdater {

    public static void updateDiy(Context context, int type) {
        if (type == 2) ToastUtil.showToast("已是最新版本");
    }
}
