/*
 * Pairs each wrapper log level with an SDK level, and convert2uSDKLogLevelConst returns it; only
 * DEBUG lets the SDK log write its info lines.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;

/**
 * Log levels, each wrapping the SDK's.
 */
public enum UpSdkLogLevelConst {
    DEBUG(uSDKLogLevelConst.USDK_LOG_DEBUG),
    ERROR(uSDKLogLevelConst.USDK_LOG_ERROR);

    private final uSDKLogLevelConst uSdkEnum;

    UpSdkLogLevelConst(uSDKLogLevelConst uSdkEnum) {
        this.uSdkEnum = uSdkEnum;
    }

    public uSDKLogLevelConst convert2uSDKLogLevelConst() {
        return uSdkEnum;
    }
}
