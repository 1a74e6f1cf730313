/*
 * Reports whether the device has a mobile or Wi-Fi connection by asking ConnectivityManager about
 * each transport, and isNetworkAvailable reduces that answer to a boolean.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络相关的工具类
 */
public class NetWorkUtils {

    /**
     * Returned when the connectivity service is missing or when neither transport is connected or
     * connecting.
     */
    public static final int TYPE_NONE = -1;   // 未知网络
    public static final int TYPE_WIFI = 0;   // Wifi
    public static final int TYPE_MOBILE = 1;   // MOBILE

    /**
     * Annotation kept only in source, not in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 获取网络类型
     */
    public static int getConnectType(Context context) {
        ConnectivityManager check = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int type = TYPE_NONE;
        if (check != null) {
            NetworkInfo activeMobileNetINfo = check
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo activeWifiNetINfo = check
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeMobileNetINfo != null && activeMobileNetINfo.isConnectedOrConnecting()) {
                type = TYPE_MOBILE;
            }
            // Checked after mobile so that Wi-Fi wins when both are up: mobile sets 1, then Wi-Fi
            // overwrites it with 0.
            if (activeWifiNetINfo != null && activeWifiNetINfo.isConnectedOrConnecting()) {
                type = TYPE_WIFI;
            }
        }
        return type;
    }

    /**
     * 判断是否具有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any result other than TYPE_NONE counts as available, including a connection that is
        // still connecting.
        return getConnectType(context) != TYPE_NONE;
    }
}
