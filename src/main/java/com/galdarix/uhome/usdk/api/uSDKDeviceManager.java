package com.galdarix.uhome.usdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's list of devices, the entry for device setup, and the place where device reports
 * update the devices and go on to uSDKNotificationCenter.
 */
public class uSDKDeviceManager {
    private static final uSDKDeviceManager INSTANCE = new uSDKDeviceManager();

    private final List<uSDKDevice> devices = new CopyOnWriteArrayList<uSDKDevice>();

    public static uSDKDeviceManager getSingleInstance() {
        return INSTANCE;
    }

    public List<uSDKDevice> getDeviceList() {
        return new ArrayList<uSDKDevice>(devices);
    }

    /**
     * Null when no device has this MAC.
     */
    public uSDKDevice getDeviceByMac(String mac) {
        for (uSDKDevice device : devices) {
            if (device.getDeviceMac().equals(mac)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Adds the user's cloud devices that are not known yet, reached through the cloud.
     */
    public uSDKErrorConst remoteUserLogin(String userId, String token, int appCode, List<uSDKDevice> remoteDevices) {
        if (!ApiClient.getInstance().isStarted()) {
            return uSDKErrorConst.RET_USDK_NOT_START_ERR;
        }
        for (uSDKDevice device : remoteDevices) {
            if (getDeviceByMac(device.getDeviceMac()) == null) {
                device.setNetType(uSDKDeviceNetTypeConst.NET_REMOTE);
                devices.add(device);
            }
        }
        uSDKNotificationCenter.defaultCenter().notifyDeviceListChanged(getDeviceList());
        return uSDKErrorConst.RET_USDK_OK;
    }

    /**
     * Drops the devices that were only reached through the cloud.
     */
    public uSDKErrorConst remoteUserLogout() {
        if (!ApiClient.getInstance().isStarted()) {
            return uSDKErrorConst.RET_USDK_NOT_START_ERR;
        }
        for (uSDKDevice device : devices) {
            if (device.getNetType() == uSDKDeviceNetTypeConst.NET_REMOTE) {
                devices.remove(device);
            }
        }
        uSDKNotificationCenter.defaultCenter().notifyDeviceListChanged(getDeviceList());
        return uSDKErrorConst.RET_USDK_OK;
    }

    /**
     * In soft-AP mode: the settings of the device whose access point the phone is on, with its
     * MAC and the access points it sees; null when there is none.
     */
    public uSDKDeviceConfigInfo getDeviceConfigInfo() {
        return ApiClient.getInstance().getDeviceConfigInfo();
    }

    /**
     * Hands the network settings to the devices waiting for setup (soft-AP: only the one with
     * the info's MAC). A device that joins appears in the device list later.
     */
    public uSDKErrorConst setDeviceConfigInfo(uSDKDeviceConfigModeConst mode, boolean multiCast, uSDKDeviceConfigInfo info) {
        if (!ApiClient.getInstance().isStarted()) {
            return uSDKErrorConst.RET_USDK_NOT_START_ERR;
        }
        if (mode == null || info == null) {
            return uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
        }
        return ApiClient.getInstance().sendConfigInfo(mode, info);
    }

    /**
     * Smart-config that blocks until a device (any, or the one with deviceMac) joins or timeoutMs
     * pass.
     */
    public APSmartConfigResult setSmartConfigV2(String deviceMac, uSDKDeviceConfigInfo info, int timeoutMs) {
        if (!ApiClient.getInstance().isStarted()) {
            return new APSmartConfigResult(null, uSDKErrorConst.RET_USDK_NOT_START_ERR);
        }
        return ApiClient.getInstance().smartConfig(deviceMac, info, timeoutMs);
    }

    public uSDKErrorConst stopDeviceConfig() {
        return ApiClient.getInstance().stopDeviceConfig();
    }

    /**
     * A device found on the network: it replaces a listed device with the same MAC.
     */
    void addDevice(uSDKDevice device) {
        uSDKDevice old = getDeviceByMac(device.getDeviceMac());
        if (old != null) {
            devices.remove(old);
        }
        devices.add(device);
        uSDKNotificationCenter.defaultCenter().notifyDeviceListChanged(getDeviceList());
    }

    void reportStatus(uSDKDevice device, uSDKDeviceStatusConst status) {
        device.setStatus(status);
        uSDKNotificationCenter.defaultCenter().notifyDevice(
                uSDKNotificationCenter.DEVICE_ONLINE_CHANGED_NOTIFY, device, status);
    }

    void setDeviceAllStatus(uSDKDeviceStatusConst status) {
        for (uSDKDevice device : devices) {
            reportStatus(device, status);
        }
    }

    /**
     * Only the attributes whose values changed are passed on.
     */
    void reportAttributes(uSDKDevice device, ArrayList<uSDKDeviceAttribute> attributes) {
        HashMap<String, uSDKDeviceAttribute> changed = new HashMap<String, uSDKDeviceAttribute>();
        if (device.compareAttrMap(attributes, changed)) {
            uSDKNotificationCenter.defaultCenter().notifyDevice(
                    uSDKNotificationCenter.DEVICE_STATUS_CHANGED_NOTIFY, device, changed);
        }
    }

    /**
     * Each reported attribute name is an alarm; they replace the device's alarm list.
     */
    void reportAlarms(uSDKDevice device, List<uSDKDeviceAttribute> alarms) {
        device.setAlarmListFromAttrList(alarms);
        uSDKNotificationCenter.defaultCenter().notifyDevice(
                uSDKNotificationCenter.DEVICE_ALARM_NOTIFY, device, device.getAlarmList());
    }
}
