/*
 * Drives Wi-Fi provisioning of appliances through the uSDK device manager in one of two modes, and
 * reports progress, success and failure to a ConfigListener by posting through configHandler. In
 * soft-AP mode the helper gives the SDK the network credentials and then waits. Device-list
 * results arrive through onDeviceResult, and a countdown timer reports the remaining seconds and
 * polls the device list once more near the end. In SmartConfig V2 mode a pool thread blocks in a
 * single SDK call, and that call's outcome is reported directly. The isConfig flag allows only one
 * run to start at a time, and resultNotified makes the device-list callback and the final poll
 * report a run's success only once between them.
 */
package com.galdarix.uhome.goodtaste.usdk;

import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.goodtaste.usdk.exception.TimeoutException;
import com.galdarix.uhome.goodtaste.usdk.exception.USdkException;
import com.galdarix.uhome.goodtaste.usdk.handler.DeviceConfigHandler;
import com.galdarix.uhome.goodtaste.usdk.handler.DeviceFilter;
import com.galdarix.uhome.goodtaste.usdk.handler.Subscriber;
import com.galdarix.uhome.usdk.api.APSmartConfigResult;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigModeConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备配置助手
 */
public class DeviceConfigHelper implements Subscriber {
    private static final String TAG = "DeviceConfigHelper";
    /**
     * Static fixed pool of three threads shared by every helper instance. Async starts, stops and
     * AP-list refreshes all queue here, and a blocking SmartConfig V2 start holds one thread for
     * up to its whole timeout.
     */
    private static ExecutorService threadPool;
    /**
     * Also the full length of the countdown timer. SmartConfig V2 hands the SDK 500 ms less, so
     * the SDK call normally returns before the timer finishes.
     */
    private final int timeout; //配置超时时间 ms
    private final DeviceFilter deviceFilter; //配置成功通知设备过滤器
    public static final int CONFIG_MODE_SOFTAP = 1; //ap配网
    public static final int CONFIG_MODE_SMARTCONFIG = 2; //smartConfig配网
    private final boolean logEnable;

    final uSDKDeviceManager deviceManager;
    final DeviceConfigHandler configHandler;
    final int configMode;

    ConfigListener configListener; //配置回调

    /**
     * Set by a start's compareAndSet and cleared by stopConfig() or when the SmartConfig V2 call
     * returns. While it is true, a second start returns silently and device results are accepted.
     */
    private AtomicBoolean isConfig = new AtomicBoolean(false); //配置中标记
    /**
     * Reset at the start of each run. The first success path to flip it to true is the only one
     * that stops the run and notifies.
     */
    private final AtomicBoolean resultNotified = new AtomicBoolean(false); //本次配置结果已通知标记
    private CountDownTimer timer; //配置超时timer
    /**
     * In soft-AP mode this holds the SDK's config info, whose MAC is used to pick the configured
     * device out of device lists. It is null when idle, and then no MAC filtering happens.
     */
    private uSDKDeviceConfigInfo configInfo = null; //配置对象

    static {
        threadPool = Executors.newFixedThreadPool(3);
    }

    private DeviceConfigHelper(Builder builder) {
        timeout = builder.timeout;
        deviceFilter = builder.deviceFilter;
        configMode = builder.configMode;
        logEnable = builder.logEnable;
        DeviceConfigHandler.isLog = logEnable;
        configHandler = new DeviceConfigHandler();
        configHandler.setDeviceFilter(deviceFilter);
        configHandler.subscribeDeviceConfigResult(this);
        // Soft-AP only: device-list changes reach configHandler through this subscription, made
        // here and renewed on each soft-AP start, since stopConfig() unsubscribes it.
        if (configMode == CONFIG_MODE_SOFTAP) {
            uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(configHandler, uSDKDeviceTypeConst.ALL_TYPE);
        }
        deviceManager = uSDKDeviceManager.getSingleInstance();
    }


/*------------------------------------- 配置结果回调 ------------------------------------------*/

