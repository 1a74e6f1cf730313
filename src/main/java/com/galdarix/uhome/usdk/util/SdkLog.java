package com.galdarix.uhome.usdk.util;

import android.util.Log;

import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;

/**
 * The device SDK's log, written to the Android log above the level set by uSDKManager.initLog.
 */
public class SdkLog {
    private static final String TAG = "uSDK";
    private static volatile uSDKLogLevelConst level = uSDKLogLevelConst.USDK_LOG_ERROR;

    public static void setLevel(uSDKLogLevelConst logLevel) {
        level = logLevel;
    }

    public static void info(String msg) {
        if (level == uSDKLogLevelConst.USDK_LOG_DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
