/*
 * Runs one device command on a background thread. The constructor captures the device's
 * UpSdkProtocol and cloud MAC, doInBackground sends the command map through execDeviceOperation,
 * and onPostExecute passes the resulting UpDeviceResult to the callback. When
 * isRollbackAfterFailed is set and the result is not OK, the background step reloads and
 * reanalyses the device's attributes and status. The post-execute step then fires the
 * device-change callback on the thread AsyncTask delivers results to. The same test appears in
 * both steps, so the heavy refresh runs off the main thread while the notification is delivered on
 * it.
 */
package com.galdarix.uhome.updevice.device;

import android.os.AsyncTask;

import com.galdarix.uhome.updevice.UpDeviceError;
import com.galdarix.uhome.updevice.UpDeviceLog;
import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 异步执行设备命令的实现类，在子线程中执行设备命令。
 * <p>
 *    执行失败且设置了 isRollbackAfterFailed 时，会刷新设备属性数据，<br>
 *    并在执行结束后回调设备变化。
 * </p>
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess"})
public class UpCommandAsyncTask extends AsyncTask<Void, Void, UpDeviceResult> {

    private static final String TAG = UpCommandAsyncTask.class.getSimpleName();

    private final UpDevice device;
    private final String mac;
    private final UpSdkProtocol sdk;
    private final LinkedHashMap<String, String> commandMap;
    private final String groupCommandName;
    private final boolean isRollbackAfterFailed;
    private final UpExecOperationResultCallBack callback;

    public UpCommandAsyncTask(UpDevice device, LinkedHashMap<String, String> commandMap,
                               String groupCommandName, boolean isRollbackAfterFailed,
                               UpExecOperationResultCallBack callback) {

        this.device = device;
        // sdk and mac are read once, here. The MAC sent with the command comes from
        // getCloudDevice(), while the log lines use device.getMac().
        this.sdk = device.getSdkProtocol();
        this.mac = device.getCloudDevice().getMac();
        this.commandMap = commandMap;
        this.groupCommandName = groupCommandName;
        this.isRollbackAfterFailed = isRollbackAfterFailed;
        this.callback = callback;
        UpDeviceLog.d(TAG, "init: mac = " + device.getMac() +
                " this = " + this);
    }

    /**
     * 获取设置的设备命令对象。
     *
     * @return 设备命令集合。
     */
    @SuppressWarnings("WeakerAccess")
    public Map<String, String> getCommandMap() {
        // Returns the same map object the constructor received, not a copy, so a change made
        // through it before doInBackground runs alters the command that is sent.
        return commandMap;
    }

    /**
     * 获取组命令名称。
     *
     * @return 组命令名称。
     */
    public String getGroupCommandName() {
        return groupCommandName;
    }

    @Override
    protected UpDeviceResult doInBackground(Void... params) {
        UpDeviceLog.d(TAG, "doInBackground: " +
                        "BEFORE sdk.execDeviceOperation ..." +
                        "\n mac = " + device.getMac() +
                        " isRollbackAfterFailed = " + isRollbackAfterFailed +
                        "\n commandMap = " + commandMap +
                        "\n groupCommandName = " + groupCommandName +
                        "\n callback = " + callback +
                        "\n this = " + this);
        // Blocks the background thread until the protocol call returns. The result is used without
        // a null check, since getError() is called on it below.
        UpDeviceResult result = sdk.execDeviceOperation(commandMap, groupCommandName, mac);
        UpDeviceLog.d(TAG, "doInBackground: " +
                        "AFTER sdk.execDeviceOperation ..." +
                        "\n mac = " + device.getMac() +
                        "\n result = " + result +
                        "\n this = " + this);

        // Any of TIMEOUT, INVALID or FAIL counts as failure here. A result mapped to OK never
        // triggers the rollback, even when its description shows a report code.
        if (isRollbackAfterFailed && result.getError() != UpDeviceError.OK) {
            UpDeviceLog.d(TAG, "doInBackground: " +
                            "rollback attributes data ..." +
                            "\n mac = " + device.getMac() +
                            "\n this = " + this);
            // The attribute map is refreshed first, the change analysis then runs on the refreshed
            // map, and the status step comes last.
            device.refreshAttributeMap();
            device.analysisDeviceAttributesChangeData(device.getAttributeMap());
            device.analysisDeviceStatus();
        }
        return result;
    }

    @Override
    protected void onPostExecute(UpDeviceResult result) {
        // Repeats the background test exactly, so the device-change callback fires only when the
        // refresh above has run.
        if (isRollbackAfterFailed && result.getError() != UpDeviceError.OK) {
            device.invokeDeviceChangeCallback();
        }
        // With a null callback the result is dropped after any rollback notification.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
