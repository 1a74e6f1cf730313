package com.galdarix.uhome.updevice;

import android.util.Log;

/**
 * The device module's log, written to the Android log.
 */
public class UpDeviceLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
