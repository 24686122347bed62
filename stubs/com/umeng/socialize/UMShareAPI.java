// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): sign-in answers at once with a stable
// openid made from the platform name and the device's ANDROID_ID; there is no share.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Context context;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        if (context != null) instance.context = context.getApplicationContext();
        return instance;
    }

    /** Hands back the platform profile: openid like "qq-openid-<ANDROID_ID>", uid and name. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        main.post(() -> {
            listener.onStart(platform);
            String device = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String openid = platform.name().toLowerCase() + "-openid-" + (device == null ? "local" : device);
            Map<String, String> data = new HashMap<>();
            data.put("openid", openid);
            data.put("uid", openid);
            data.put("name", platform.name().toLowerCase() + " user");
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            main.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
        }
    }

    /** Nothing is waiting for a result: the stand-in opens no platform screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
