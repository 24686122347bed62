package com.pelsalio.moyuapp.ui.entrance;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen helpers of the start screens.
 */
public class EntranceUtils {

    /** The screen width, in dp when inDp is true, else in pixels. */
    public static int getScreenWidth(Activity activity, boolean inDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return inDp ? (int) (dm.widthPixels / dm.density) : dm.widthPixels;
    }
}
