/*
 * Wraps an SDK error constant in an exception, using its text as the message and keeping the
 * constant for callers.
 */
package com.galdarix.uhome.goodtaste.exception;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

/**
 * sdk异常
 */
public class SdkException extends BaseException {
    /**
     * Being transient, this field is not serialized and comes back null after Java
     * deserialization.
     */
    private final transient uSDKErrorConst mSDKError;

    public SdkException(uSDKErrorConst sdkErrorConst) {
        // A null constant throws NullPointerException here.
        super(sdkErrorConst.toString());
        this.mSDKError = sdkErrorConst;
    }

    public uSDKErrorConst getSDKError() {
        return mSDKError;
    }
}
