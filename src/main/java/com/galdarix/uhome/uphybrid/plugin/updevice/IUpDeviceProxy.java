package com.galdarix.uhome.uphybrid.plugin.updevice;

import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.updevice.device.UpDeviceChangeNotificationCallBack;

import java.util.LinkedHashMap;

/**
 * UpDevice已定义的操作
 */
public interface IUpDeviceProxy {
	
	/**
	 * 获取设备信息
	 * <p>
	 * @param mac device mac
	 * @param callback 返回设备对象或错误码
	 */
	void getDeviceInfo(String mac, DeviceProxyCallback<UpDevice> callback);

	/**
	 * 获取device列表
	 * <p>
	 * @param callback 返回设备列表或错误码
	 */
	void getDeviceList(DeviceProxyCallback<UpDevice[]> callback);

	/**
	 * 执行设备操作
	 * <p>
	 * @param mac device mac
	 * @param dps 操作指令参数
	 * @param userData 用户参数
	 * @param callback 返回成功或错误码
	 */
	void execDeviceOperation(String mac, LinkedHashMap<String, String> dps, String userData, DeviceProxyCallback<DeviceProxyError> callback);
	
	/**
	 * 订阅设备变化监听
	 * @param listener 监听对象
	 */
	void subscribeDeviceChange(String mac, UpDeviceChangeNotificationCallBack listener, DeviceProxyCallback<DeviceProxyError> callback);
	
	/**
	 * 取消订阅设备变化监听
	 * @param listener 监听对象
	 */
	void unsubscribeDeviceChange(String mac, UpDeviceChangeNotificationCallBack listener, DeviceProxyCallback<DeviceProxyError> callback);

	/**
	 * 插件销毁时通知代理，需要在这里执行对应的销毁逻辑
	 * @param manager 插件的管理对象
	 */
	void onPluginDestroy(UpDevicePlugin.Manager manager);

}