    @Override
    public void onDeviceResult(List<uSDKDevice> uSDKDevices) {
        // Results that arrive while no run is active are dropped.
        if (isConfig.get()) {
            List<uSDKDevice> result = new ArrayList<>();
            // Every device whose MAC matches is kept, not just one. If configInfo is null, or the
            // mode is SmartConfig, the else branch takes all devices as given.
            if (configMode == CONFIG_MODE_SOFTAP && configInfo != null) { //过滤softap方式配置的设备，只取mac一致的一个
                for (uSDKDevice device : uSDKDevices) {
                    if (device.getDeviceMac().equals(configInfo.getMac())) {
                        result.add(device);
                    }
                }
            } else {
                result.addAll(uSDKDevices);
            }
            // Only the first successful result of a run passes the compareAndSet. stopConfig(null)
            // runs asynchronously on the pool, so the listener can receive success before the SDK
            // stop finishes.
            if (result.size() > 0 && resultNotified.compareAndSet(false, true)) {
                stopConfig(null);
                notifyConfigSuccess(result);
            }
        }

    }

/*------------------------------------- 配置控制 ------------------------------------------*/

    /**
     * 设置配置回调监听
     */
    public void setConfigListener(ConfigListener configListener) {
        this.configListener = configListener;
    }

    /**
     * 异步开始配置
     */
    public void startConfig(final String ssid, final String pwd) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    syncStartConfig(ssid, pwd);
                } catch (final Exception e) {
                    configHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyConfigFailed(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 同步开始配置，耗时操作需在子线程调用
     */
    public void syncStartConfig(String ssid, String pwd) throws Exception {
        // Empty credentials are only logged, and configuration still proceeds with them.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            Log.e(TAG, "ssid or pwd is empty!");
        }
        if (configMode == CONFIG_MODE_SOFTAP) {
            doSoftApConfig(ssid, pwd);
        } else {
            doSmartConfigV2(ssid, pwd, timeout);
        }
    }

    /**
     * 停止配置 异步方式 执行结果在回调中
     */
    public void stopConfig(final USdkCallBack callBack) {
        // Runs the synchronous stopConfig() on the pool and posts its result through
        // configHandler. A null callback just discards the result, which is how the internal
        // success and timeout paths call it.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final uSDKErrorConst result = stopConfig();
                configHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 停止配置 同步方式
     */
    public uSDKErrorConst stopConfig() {
        uSDKErrorConst result;
        // Stopping an idle helper does nothing and reports RET_USDK_OK, so repeated or late stops
        // are harmless.
        if (!isConfig.get()) {
            result = uSDKErrorConst.RET_USDK_OK;
        } else {
            if (logEnable) {
                Log.d(TAG, "stopConfig");
            }
            // The flag is cleared first so that device results arriving during the rest of the
            // teardown are ignored by onDeviceResult.
            isConfig.set(false);
            configInfo = null;
            // This drops the device-list subscription in either mode, which is why doSoftApConfig
            // subscribes again each time it starts.
            uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
            stopTimer();
            result = deviceManager.stopDeviceConfig();
            if (result != uSDKErrorConst.RET_USDK_OK) {
                Log.e(TAG, "stopConfig result is " + result);
            }
        }
        return result;
    }

    /**
     * 异步刷新ap列表
     */
    public void refreshApList(final ApListListener listener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Without a listener nothing is queried. If the SDK returns no config info, the
                // listener receives an empty list.
                if (listener != null) {
                    final List apList;
                    uSDKDeviceConfigInfo deviceConfigInfo = deviceManager.getDeviceConfigInfo();
                    if (deviceConfigInfo != null) {
                        apList = deviceConfigInfo.getAplist();
                    } else {
                        apList = new ArrayList<>();
                    }
                    configHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(apList);
                        }
                    });
                }
            }
        });
    }

/*------------------------------------- 状态检测 ------------------------------------------*/

    /**
     * 判断当前是否正在配置
     */
    public boolean isConfig() {
        return isConfig.get();
    }

