// Stand-in for blankj utilcode (LogUtils): info lines through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    public static void i(Object... contents) {
        Log.i("LogUtils", contents == null ? "null" : contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
