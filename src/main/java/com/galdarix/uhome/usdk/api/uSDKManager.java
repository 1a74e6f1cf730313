package com.galdarix.uhome.usdk.api;

import android.content.Context;

import com.galdarix.uhome.usdk.util.SdkLog;

/**
 * Starts and stops the device SDK and sets its log level.
 */
public class uSDKManager {
    private static final uSDKManager INSTANCE = new uSDKManager();

    public static uSDKManager getSingleInstance() {
        return INSTANCE;
    }

    /**
     * The log goes to the Android log; writeFile is not used.
     */
    public uSDKErrorConst initLog(uSDKLogLevelConst level, boolean writeFile) {
        SdkLog.setLevel(level);
        return uSDKErrorConst.RET_USDK_OK;
    }

    /**
     * Connects to the devices; those on the network come online. Starting twice is harmless.
     */
    public uSDKErrorConst startSDK(Context context) {
        if (context == null) {
            return uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
        }
        return ApiClient.getInstance().start(context);
    }

    /**
     * Drops the connections; every known device becomes unavailable.
     */
    public uSDKErrorConst stopSDK() {
        uSDKErrorConst result = ApiClient.getInstance().stop();
        uSDKDeviceManager.getSingleInstance().setDeviceAllStatus(uSDKDeviceStatusConst.STATUS_UNAVAILABLE);
        return result;
    }
}
