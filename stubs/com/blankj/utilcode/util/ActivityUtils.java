// Stand-in for blankj utilcode (ActivityUtils): the top of Utils' activity stack, starting and
// finishing activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityUtils {
    public static Activity getTopActivity() {
        Utils.getApp();
        List<Activity> stack = new ArrayList<>(Utils.STACK);
        Collections.reverse(stack);
        for (Activity activity : stack) {
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> cls) {
        Activity top = getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, cls);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void finishAllActivities() {
        Utils.getApp();
        List<Activity> stack = new ArrayList<>(Utils.STACK);
        Collections.reverse(stack);
        for (Activity activity : stack) activity.finish();
    }
}