/*------------------------------------- 复建builder ------------------------------------------*/

    /**
     * 复建{@code DeviceConfigHelper} 与 当前配置属性相同
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * {@code DeviceConfigHelper} 的构建类
     */
    public static final class Builder {
        int timeout;
        DeviceFilter deviceFilter;
        int configMode;
        boolean logEnable = false;

        public Builder() {
            // Default is 601,000 ms.
            timeout = 10 * 60 * 1000 + 1000; //10分钟再加1秒
            deviceFilter = null;
            configMode = CONFIG_MODE_SMARTCONFIG;
            logEnable = false;
        }

        /**
         * Copies every setting from an existing helper, so newBuilder() can derive a modified
         * copy.
         */
        private Builder(DeviceConfigHelper configHelper) {
            timeout = configHelper.timeout;
            deviceFilter = configHelper.deviceFilter;
            configMode = configHelper.configMode;
            logEnable = configHelper.logEnable;
        }

        /**
         * 添加配置超时的时间，默认是{@code 601} 秒.
         */
        public Builder setTimeout(long timeout, TimeUnit unit) {
            // Zero is accepted. Examples: 1 microsecond converts to 0 ms while the input is above
            // 0, so it is rejected as too small. 30 days is 2,592,000,000 ms, which exceeds
            // Integer.MAX_VALUE, so it is rejected as too large.
            if (timeout < 0) throw new IllegalArgumentException("timeout < 0");
            if (unit == null) throw new IllegalArgumentException("unit == null");
            long millis = unit.toMillis(timeout);
            if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("Timeout too large.");
            if (millis == 0 && timeout > 0) throw new IllegalArgumentException("Timeout too small.");
            this.timeout = (int) millis;
            return this;
        }

        /**
         * 配置设备过滤器
         */
        public Builder setDeviceFilter(DeviceFilter filter) {
            this.deviceFilter = filter;
            return this;
        }

        /**
         * 设置配置模式 默认为 SMART-CONFIG
         */
        public Builder setConfigMode(@ConfigMode int configMode) {
            this.configMode = configMode;
            return this;
        }

        public Builder setLogEnable(boolean log) {
            logEnable = log;
            return this;
        }

        /**
         * 构建 {@code DeviceConfigHelper} 对象
         */
        public DeviceConfigHelper build() {
            return new DeviceConfigHelper(this);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONFIG_MODE_SOFTAP, CONFIG_MODE_SMARTCONFIG})
    public @interface ConfigMode {
    }


/*------------------------------------- 部分配置操作方法 ------------------------------------------*/

    private void doSoftApConfig(String ssid, String pwd) throws USdkException {
        // A start while another run is active returns without error or callback.
        if (!isConfig.compareAndSet(false, true)) {
            return;
        }
        resultNotified.set(false);
        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(configHandler, uSDKDeviceTypeConst.ALL_TYPE);
        if (logEnable) {
            Log.d(TAG, "doSoftApConfig ssid=" + ssid);
        }
        // The timer starts before the SDK call, so the failure branch below must stop it again.
        startTimer();
        configHandler.setupCacheDevice();

        uSDKDeviceConfigModeConst configMode = uSDKDeviceConfigModeConst.CONFIG_MODE_SOFTAP;
        configInfo = deviceManager.getDeviceConfigInfo();
        // If the SDK returns no config info, null is passed on to setDeviceConfigInfo and no MAC
        // filtering is possible later.
        if (configInfo != null) {
            configInfo.setMainGatewayPort(56801);
            configInfo.setApSid(ssid);
            configInfo.setApPassword(pwd);
        }
        uSDKErrorConst result = deviceManager.setDeviceConfigInfo(configMode, false, configInfo);
        // On failure the run flag and timer are reset and the exception propagates. When started
        // through startConfig, it becomes an onConfigFailed callback.
        if (result != uSDKErrorConst.RET_USDK_OK) {
            Log.e(TAG, "doSoftApConfig result = " + result);
            isConfig.set(false);
            stopTimer();
            throw new USdkException(result);
        } else {
            isConfig.set(true);
            if (logEnable) {
                Log.d(TAG, "doSoftApConfig result = " + result);
            }
        }
    }

    /**
     * 执行smartConfig配置
     */
    private uSDKErrorConst doSmartConfig(String ssid, String pwd) {
        uSDKDeviceConfigModeConst configMode = uSDKDeviceConfigModeConst.CONFIG_MODE_SMARTCONFIG;
        configInfo = new uSDKDeviceConfigInfo();
        configInfo.setApSid(ssid);
        configInfo.setApPassword(pwd);
        return deviceManager.setDeviceConfigInfo(configMode, false, configInfo);
    }

    /**
     * 执行smartConfig配置 V2
     */
    private void doSmartConfigV2(String ssid, String pwd, int timeout) {
        if (!isConfig.compareAndSet(false, true)) {
            return;
        }
        resultNotified.set(false);
        if (logEnable) {
            Log.d(TAG, "doSmartConfigV2 ssid=" + ssid);
        }
        startTimer();
        configInfo = new uSDKDeviceConfigInfo();
        configInfo.setApSid(ssid);
        configInfo.setApPassword(pwd);
        // Blocks until the SDK finishes. With the default 601,000 ms timeout the SDK gets 600,500
        // ms.
        APSmartConfigResult result = deviceManager.setSmartConfigV2(null, configInfo, timeout - 500);
        // The run ends here whatever the outcome, so a later stopConfig() becomes a no-op.
        isConfig.set(false);
        stopTimer();
        // Success needs both a returned device and RET_USDK_OK. Anything else is reported as a
        // USdkException carrying the SDK error.
        if (result.getDevice() != null && result.getResult_error() == uSDKErrorConst.RET_USDK_OK) { //配置成功
            if (logEnable) {
                Log.d(TAG, "doSmartConfigV2 success! device =" + result.getDevice());
            }
            notifyConfigSuccess(Collections.singletonList(result.getDevice()));
        } else { //配置失败
            Log.e(TAG, "doSmartConfigV2 result = " + result.getResult_error());
            notifyConfigFailed(new USdkException(result.getResult_error()));
        }
    }

