/*
 * Keeps the app's devices in a map keyed by MAC plus a list that records the order in which they
 * were added, and routes pushed notifications to them. Adding a device first refreshes its data
 * and then subscribes it with the shared handler. Removing a device unsubscribes it, shuts down
 * its command executor and drops it from both collections. The handler receives messages whose obj
 * is a map from MAC to raw payload and, depending on msg.what, hands each payload to the matching
 * device's status, attribute or alarm method. The single instance and its handler are created
 * together on the first getInstance call.
 */
package com.galdarix.uhome.updevice.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galdarix.uhome.updevice.UpDeviceLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 设备管理中心，管理App所有UpDevice设备
 *
 */
public class UpDeviceCenter {
    private static final String TAG = UpDeviceCenter.class.getSimpleName();

    private static UpDeviceCenter instance;

    /**
     * A MAC appears at most once here and once in orderList; addDevice and removeDevice always
     * change both together.
     */
    private final Map<String, UpDevice> deviceMap;// 设备映射Map（key为mac）
    /**
     * 设备列表加入顺序保存
     */
    private final List<String> orderList;

    /**
     * 接收设备状态更新的Handler
     */
    private final Handler deviceStatusHandler;

    public static UpDeviceCenter getInstance() {
        if (instance == null) {
            instance = new UpDeviceCenter();
        }
        return instance;
    }

    private UpDeviceCenter() {
        this.deviceMap = new HashMap<String, UpDevice>();
        this.orderList = new ArrayList<String>();
        this.deviceStatusHandler = new DeviceStatusHandler(this);
    }
    /**
     * Builds a new list in the order the devices were added; changing the list leaves the center
     * untouched, but the device objects are shared.
     */
    public List<UpDevice> getDeviceList() {
        List<UpDevice> list = new ArrayList<UpDevice>();
        for (String mac : orderList) {
            list.add(deviceMap.get(mac));
        }
        return list;
    }

    /**
     * 根据设备Mac得到对应设备对象
     *
     * @param mac 设备Mac
     * @return 返回对应设备对象（不存在则为null）
     */
    public UpDevice getDeviceByMac(String mac) {
        // Null or empty MACs return null without a map lookup.
        if (!TextUtils.isEmpty(mac))
            return this.deviceMap.get(mac);
        return null;
    }

    /**
     * 接收设备状态更新的Handler
     *
     * @return 设备状态Handler
     */
    Handler getDeviceStatusHandler() {
        return deviceStatusHandler;
    }

    /**
     * 添加设备并订阅设备更新
     * 该方法由UpDeviceFactory的createDevice()调用，不暴露给开发者
     *
     * @param device 设备对象
     */
    void addDevice(UpDevice device) {
        if (device == null)
            return;
        // The key is the cloud device's MAC at the time of adding; a later setMac or
        // setCloudDevice on the device does not move its entry.
        String mac = device.getCloudDevice().getMac();
        // A second device with a MAC that is already registered is ignored entirely: it is neither
        // refreshed nor subscribed, and the stored device stays in place.
        if (!this.deviceMap.containsKey(mac)) {
            this.deviceMap.put(mac, device);
            this.orderList.add(mac);
            UpDeviceLog.d(TAG, "addDevice: mac = " + device.getMac());
            // Data are pulled before the subscription starts, so the cache is filled before pushed
            // changes arrive; no change callback fires here.
            device.refreshDeviceData(); // 刷新设备数据
            device.startupDeviceUpdate(deviceStatusHandler);
        } else {
            UpDeviceLog.d(TAG, "addDevice: mac = " + device.getMac()
                    + "\n this device exists in \"deviceMap\", so nothing happens here.");
        }
    }

    /**
     * 移除设备
     *
     * @param device 设备
     */
    void removeDevice(UpDevice device) {
        if (device == null)
            return;

        // Removal goes by MAC, so whatever object is stored under that key is dropped, while
        // unsubscribing and executor shutdown are applied to the device that was passed in.
        String mac = device.getCloudDevice().getMac();
        if (this.deviceMap.containsKey(mac)) {
            device.shutdownDeviceUpdate();
            // From here on, commands to this device fail with FAIL, provided it had already
            // created its executor.
            device.shutdownSingleThreadExecutorService();
            this.orderList.remove(mac);
            this.deviceMap.remove(mac);
            UpDeviceLog.d(TAG, "removeDevice: mac = " + device.getMac());
        } else {
            UpDeviceLog.d(TAG, "removeDevice: mac = " + device.getMac()
                    + "\n this device dose not exist in \"deviceMap\", so nothing happens here.");
        }
    }

