package f.m.b;

import android.util.Log;

/**
 * Stand-in for the obfuscated logger f.m.b.a (KLog style): d/e/i take a message, or a tag followed
 * by message parts, and log through android.util.Log when init(true) or by default.
 */
public class a {
    private static final String TAG = "moyu";
    private static boolean show = true;

    public static void init(boolean showLog) {
        show = showLog;
    }

    public static void d(Object... parts) {
        log(Log.DEBUG, parts);
    }

    public static void e(Object... parts) {
        log(Log.ERROR, parts);
    }

    public static void i(Object... parts) {
        log(Log.INFO, parts);
    }

    private static void log(int priority, Object... parts) {
        if (!show || parts == null || parts.length == 0) {
            return;
        }
        String tag = parts.length > 1 ? String.valueOf(parts[0]) : TAG;
        StringBuilder msg = new StringBuilder();
        for (int i = parts.length > 1 ? 1 : 0; i < parts.length; i++) {
            msg.append(i > 1 ? " " : "").append(parts[i]);
        }
        Log.println(priority, tag, msg.toString());
    }
}
