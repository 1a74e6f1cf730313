/*
 * Runnable that UpDevicePlugin.onDeviceChange posts to the UI thread to tell the page that a
 * device changed. It calls publishDeviceChange with the device MAC and the device as JSON, and
 * logs rather than sends when the web view or device is missing or conversion fails.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice;

import static com.galdarix.uhome.uphybrid.log.HybridLogger.logger;

import android.util.Log;

import com.galdarix.uhome.uphybrid.plugin.updevice.util.DeviceJsonConverter;
import com.galdarix.uhome.updevice.device.UpDevice;

import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责在UiThread中把device变化的通知发送到H5
 */
class DeviceChangeReporter implements Runnable {
	
	private final CordovaWebView webView;
	private final UpDevice device;
	
	DeviceChangeReporter(CordovaWebView webView, UpDevice device) {
		this.webView = webView;
		this.device = device;
	}

	@Override
    public void run() {
    	if (this.webView == null || this.device == null) {
			logger.warning("Can not report device change. webView=" + webView + ", device=" + this.device);
    		return;
    	}

    	try {
			final JSONObject deviceJson = DeviceJsonConverter.toDeviceJson(this.device);
			// Produces javascript:publishDeviceChange('<mac>', {...}), with the device JSON
			// inlined as a literal.
			webView.loadUrl("javascript:publishDeviceChange('" + this.device.getMac() + "', " + deviceJson + ")");
		} catch (JSONException e) {
			logger.warning("report device change error: " + Log.getStackTraceString(e));
		}
    }
}
