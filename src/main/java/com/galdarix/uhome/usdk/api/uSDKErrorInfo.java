package com.galdarix.uhome.usdk.api;

/**
 * The result of one device command, as carried by its result event.
 */
public class uSDKErrorInfo {
    public uSDKErrorConst errorConst;
}
