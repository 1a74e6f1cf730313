package com.galdarix.uhome.usdk.api;

/**
 * Device types; ALL_TYPE matches every type where a type selects devices.
 */
public enum uSDKDeviceTypeConst {
    ALL_TYPE(0),
    UNKNOWN(1),
    COMMERCIAL_AIRCONDITION(2);

    private final int value;

    uSDKDeviceTypeConst(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
