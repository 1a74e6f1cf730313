/*
 * Pairs each wrapper device type with the SDK type of the same name, and
 * convert2uSDKDeviceTypeConst returns it, so ALL_TYPE still matches every device in the SDK's list
 * filter.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;

/**
 * Device types, each wrapping the SDK's.
 */
public enum UpSdkDeviceTypeConst {
    ALL_TYPE(uSDKDeviceTypeConst.ALL_TYPE),
    UNKNOWN(uSDKDeviceTypeConst.UNKNOWN),
    COMMERCIAL_AIRCONDITION(uSDKDeviceTypeConst.COMMERCIAL_AIRCONDITION);

    private final uSDKDeviceTypeConst uSdkEnum;

    UpSdkDeviceTypeConst(uSDKDeviceTypeConst uSdkEnum) {
        this.uSdkEnum = uSdkEnum;
    }

    public uSDKDeviceTypeConst convert2uSDKDeviceTypeConst() {
        return uSdkEnum;
    }
}
