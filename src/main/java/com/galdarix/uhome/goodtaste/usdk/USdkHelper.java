/*
 * Wraps uSDKManager start, stop and log-level calls as static helpers. The SDK can be started
 * synchronously with a bounded number of attempts. It can also be started asynchronously on a
 * shared three-thread pool, with the result posted to a callback on the main looper through
 * runOnUiThread. stopSdk stops the SDK and clears the public sdkStarted flag.
 */
package com.galdarix.uhome.goodtaste.usdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * uSDK 调用助手
 *
 * 异步接口在子线程执行，结果在主线程回调
 */
public class USdkHelper {
    private static final String TAG = "USdkHelper";

    private static final int DEFAULT_RETRY_COUNT = 3;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final uSDKManager SDK_MANAGER = uSDKManager.getSingleInstance();
    /**
     * Async starts run here rather than on the caller's thread.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * Within this class only stopSdk writes the flag, clearing it whatever the stop result.
     */
    public static boolean sdkStarted = false; //sdk 启动状态标记

    /**
     * 是否开启 sdk debug 级别日志，关闭时为 error 级别
     */
    public static void setLog(boolean log) {
        if (log) {
            SDK_MANAGER.initLog(uSDKLogLevelConst.USDK_LOG_DEBUG, false);
        } else {
            SDK_MANAGER.initLog(uSDKLogLevelConst.USDK_LOG_ERROR, false);
        }
    }

    /**
     * 同步启动 uSDK，请在子线程使用
     *
     * @param ensureSuccessCount 最多启动尝试次数，失败时重试，至少启动一次
     * @return 启动结果
     */
    public static uSDKErrorConst startSdk(@NonNull Context context, int ensureSuccessCount) {
        uSDKErrorConst result;
        int count = 0;
        // The do-while always makes at least one attempt, even when ensureSuccessCount is zero or
        // negative. With a count of 3, two failures followed by RET_USDK_OK make three calls. If
        // all three attempts fail, the last error is returned.
        do {
            // The application context is passed to the SDK rather than the caller's context.
            result = SDK_MANAGER.startSDK(context.getApplicationContext());
            count += 1;
        } while (result != uSDKErrorConst.RET_USDK_OK && count < ensureSuccessCount);
        return result;
    }

    /**
     * 异步启动 uSDK，默认最多尝试3次
     *
     * @param callBack 启动结果回调
     */
    public static void startSdk(@NonNull Context context, USdkCallBack callBack) {
        // Makes up to DEFAULT_RETRY_COUNT attempts, which is three.
        startSdk(context, DEFAULT_RETRY_COUNT, callBack);
    }

    /**
     * 异步启动 uSDK
     *
     * @param ensureSuccessCount 最多启动尝试次数
     * @param callBack           启动结果回调
     */
    public static void startSdk(@NonNull final Context context, final int ensureSuccessCount, final USdkCallBack callBack) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The blocking overload runs on the pool thread, and only the final result is
                // posted back.
                final uSDKErrorConst result = startSdk(context, ensureSuccessCount);
                runOnUiThread(result, callBack);
            }
        });
    }

    /**
     * 停止 uSDK
     */
    public static uSDKErrorConst stopSdk() {
        // The flag is cleared even when the stop reports an error.
        uSDKErrorConst result = SDK_MANAGER.stopSDK();
        sdkStarted = false;
        return result;
    }

    static void runOnUiThread(final uSDKErrorConst result, final USdkCallBack callBack) {
        // A null callback means the result is discarded and nothing is posted.
        if (callBack != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onResult(result);
                }
            });
        }
    }

}
