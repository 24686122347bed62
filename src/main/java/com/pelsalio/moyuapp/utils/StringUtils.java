/*
 * Formats the current date as year-month-day, with a new formatter made on every call.
 */
package com.pelsalio.moyuapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /** Today's date, e.g. "2024-05-01". */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
