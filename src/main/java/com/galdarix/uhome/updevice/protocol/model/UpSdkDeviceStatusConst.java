/*
 * Enum mirroring four uSDK device statuses one-to-one. Each constant stores its uSDK counterpart,
 * so converting to uSDK is a plain field read. The static lookup maps back the other way with a
 * switch.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

public enum UpSdkDeviceStatusConst {
    
    OFFLINE(uSDKDeviceStatusConst.STATUS_OFFLINE), ONLINE(
            uSDKDeviceStatusConst.STATUS_ONLINE), READY(
            uSDKDeviceStatusConst.STATUS_READY), UNAVAILABLE(
            uSDKDeviceStatusConst.STATUS_UNAVAILABLE);
            
    public uSDKDeviceStatusConst convert2uSDKDeviceStatusConst() {
        return uSdkEnum;
    }
    
    public static UpSdkDeviceStatusConst getFromUSdkDevieStatusConst(
            uSDKDeviceStatusConst uSDKDeviceStatus) {
        UpSdkDeviceStatusConst deviceStatus = null;
        // A null argument throws NullPointerException in the switch. Any uSDK status not listed
        // falls to default and returns null, for example STATUS_READY maps to READY but an
        // unlisted value maps to null.
        switch (uSDKDeviceStatus) {
            case STATUS_OFFLINE:
                deviceStatus = OFFLINE;
                break;
            case STATUS_ONLINE:
                deviceStatus = ONLINE;
                break;
            case STATUS_READY:
                deviceStatus = READY;
                break;
            case STATUS_UNAVAILABLE:
                deviceStatus = UNAVAILABLE;
                break;
            default:
                break;
        }
        return deviceStatus;
    }
    
    private UpSdkDeviceStatusConst(uSDKDeviceStatusConst uSdkEnum) {
        this.uSdkEnum = uSdkEnum;
    }
    
    private final uSDKDeviceStatusConst uSdkEnum;
    
}
