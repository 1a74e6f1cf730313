/*
 * Cordova plugin that lets page JavaScript drive devices through an IUpDeviceProxy. execute maps
 * each action name to a proxy method, and the proxy replies through a DeviceProxyCallback tied to
 * that call's CallbackContext. The plugin also acts as the change listener it passes on subscribe.
 * Device changes and alarms come back to it and are posted to the UI thread as reporter runnables
 * that call into the page. The proxy must be set through Manager.setUpDeviceProxy before
 * pluginInitialize runs, and onDestroy hands the same Manager back to the proxy.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice;

import static com.galdarix.uhome.uphybrid.log.HybridLogger.logger;

import android.content.Context;

import com.galdarix.uhome.uphybrid.plugin.updevice.util.DeviceJsonConverter;
import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.updevice.device.UpDeviceChangeNotificationCallBack;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;

import java.util.List;

import junit.framework.Assert;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class UpDevicePlugin extends CordovaPlugin implements UpDeviceChangeNotificationCallBack {
	
	private Context context;
	private IUpDeviceProxy proxy;
	
	public UpDevicePlugin(Context context) {
		this.context = context.getApplicationContext();
	}
	
	@Override
	protected void pluginInitialize() {
		// junit's Assert throws an AssertionFailedError here if no proxy has been set through the
		// Manager.
		Assert.assertNotNull("upDeviceProxy == null. You should set the proxy when enabling the UP_DEVICE feature.", this.proxy);
	}
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		logger.info("UpDevicePlugin execute native function: " + action);
		final DeviceProxyCallback<DeviceProxyError> callback = new DeviceProxyCallback<>(callbackContext);
		
		try {
			switch (action) {
				case "execDeviceOperation":
					this.proxy.execDeviceOperation(args.getString(0), DeviceJsonConverter.toStringMap(args.getJSONObject(1)), args.optString(2), callback);
					break;
					
				case "subscribeDeviceChange":
					// Passing this as the listener means the proxy's notifications arrive at
					// onDeviceChange and onDeviceAlarm below.
					this.proxy.subscribeDeviceChange(args.getString(0), this, callback);
					break;

				case "unsubscribeDeviceChange":
					this.proxy.unsubscribeDeviceChange(args.getString(0), this, callback);
					break;
					
				case "getDeviceInfo":
					// Device queries get callbacks typed to match the proxy's getDeviceInfo and
					// getDeviceList signatures; success still dispatches on the runtime type.
					final DeviceProxyCallback<UpDevice> cb1 = new DeviceProxyCallback<>(callbackContext);
					this.proxy.getDeviceInfo(args.getString(0), cb1);
					break;
					
				case "getDeviceList":
					final DeviceProxyCallback<UpDevice[]> cb2 = new DeviceProxyCallback<>(callbackContext);
					this.proxy.getDeviceList(cb2);
					break;
					
				default:
					logger.info("UpDevicePlugin not support this function: " + action + ". Abort.");
					callback.error(DeviceProxyError.FUNC_NOT_SUPPORT);
					break;
			}
			
		} catch (JSONException e) {
			logger.info("UpDevicePlugin illegal arguments. Abort.");
			callback.error(DeviceProxyError.ILLEGAL_ARGUMENT);
		}
		
		return true;
	}

	@Override
	public void onDestroy() {
		logger.info("UpDevicePlugin onDestroy.");
		// The null check lets destroy proceed even if setup never completed.
		if (this.proxy != null) this.proxy.onPluginDestroy(this.manager);
	}
	
	@Override
	public void onDeviceChange(UpDevice device) {
		// The report runs on the activity's UI thread rather than the calling thread, because it
		// drives the web view.
		DeviceChangeReporter deviceChangeReporter = new DeviceChangeReporter(this.webView, device);
		this.cordova.getActivity().runOnUiThread(deviceChangeReporter);
	}
	
	@Override
	public void onDeviceAlarm(List<UpSdkDeviceAlarm> list, UpDevice upDevice) {
		DeviceAlarmReporter deviceAlarmReporter = new DeviceAlarmReporter(this.webView,upDevice,list);
		this.cordova.getActivity().runOnUiThread(deviceAlarmReporter);
	}

	/**
	 * Created once with the plugin, so getManager always returns the same instance, which is also
	 * the one given to onPluginDestroy.
	 */
	private final Manager manager = new Manager();
	
	public Manager getManager() {
		return this.manager;
	}
	
	public class Manager {
		public UpDevicePlugin getPlugin() {
			return UpDevicePlugin.this;
		}
		public void setUpDeviceProxy(IUpDeviceProxy uhomeSdk) {
			// Rejects null so that pluginInitialize's own check cannot be passed with an unset
			// proxy.
			Assert.assertNotNull("The proxy cannot be NULL.", uhomeSdk);
			UpDevicePlugin.this.proxy = uhomeSdk;
		}
		public IUpDeviceProxy getUpDeviceProxy() {
			return UpDevicePlugin.this.proxy;
		}
		/**
		 * Returns the plugin itself, the same listener that execute passes to subscribe and
		 * unsubscribe.
		 */
		public UpDeviceChangeNotificationCallBack getDeviceChangeCallback() {
			return UpDevicePlugin.this;
		}
	}

}
