/*
 * Counts activities between their start and stop callbacks so other code can ask whether any
 * screen of the app is visible. init must run once with the Application before isForeground can
 * answer true; until then there is no instance and the answer is false.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether one of the app's screens is on screen, counted from the activities started. */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    /**
     * The single registered instance: a second init returns it without registering again, so each
     * start is counted once.
     */
    private static Foreground instance;
    private int started;

    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static boolean isForeground() {
        return instance != null && instance.started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below zero, so a stop with no counted start (an activity started
        // before init registered the callbacks) cannot leave it negative and hide a later start.
        if (started > 0) started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
