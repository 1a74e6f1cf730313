package com.galdarix.uhome.goodtaste.usdk.handler;

import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Picks the devices a device setup may report.
 */
public interface DeviceFilter {
    boolean accept(uSDKDevice device);
}
