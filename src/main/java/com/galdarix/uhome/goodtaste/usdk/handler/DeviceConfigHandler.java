/*
 * setupCacheDevice records the MACs listed before a setup begins. Each DEVICE_LIST_CHANGED_NOTIFY
 * message then carries the current list, which is filtered and stripped of those MACs, and any
 * devices left go to the subscriber on the main thread. A subscriber has to be set first, since
 * messages that arrive without one are dropped.
 */
package com.galdarix.uhome.goodtaste.usdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Main-thread handler of device-list changes during a setup: the devices that were not listed
 * when the setup started and pass the filter go to the subscriber.
 */
public class DeviceConfigHandler extends Handler {
    private static final String TAG = "DeviceConfigHandler";

    /**
     * Static, so turning it on logs for every instance.
     */
    public static boolean isLog = false;

    /**
     * A copy-on-write set, so it can be rebuilt on another thread while the main thread reads it.
     */
    private final Set<String> cachedMacs = new CopyOnWriteArraySet<String>();
    private DeviceFilter deviceFilter;
    private Subscriber subscriber;

    public DeviceConfigHandler() {
        super(Looper.getMainLooper());
    }

    public void setDeviceFilter(DeviceFilter deviceFilter) {
        this.deviceFilter = deviceFilter;
    }

    public void subscribeDeviceConfigResult(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Remembers the devices listed now, so that only new ones count as found.
     */
    public void setupCacheDevice() {
        cachedMacs.clear();
        // A device listed at this point is never reported, even when it shows up in a later
        // change.
        for (uSDKDevice device : uSDKDeviceManager.getSingleInstance().getDeviceList()) {
            cachedMacs.add(device.getDeviceMac());
        }
    }

    /**
     * All devices when the filter is null.
     */
    public static List<uSDKDevice> filterDevices(DeviceFilter filter, List<uSDKDevice> devices) {
        if (filter == null) {
            // Returns the given list itself, not a copy.
            return devices;
        }
        List<uSDKDevice> result = new ArrayList<uSDKDevice>();
        for (uSDKDevice device : devices) {
            if (filter.accept(device)) {
                result.add(device);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        if (msg.what != uSDKNotificationCenter.DEVICE_LIST_CHANGED_NOTIFY || subscriber == null) {
            return;
        }
        List<uSDKDevice> found = new ArrayList<uSDKDevice>();
        for (uSDKDevice device : filterDevices(deviceFilter, (List<uSDKDevice>) msg.obj)) {
            // The cache is not updated here, so a new device is reported again with each later
            // list change until setupCacheDevice runs again.
            if (!cachedMacs.contains(device.getDeviceMac())) {
                found.add(device);
            }
        }
        if (isLog) {
            Log.d(TAG, "new devices: " + found);
        }
        // An empty result is not passed on, so the subscriber hears only when something new is
        // found.
        if (!found.isEmpty()) {
            subscriber.onDeviceResult(found);
        }
    }
}
