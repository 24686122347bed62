package com.pelsalio.moyuapp.utils;

import android.content.Context;

/**
 * The unread count for the launcher icon badge. Badges are a launcher feature of each maker; this
 * keeps the count ("badge_count" in SpUtils) for any launcher that asks.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        SpUtils.put("badge_count", String.valueOf(Math.max(0, count)));
    }
}
