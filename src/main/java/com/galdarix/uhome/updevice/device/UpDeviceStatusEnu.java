package com.galdarix.uhome.updevice.device;

/**
 * The app's own state of a device, set by a device class from its data.
 */
public enum UpDeviceStatusEnu {
    OFFLINE
}
