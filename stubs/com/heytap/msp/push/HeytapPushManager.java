// Stand-in for OPPO (HeyTap) push (HeytapPushManager). This device has no OPPO push service, so
// register does not call back (as the SDK does there).
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        Log.i("HeytapPush", "no OPPO push service on this device");
    }
}
