package com.galdarix.uhome.usdk.api;

/**
 * Network state of a device.
 */
public enum uSDKDeviceStatusConst {
    STATUS_UNAVAILABLE(0),
    STATUS_OFFLINE(1),
    STATUS_ONLINE(2),
    STATUS_READY(3);

    private final int value;

    uSDKDeviceStatusConst(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state a cloud device's online flag stands for.
     */
    public static uSDKDeviceStatusConst getInstance(boolean online) {
        return online ? STATUS_ONLINE : STATUS_OFFLINE;
    }
}
