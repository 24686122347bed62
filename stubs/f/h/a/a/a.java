// Stand-in for OPPO (HeyTap) push: obfuscated name of HeytapPushManager, kept as written. This
// device has no OPPO push service, so register does not call back (as the SDK does there).
package f.h.a.a;

import android.content.Context;
import android.util.Log;

public class a {
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, f.h.a.a.b.a callback) {
        Log.i("HeytapPush", "no OPPO push service on this device");
    }
}
