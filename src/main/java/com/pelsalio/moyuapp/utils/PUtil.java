/*
 * Converts dp to px by the system density, rounded to nearest: 10 dp at 2.75 is 28 px.
 */
package com.pelsalio.moyuapp.utils;

import android.content.res.Resources;

public class PUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
