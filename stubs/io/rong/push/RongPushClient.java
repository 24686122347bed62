// Stand-in for RongCloud push (RongPushClient): keeps the push config; there are no vendor push
// services (and no HMS core to update) here.
package io.rong.push;

import android.app.Activity;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