    /**
     * Subscribes again with the shared handler without refreshing data or touching the
     * collections; unknown or empty MACs do nothing.
     */
    public void restartDeviceUpdate(String mac) {
        UpDeviceLog.d(TAG, "restartDeviceUpdate MAC=" + mac);
        UpDevice device = getDeviceByMac(mac);
        if (device != null) {
            device.startupDeviceUpdate(deviceStatusHandler);
        }
    }

    /**
     * 接收设备状态变化Notification数据的Handler
     */
    static class DeviceStatusHandler extends UpBaseHandler<UpDeviceCenter> {
        private static final String TAG = DeviceStatusHandler.class
                .getSimpleName();

        public DeviceStatusHandler(UpDeviceCenter instance) {
            super(instance);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(UpDeviceCenter instance, Message msg) {
            // Each handled code expects msg.obj to be a Map with String MAC keys. Every key is
            // looked up, and its value is passed to one processing method of that device. The
            // three branches differ only in which method they call.
            switch (msg.what) {
                case 102: { // uSDKNotificationCenter.DEVICE_ONLINE_CHANGED_NOTIFY
                    UpDeviceLog.d(TAG,
                            "handleMessage: uSDKNotificationCenter.DEVICE_ONLINE_CHANGED_NOTIFY");
                    // The instanceof check only establishes that obj is a Map; the cast assumes
                    // String keys, and a key of another type would throw ClassCastException during
                    // iteration.
                    if (msg.obj instanceof Map<?, ?>) {
                        Map<String, Object> objMap = (Map<String, Object>) msg.obj;
                        Iterator<String> iterator = objMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String mac = iterator.next();
                            UpDevice device = instance.getDeviceByMac(mac);
                            if (device != null) {
                                // Status payloads update netStatus and then reload the device's
                                // full attribute map.
                                device.processDeviceStatusChangeData(objMap
                                        .get(mac));
                            } else {
                                // A MAC that is not registered is logged and skipped, and the
                                // other entries in the same message are still handled.
                                UpDeviceLog
                                        .e(TAG,
                                                "handleMessage: can not find device with mac = "
                                                        + mac);
                            }
                        }
                    } else {
                        UpDeviceLog.e(
                                TAG,
                                "handleMessage: !!! WRONG TYPE !!!\n msg.obj should be \"Map<?, ?>\"");
                    }
                    break;
                }
                case 103: { // uSDKNotificationCenter.DEVICE_STATUS_CHANGED_NOTIFY
                    UpDeviceLog.d(TAG,
                            "handleMessage: uSDKNotificationCenter.DEVICE_STATUS_CHANGED_NOTIFY");
                    if (msg.obj instanceof Map<?, ?>) {
                        Map<String, Object> objMap = (Map<String, Object>) msg.obj;
                        Iterator<String> iterator = objMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String mac = iterator.next();
                            UpDevice device = instance.getDeviceByMac(mac);
                            if (device != null) {
                                // Attribute payloads are merged into the device's cache, leaving
                                // keys absent from the payload unchanged.
                                device.processDeviceAttributesChangeData(objMap
                                        .get(mac));
                            } else {
                                UpDeviceLog
                                        .e(TAG,
                                                "handleMessage: can not find device with mac = "
                                                        + mac);
                            }
                        }
                    } else {
                        UpDeviceLog.e(
                                TAG,
                                "handleMessage: !!! WRONG TYPE !!!\n msg.obj should be \"Map<?, ?>\"");
                    }
                    break;
                }
                case 105: { // uSDKNotificationCenter.DEVICE_ALARM_NOTIFY
                    UpDeviceLog
                            .d(TAG,
                                    "handleMessage: uSDKNotificationCenter.DEVICE_ALARM_NOTIFY");
                    if (msg.obj instanceof Map<?, ?>) {
                        Map<String, Object> objMap = (Map<String, Object>) msg.obj;
                        Iterator<String> iterator = objMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String mac = iterator.next();
                            UpDevice device = instance.getDeviceByMac(mac);
                            if (device != null) {
                                // Alarm payloads reach listeners through onDeviceAlarm rather than
                                // onDeviceChange.
                                device.processAlarmsData(objMap.get(mac));
                            } else {
                                UpDeviceLog
                                        .e(TAG,
                                                "handleMessage: can not find device with mac = "
                                                        + mac);
                            }
                        }
                    } else {
                        UpDeviceLog.e(
                                TAG,
                                "handleMessage: !!! WRONG TYPE !!!\n msg.obj should be \"Map<?, ?>\"");
                    }
                    break;
                }

                // Any other message code is ignored without logging.
                default:
                    break;
            }
        }
    }
}
