// Stand-in for blankj utilcode (Utils): the application and its activity stack, kept through
// ActivityLifecycleCallbacks. init is optional: the first use finds the application and the
// activities already running through android.app.ActivityThread, as the library does.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

public final class Utils {
    private static Application app;
    static final LinkedList<Activity> STACK = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            STACK.remove(activity);
        }
    };

    public static synchronized void init(Application application) {
        if (app != null || application == null) return;
        app = application;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
        for (Activity running : runningActivities()) toTop(running);
    }

    /** The running application; a new one (each test of a Robolectric run has its own) starts a new stack. */
    public static synchronized Application getApp() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null && current != app) {
                app = null;
                STACK.clear();
                init(current);
            }
        } catch (ReflectiveOperationException e) {
            if (app == null) throw new IllegalStateException("Utils not initialised", e);
        }
        return app;
    }

    private static void toTop(Activity activity) {
        STACK.remove(activity);
        STACK.addLast(activity);
    }

    /** Activities already created before init; the one not paused goes on top. */
    private static LinkedList<Activity> runningActivities() {
        LinkedList<Activity> list = new LinkedList<>();
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null) continue;
                if (pausedField.getBoolean(record)) list.addFirst(activity);
                else list.addLast(activity);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // not readable here: only activities created from now on are known
        }
        return list;
    }
}
