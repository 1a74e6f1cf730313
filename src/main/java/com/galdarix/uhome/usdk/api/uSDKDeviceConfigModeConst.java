package com.galdarix.uhome.usdk.api;

/**
 * How a new device gets the network credentials: broadcast (smart-config) or through its own
 * access point (soft-AP).
 */
public enum uSDKDeviceConfigModeConst {
    CONFIG_MODE_SMARTCONFIG,
    CONFIG_MODE_SOFTAP
}
