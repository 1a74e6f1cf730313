package com.galdarix.uhome.updevice.protocol.model;

/**
 * How a device is reached, as the SDK's uSDKDeviceNetTypeConst.
 */
public enum UpSdkDeviceNetTypeConst {
    NET_LOCAL,
    NET_REMOTE
}
