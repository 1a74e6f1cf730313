/*
 * Provides a device type whose overridden hooks do nothing except log a debug line with the
 * device's MAC and the method name. On UpCommandAsyncTask's rollback path, the two analysis calls
 * reach these overrides, so for this type a failed command refreshes the attribute map and then
 * only logs.
 */
package com.galdarix.uhome.updevice.device;

import android.content.Context;

import com.galdarix.uhome.updevice.UpDeviceLog;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAttribute;

import java.util.List;
import java.util.Map;

/**
 * 本类是通用设备对象实现类，该类继承 {@link UpDevice}，<br>
 * 其方法不做任何处理，只输出日志。
 */
public class UpCommonDevice extends UpDevice {

    private static final String TAG = UpCommonDevice.class.getSimpleName();
    /**
     * The first %s takes the MAC and the second takes the method name. For example,
     * queryDeviceAttributes logs "The method 'queryDeviceAttributes' does nothing." after the MAC.
     */
    private static final String LOG_TEXT = "This is a common device with mac = %s." +
            " The method '%s' does nothing.";

    public UpCommonDevice(UpSdkProtocol sdkProtocol, UpCloudDevice cloudDevice,
                          Context context) {

        super(sdkProtocol, cloudDevice, context);
        // getMac() runs after super() returns, so it reflects whatever the UpDevice constructor
        // set up from cloudDevice.
        UpDeviceLog.d(TAG, "This is a common device with mac = " + getMac() +
                ". The class does nothing.");
    }


    @Override
    public void queryDeviceAttributes() {
        UpDeviceLog.d(TAG, String.format(LOG_TEXT, getMac(), "queryDeviceAttributes"));
    }

    @Override
    public void disarmTheAlarm() {
        UpDeviceLog.d(TAG, String.format(LOG_TEXT, getMac(), "disarmTheAlarm"));
    }

    @Override
    protected void analysisAlarmsData(List<UpSdkDeviceAlarm> alarms) {
        UpDeviceLog.d(TAG, String.format(LOG_TEXT, getMac(), "analysisAlarmsData"));
    }

    /**
     * Leaves the given attribute map unread, so changes passed in by the rollback path produce no
     * device-specific handling.
     */
    @Override
    protected void analysisDeviceAttributesChangeData(Map<String, UpSdkDeviceAttribute> attributeSet) {
        UpDeviceLog.d(TAG, String.format(LOG_TEXT, getMac(), "analysisDeviceAttributesChangeData"));
    }

    @Override
    protected void analysisDeviceStatus() {
        UpDeviceLog.d(TAG, String.format(LOG_TEXT, getMac(), "analysisDeviceStatus"));
    }
}
