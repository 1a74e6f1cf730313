/*
 * Runnable that pushes one device's alarms into the web page. UpDevicePlugin.onDeviceAlarm posts
 * it to the activity's UI thread. It turns the device and the alarm list into JSON and calls the
 * page's publishDeviceAlarm with the MAC, the device object and the alarm array. A missing web
 * view or device is logged and nothing is sent.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice;

import static com.galdarix.uhome.uphybrid.log.HybridLogger.logger;

import android.util.Log;

import com.galdarix.uhome.uphybrid.plugin.updevice.util.DeviceJsonConverter;
import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;

import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责在UiThread中把device告警的通知发送到H5
 */
public class DeviceAlarmReporter implements Runnable {

    private final CordovaWebView webView;
    private final UpDevice device;
    private List<UpSdkDeviceAlarm> alarmList;

    DeviceAlarmReporter(CordovaWebView webView, UpDevice device, List<UpSdkDeviceAlarm> alarmList) {
        this.webView = webView;
        this.device = device;
        this.alarmList = alarmList;
    }

    @Override
    public void run() {
        // alarmList is not checked here; it is handed to toAlarmsJson as it is.
        if (this.webView == null || this.device == null) {
            logger.warning("Can not report device alarm. webView=" + webView + ", device=" + this.device);
            return;
        }

        try {
            final JSONObject deviceJson = DeviceJsonConverter.toDeviceJson(this.device);
            final JSONArray alarms = DeviceJsonConverter.toAlarmsJson(this.alarmList);
            // Builds a call such as javascript:publishDeviceAlarm('<mac>', {...}, [...]). The MAC
            // goes inside single quotes, and the JSON values are inlined as literals.
            webView.loadUrl("javascript:publishDeviceAlarm('" + this.device.getMac() + "', " + deviceJson + ", " + alarms + ")");
        } catch (JSONException e) {
            // When conversion fails, only a warning is logged and the page receives nothing for
            // this alarm.
            logger.warning("report device alarm error: " + Log.getStackTraceString(e));
        }
    }
}
