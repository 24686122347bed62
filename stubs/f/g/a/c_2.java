// Stand-in for the OpenInstall SDK: obfuscated name of OpenInstall (init, getInstall), kept as
// written. This app was not installed through an OpenInstall link, so the install data is empty.
package f.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private static boolean inited;

    public static void init(Context context) {
        inited = true;
    }

    public static void getInstall(f.g.a.e.a adapter) {
        if (!inited) return;
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new f.g.a.f.a("", "")));
    }
}
