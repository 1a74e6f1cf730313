/*
 * Pairs each wrapper setup mode with one SDK mode, and convert2uSDKDeviceConfigModeConst returns
 * that fixed pairing, for example SOFTAP gives CONFIG_MODE_SOFTAP.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKDeviceConfigModeConst;

/**
 * Setup modes, each wrapping the SDK's.
 */
public enum UpSdkDeviceConfigModeConst {
    SMARTCONFIG(uSDKDeviceConfigModeConst.CONFIG_MODE_SMARTCONFIG),
    SOFTAP(uSDKDeviceConfigModeConst.CONFIG_MODE_SOFTAP);

    private final uSDKDeviceConfigModeConst uSdkEnum;

    UpSdkDeviceConfigModeConst(uSDKDeviceConfigModeConst uSdkEnum) {
        this.uSdkEnum = uSdkEnum;
    }

    public uSDKDeviceConfigModeConst convert2uSDKDeviceConfigModeConst() {
        return uSdkEnum;
    }
}
