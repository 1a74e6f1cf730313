package com.galdarix.uhome.usdk.api;

/**
 * Lowest level the SDK log writes.
 */
public enum uSDKLogLevelConst {
    USDK_LOG_DEBUG,
    USDK_LOG_ERROR
}
