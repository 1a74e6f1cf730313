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

/**
 * Operations a device SDK offers to the rest of this module. Results may be null:
 * UpBluetoothSdkProtocol returns null from every method that returns a value, so callers check
 * before use. Each subscribe method has a matching unsubscribe method. For devices, the ID list
 * given to unsubscribeDevice selects which subscriptions end. execDeviceOperation takes a
 * LinkedHashMap, which keeps params in the order they were put. The convert methods take a plain
 * Object, so each implementation decides which SDK objects it accepts and what it returns for
 * others.
 */
public interface UpSdkProtocol {
	
	/**
	 * 启动UAP sdk
	 * 
	 * @param ctx
	 * @return 返回启动成功或失败
	 */
	public UpDeviceResult startSdk(Context ctx);
	
	/**
	 * 停止UAP sdk
	 * 
	 * @return 返回停止成功或失败
	 */
	public UpDeviceResult stopSdk() ;
	
	/**
	 * 把云端用户登录到uAP SDK
	 * 
	 * @param deviceList 设备列表
	 * @param userId 用户UID
	 * @param localControlPort 局域网控制时使用的端口
	 * @param localIP 局域网IP
	 * @return 返回登录成功或失败
	 */
	public UpDeviceResult remoteUserLogin(List<UpCloudDevice> deviceList, String userId, int localControlPort, String localIP) ;
	
	/**
	 * 将当前云端用户从UAP SDK登出
	 * 
	 * @return 返回登出成功或失败
	 */
	public UpDeviceResult remoteUserLogout() ;
	
	/**
	 * 获取设备列表
	 * @return
	 */
	public List<uSDKDevice> getDeviceList();
	
	/**
	 * 订阅设备列表变更
	 * 
	 * @param handler 消息处理
	 * @param deviceTypeConst 订阅指定类型 的消息
	 */
	public void subscribeDeviceListChange(Handler handler, UpSdkDeviceTypeConst deviceTypeConst) ;
	
	/**
	 * 取消订阅设备列表变更
	 */
	public void unsubscribeDeviceListChange();

	/**
	 * 订阅业务消息（不包括 设备订阅消息、设备列表变更消息）
	 * 
	 * @param handler 消息处理
	 */
    public void subscribeBusinessMessage(Handler handler) ;
    
    /**
     * 取消订阅业务消息
     */
    public void unsubscribeBusinessMessage() ;
	
	/**
	 * 订阅设备状态变化
	 * 
	 * @param handler 消息处理
     * @param deviceIdList 设备ID（物理地址）列表
	 */
	public void subscribeDevice(Handler handler, List<String> deviceIdList) ;
	
	/**
	 * 取消订阅设备状态变化
	 * 
	 * @param deviceIdList 设备ID（物理地址）列表
	 */
	public void unsubscribeDevice(List<String> deviceIdList) ;

	/**
	 * 控制日志级别和保存至本地文件
	 * 
	 * @param level 日志级别
	 * @param writeFile 是否保存为本地日志文件
	 */
	public UpDeviceResult setupLog(UpSdkLogLevelConst level, boolean writeFile) ;
	
	/**
	 * 设置设备相关配置信息
	 * 
	 * @param clientID 客户端ID
	 * @param companyID 公司ID
	 * @param isProduction 是否发布环境
	 * @param configMode 配置模式
	 * @param deviceConfigInfo 设置配置信息
	 * @param application 当前应用程序上下文
	 */
	public UpDeviceResult setDeviceConfigInfo(String clientID, String companyID, boolean isProduction, UpSdkDeviceConfigModeConst configMode, uSDKDeviceConfigInfo deviceConfigInfo, Context application) ;
	
	/**
	 * unified interfaces
	 * 
	 * @param params
	 * @param operation
	 * @param deviceId 
	 * @return
	 */
	public UpDeviceResult execDeviceOperation(LinkedHashMap<String, String> params,String operation, String deviceId);

	/**
	 * 将 SDK 设备属性对象 转为 UP 能够认识的方式
	 * @param data
	 * @return 
	 */
	public Map<String, UpSdkDeviceAttribute> convertDeviceAttributeData(Object data);
	
	/**
	 * 将 SDK 设备警告对象 转为 UP 能够认识的方式
	 * @param data
	 * @return 
	 */
	public List<UpSdkDeviceAlarm> convertDeviceAlarmData(Object data);
	
	/**
	 * 将 SDK 设备状态对象 转为 UP 能够认识的方式
	 * @param data
	 * @return 
	 */
    public UpSdkDeviceStatusConst convertDeviceStatusData(Object data);

	/**
	 * 根据 设备id 从 SDK 获取设备属性信息，并将 SDK 设备属性对象 转为 UP 能够认识的方式
	 * @param deviceID 设备id
	 * @return
	 */
	public Map<String, UpSdkDeviceAttribute> getDeviceAttributeMap(String deviceID) ;
	
	/**
	 * 根据 设备id 从 SDK 获取设备警告列表，并将 SDK 设备警告对象 转为 UP 能够认识的方式
	 * @param deviceID 设备id
	 * @return
	 */
	public List<UpSdkDeviceAlarm> getDeviceAlarmList(String deviceID);
	
	/**
	 * 根据 设备id 从 SDK 获取设备状态，并将 SDK 设备状态对象 转为 UP 能够认识的方式
	 * @param deviceID 设备id
	 * @return
	 */
	public UpSdkDeviceStatusConst getDeviceStatus(String deviceID);

}
