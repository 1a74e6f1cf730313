package com.galdarix.uhome.usdk.api;

/**
 * How a device is reached: on the local network or through the cloud.
 */
public enum uSDKDeviceNetTypeConst {
    NET_LOCAL(0),
    NET_REMOTE(1);

    private final int value;

    uSDKDeviceNetTypeConst(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
