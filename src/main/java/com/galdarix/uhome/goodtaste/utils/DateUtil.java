/*
 * Formats the present moment with a date pattern in the device's default locale; the two fixed
 * methods only choose the pattern.
 */
package com.galdarix.uhome.goodtaste.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as text.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getFormatCurrentTime() {
        return getFormatCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm */
    public static String getFormat2CurrentTime() {
        return getFormatCurrentTime("yyyy-MM-dd HH:mm");
    }

    public static String getFormatCurrentTime(String pattern) {
        // A new formatter is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
