/*
 * Gives one shared instance whose finishAll closes every open activity through
 * ActivityUtils.finishAllActivities.
 */
package com.pelsalio.moyuapp.utils;

import com.blankj.utilcode.util.ActivityUtils;

/** The app's open screens. */
public class ActivityTask {
    private static final ActivityTask INSTANCE = new ActivityTask();

    public static ActivityTask getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        ActivityUtils.finishAllActivities();
    }
}
