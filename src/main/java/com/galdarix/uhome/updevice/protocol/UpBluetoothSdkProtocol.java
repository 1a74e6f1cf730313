/*
 * Implements UpSdkProtocol with bodies that hold no logic: every method with a return type returns
 * null, and every void method returns without doing anything. No state is kept, so calls may come
 * in any order, and repeated subscribe or unsubscribe calls have no effect. Callers that use a
 * returned UpDeviceResult, device list, attribute map, alarm list or status must check it for null
 * first when this implementation is the one in use.
 */
package com.galdarix.uhome.updevice.protocol;

import android.content.Context;
import android.os.Handler;

import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAttribute;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceConfigModeConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceTypeConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpBluetoothSdkProtocol implements UpSdkProtocol {

	@Override
	public UpDeviceResult startSdk(Context ctx) {
		return null;
	}

	@Override
	public UpDeviceResult stopSdk() {
		return null;
	}

	@Override
	public UpDeviceResult remoteUserLogin(List<UpCloudDevice> devices, String user, int port, String localIP) {
		return null;
	}

	@Override
	public UpDeviceResult remoteUserLogout() {
	    return null;
	}
	
	@Override
	public List<uSDKDevice> getDeviceList() {
		return null;
	}

	/**
	 * The handler is not kept, so nothing is ever posted to it, and unsubscribeDeviceListChange
	 * has nothing to undo.
	 */
	@Override
	public void subscribeDeviceListChange(Handler handler, UpSdkDeviceTypeConst deviceTypeConst) {
		
	}

	@Override
	public void unsubscribeDeviceListChange() {
		
	}

	@Override
	public void subscribeBusinessMessage(Handler handler) {
		
	}

	@Override
	public void unsubscribeBusinessMessage() {
		
	}

	@Override
	public UpDeviceResult setupLog(UpSdkLogLevelConst level, boolean writeFile) {
		return null;
	}

	@Override
	public UpDeviceResult setDeviceConfigInfo(String clientID, String companyID, boolean isProduction, UpSdkDeviceConfigModeConst configConst, uSDKDeviceConfigInfo mainboard, Context _context) {
		return null;
	}
	
	@Override
	public UpDeviceResult execDeviceOperation(LinkedHashMap<String, String> params, String operationID, String deviceID) {
		return null;
	}
	
	/**
	 * The data argument is not inspected; each of the three conversion methods returns null for
	 * any input, including null.
	 */
	@Override
	public Map<String, UpSdkDeviceAttribute> convertDeviceAttributeData(Object data) {
		return null;
	}
	
	@Override
	public List<UpSdkDeviceAlarm> convertDeviceAlarmData(Object data) {
		return null;
	}

	@Override
	public UpSdkDeviceStatusConst convertDeviceStatusData(Object data) {
		return null;
	}
	
	@Override
	public Map<String, UpSdkDeviceAttribute> getDeviceAttributeMap(String deviceID) {
		return null;
	}
	
	@Override
	public List<UpSdkDeviceAlarm> getDeviceAlarmList(String deviceID) {
		return null;
	}
	
	@Override
	public UpSdkDeviceStatusConst getDeviceStatus(String deviceID) {
		return null;
	}

	/**
	 * Neither the handler nor the ID list is stored, so no device status messages reach the caller
	 * through this implementation.
	 */
	@Override
	public void subscribeDevice(Handler handler, List<String> deviceIdList) {
		
	}

	@Override
	public void unsubscribeDevice(List<String> deviceIdList) {
		// TODO 1.蓝牙设备的订阅 2.蓝牙订阅与WIFI订阅的区别
		
	}
	
}
