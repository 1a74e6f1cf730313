package com.galdarix.uhome.goodtaste.usdk.exception;

import com.galdarix.uhome.goodtaste.exception.SdkException;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

/**
 * A device SDK call that failed with the given code.
 */
public class USdkException extends SdkException {
    public USdkException(uSDKErrorConst sdkErrorConst) {
        super(sdkErrorConst);
    }
}
