/*
 * Wraps a Cordova CallbackContext so a proxy can answer with plain values. Every reply is sent as
 * a DeviceProxyError JSON object with retCode, retInfo and retData. success picks the path by the
 * runtime type of its argument. Devices are converted to JSON first, and any other value rides as
 * data on the shared OK constant. Because OK is a single enum instance whose data is mutable,
 * setting the data and serializing it are done together inside a lock on that constant.
 * toJsonObject then clears the data again.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice;

import com.galdarix.uhome.uphybrid.plugin.updevice.util.DeviceJsonConverter;
import com.galdarix.uhome.updevice.device.UpDevice;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装回调对象(简化插件和代理之间的回调)
 */
public class DeviceProxyCallback<T> {
	
	private final CallbackContext callbackContext;
	
	DeviceProxyCallback(CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
	}

	public void success(T retData) {
		// A DeviceProxyError passed here, even a failure code, is still delivered through the
		// success callback with that code.
		if (retData instanceof DeviceProxyError) {
			this.sendProxyError((DeviceProxyError) retData);
		} else if (retData instanceof UpDevice) {
			this.sendDevice((UpDevice) retData);
		} else if (retData instanceof UpDevice[]) {
			this.sendDevices((UpDevice[]) retData);
		} else {
			// Covers every other type, null included. The value becomes retData under OK, and null
			// becomes JSON null.
			final DeviceProxyError deviceProxyError = DeviceProxyError.OK;
			synchronized (deviceProxyError) {
				deviceProxyError.setData(retData);
				callbackContext.success(deviceProxyError.toJsonObject());
			}
		}
	}
	
	private void sendProxyError(DeviceProxyError error) {
		callbackContext.success(error.toJsonObject());
	}
	
	private void sendDevice(UpDevice device) {
		try {
			final JSONObject deviceJson = DeviceJsonConverter.toDeviceJson(device);
			
			// A null device JSON is reported through the error callback as DEVICE_NOT_EXIST
			// instead of as OK.
			if (null == deviceJson) {
				this.callbackContext.error(DeviceProxyError.DEVICE_NOT_EXIST.toJsonObject());
			} else {
				final DeviceProxyError deviceProxyError = DeviceProxyError.OK;
				synchronized (deviceProxyError) {
					deviceProxyError.setData(deviceJson);
					callbackContext.success(deviceProxyError.toJsonObject());
				}
			}
		} catch (JSONException e) {
			this.callbackContext.error(DeviceProxyError.OBJ2JSON_FAIL.toJsonObject());
		}
	}
	
	private void sendDevices(UpDevice[] devices) {
		try {
			final JSONArray devicesJson = DeviceJsonConverter.toDevicesJson(devices);
			
			final DeviceProxyError deviceProxyError = DeviceProxyError.OK;
			synchronized (deviceProxyError) {
				deviceProxyError.setData(devicesJson);
				callbackContext.success(deviceProxyError.toJsonObject());
			}
		} catch (JSONException e) {
			this.callbackContext.error(DeviceProxyError.OBJ2JSON_FAIL.toJsonObject());
		}
	}

	public void error(DeviceProxyError retCode) {
		// A null code is reported as UNKNOWN, so the JavaScript side always receives a retCode.
		if (null == retCode) retCode = DeviceProxyError.UNKNOWN;
		callbackContext.error(retCode.toJsonObject());
	}

}
