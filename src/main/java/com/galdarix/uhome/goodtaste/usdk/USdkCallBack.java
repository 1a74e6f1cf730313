/*
 * Callback through which asynchronous uSDK operations deliver their uSDKErrorConst result.
 */
package com.galdarix.uhome.goodtaste.usdk;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

/**
 * 用于异步操作USdk的回调
 */
public interface USdkCallBack {
    void onResult(uSDKErrorConst result);
}
