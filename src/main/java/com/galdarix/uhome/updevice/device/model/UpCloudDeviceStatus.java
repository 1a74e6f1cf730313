/*
 * Holds one online flag, fixed at construction.
 */
package com.galdarix.uhome.updevice.device.model;

/**
 * A cloud device's online state.
 */
public class UpCloudDeviceStatus {
    private boolean online;

    public UpCloudDeviceStatus(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
