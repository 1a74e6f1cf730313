package com.galdarix.uhome.usdk.api;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands device reports to the subscribed handlers as messages: the device list (obj: the list),
 * and per device its online state, attribute changes and alarms (obj: a map from MAC to data).
 */
public class uSDKNotificationCenter {
    public static final int DEVICE_LIST_CHANGED_NOTIFY = 101;
    public static final int DEVICE_ONLINE_CHANGED_NOTIFY = 102;
    public static final int DEVICE_STATUS_CHANGED_NOTIFY = 103;
    public static final int DEVICE_ALARM_NOTIFY = 105;

    private static final uSDKNotificationCenter CENTER = new uSDKNotificationCenter();

    private final Map<String, Handler> deviceHandlers = new ConcurrentHashMap<String, Handler>();
    private volatile Handler listHandler;
    private volatile uSDKDeviceTypeConst listType;
    private volatile Handler businessHandler;

    public static uSDKNotificationCenter defaultCenter() {
        return CENTER;
    }

    /**
     * One handler per device: a later subscription for a MAC replaces the earlier one.
     */
    public void subscribeDevice(Handler handler, List<String> macList) {
        for (String mac : macList) {
            deviceHandlers.put(mac, handler);
        }
    }

    public void unSubscribeDeviceMessage(List<String> macList) {
        for (String mac : macList) {
            deviceHandlers.remove(mac);
        }
    }

    public void subscribeDeviceListChanged(Handler handler, uSDKDeviceTypeConst type) {
        listType = type;
        listHandler = handler;
    }

    public void unSubscribeDeviceListChanged() {
        listHandler = null;
    }

    public void subscribeBusissnessMessage(Handler handler) {
        businessHandler = handler;
    }

    public void unSubscribeBusissnessMessage() {
        businessHandler = null;
    }

    /**
     * Sends the devices of the subscribed type.
     */
    void notifyDeviceListChanged(List<uSDKDevice> devices) {
        Handler handler = listHandler;
        if (handler == null) {
            return;
        }
        List<uSDKDevice> list = new ArrayList<uSDKDevice>();
        for (uSDKDevice device : devices) {
            if (listType == uSDKDeviceTypeConst.ALL_TYPE || listType == device.getType()) {
                list.add(device);
            }
        }
        handler.obtainMessage(DEVICE_LIST_CHANGED_NOTIFY, list).sendToTarget();
    }

    void notifyDevice(int what, uSDKDevice device, Object data) {
        Handler handler = deviceHandlers.get(device.getDeviceMac());
        if (handler == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(device.getDeviceMac(), data);
        handler.obtainMessage(what, map).sendToTarget();
    }
}
