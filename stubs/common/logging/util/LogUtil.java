// Stand-in for the logging helper common.logging.util.LogUtil: debug lines through android.util.Log.
package common.logging.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("LogUtil", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