/*------------------------------------- 计时与结果通知 ------------------------------------------*/

    private void startTimer() {
        stopTimer();
        // Counts down the whole configured timeout in 1000 ms ticks.
        timer = new CountDownTimer(timeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress, and the final soft-AP poll, happen only when a listener is set.
                if (configListener != null) {
                    // Remaining time is truncated to whole seconds, so 5999 ms reports 5.
                    int timeout = (int) (millisUntilFinished / 1000);
                    configListener.onProgress(timeout);
                    if (timeout == 5 && configMode == CONFIG_MODE_SOFTAP) { //剩余5秒时最终查找一次设备 防止漏报
                        finalFindDevices();
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the helper stops the run and reports a TimeoutException
                // through the listener.
                Log.e(TAG, "device config timeout!");
                stopConfig(null);
                notifyConfigFailed(new TimeoutException("device config timeout"));
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    final void finalFindDevices() {
        uSDKDeviceManager manager = uSDKDeviceManager.getSingleInstance();
        List<uSDKDevice> devices = manager.getDeviceList();
        List<uSDKDevice> result = new ArrayList<>();
        // The configured device filter is applied before the status and MAC checks.
        devices = DeviceConfigHandler.filterDevices(deviceFilter, devices);
        for (uSDKDevice device : devices) {
            // Only online or ready devices count as found.
            if (device.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE
                    || device.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
                if (configMode == CONFIG_MODE_SOFTAP && configInfo != null) {
                    if (device.getDeviceMac().equals(configInfo.getMac())) {
                        result.add(device);
                    }
                } else {
                    result.add(device);
                }
            }
        }
        if (result.size() > 0) {
            if (logEnable) {
                Log.d(TAG, "final find device succeed! result = " + result.toString());
            }
            // The success flag is checked only after a match. If onDeviceResult already reported
            // this run, the poll stops here.
            if (!resultNotified.compareAndSet(false, true)) {
                return;
            }
            stopConfig(null);
            notifyConfigSuccess(result);
        } else {
            Log.e(TAG, "final find device failed!");
        }
    }

    /**
     * Results are dropped when no listener is set, and are otherwise delivered by posting through
     * configHandler.
     */
    private void notifyConfigSuccess(final List<uSDKDevice> devices) {
        if (configListener != null) {
            configHandler.post(new Runnable() {
                @Override
                public void run() {
                    configListener.onConfigResult(devices);
                }
            });
        }
    }

    /**
     * Like notifyConfigSuccess, this drops the error when no listener is set.
     */
    final void notifyConfigFailed(final Throwable e) {
        if (configListener != null) {
            configHandler.post(new Runnable() {
                @Override
                public void run() {
                    configListener.onConfigFailed(e);
                }
            });
        }
    }
}
