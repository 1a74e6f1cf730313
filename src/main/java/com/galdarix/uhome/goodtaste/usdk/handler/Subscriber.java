package com.galdarix.uhome.goodtaste.usdk.handler;

import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;

/**
 * Receives the devices that appeared during a device setup.
 */
public interface Subscriber {
    void onDeviceResult(List<uSDKDevice> uSDKDevices);
}
