package com.galdarix.uhome.updevice.device;

/**
 * The app's own deletion state of a device; no state is named by the code yet.
 */
public enum UpDeviceDeleteStatusEnu {
}
