// Stand-in for the Alibaba sign-in SDK, whose service can't be had: its start always fails.
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;

public class AlibabaSDK {

    public static void asyncInit(Context context, InitResultCallback callback) {
        callback.onFailure(-1, "The Alibaba SDK is not available");
    }
}
