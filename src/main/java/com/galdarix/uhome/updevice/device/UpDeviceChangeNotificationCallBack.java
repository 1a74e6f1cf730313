package com.galdarix.uhome.updevice.device;

import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;

import java.util.List;

/**
 * Hears a device's changes (status, attributes) and its alarms.
 */
public interface UpDeviceChangeNotificationCallBack {
    void onDeviceChange(UpDevice device);

    void onDeviceAlarm(List<UpSdkDeviceAlarm> alarms, UpDevice device);
}
