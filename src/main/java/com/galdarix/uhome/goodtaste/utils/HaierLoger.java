/*
 * Thin wrappers over android.util.Log: a logs at verbose level, d at debug, i at info and e at
 * error, using "GoodTaste" as the tag when none is passed.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.util.Log;

/**
 * The app's log: writes to the Android log under the given tag, or "GoodTaste".
 */
public final class HaierLoger {

    private static final String TAG = "GoodTaste";

    private HaierLoger() {
    }

    public static void a(Object message) {
        // String.valueOf logs a null message as the text "null" instead of failing.
        Log.v(TAG, String.valueOf(message));
    }

    public static void a(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
