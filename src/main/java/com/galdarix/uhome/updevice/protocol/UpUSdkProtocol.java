/*
 * Adapts the app's device-protocol interface onto the uSDK singletons (uSDKManager,
 * uSDKDeviceManager, uSDKNotificationCenter). It covers SDK lifecycle, device network
 * configuration, remote login, notification subscriptions, command execution and reads of device
 * state. Calls that get back a uSDKErrorConst wrap it in an UpDeviceResult and log it under TAG.
 * Per-device calls look the device up by MAC first: if none is found, execDeviceOperation returns
 * a FAIL result and the getters return null. The getters reuse the convert methods to turn uSDK
 * attribute maps, alarm lists and statuses into the app's model types. State shared across calls
 * is the lazily created instance and the cmdsn counter, which startSdk resets to 0 on success and
 * execDeviceOperation advances once per dispatched command.
 */
package com.galdarix.uhome.updevice.protocol;

import android.content.Context;
import android.os.Handler;

import com.galdarix.uhome.updevice.UpDeviceError;
import com.galdarix.uhome.updevice.UpDeviceLog;
import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAttribute;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceConfigModeConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceTypeConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKManager;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class UpUSdkProtocol implements UpSdkProtocol {
    
    private static final String TAG = UpUSdkProtocol.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static UpUSdkProtocol                           instance;
    
    public static UpUSdkProtocol getInstance(Context context) {
        if (instance == null) {
            instance = new UpUSdkProtocol();
        }
        return instance;
    }
    
    private UpUSdkProtocol() {
    }
    
    @Override
    public UpDeviceResult setupLog(UpSdkLogLevelConst level,
            boolean writable) {
        // The app-level log level is converted to its uSDK constant, and writable is passed
        // through unchanged.
        uSDKErrorConst code = uSDKManager.getSingleInstance().initLog(
                level.convert2uSDKLogLevelConst(), writable);
        UpDeviceResult result = new UpDeviceResult(code);
        UpDeviceLog.d(TAG, "setupLog: result = " + result);
        return result;
    }

    @Override
    public UpDeviceResult startSdk(Context context) {
        uSDKErrorConst code = uSDKManager.getSingleInstance().startSDK(
                context);
        // Resets the counter only when the SDK reports RET_USDK_OK. For example, after five
        // commands cmdsn is 5: a successful start sets it to 0, while a failed start leaves it at
        // 5.
        cmdsn = (code == uSDKErrorConst.RET_USDK_OK) ? 0 : cmdsn;
        UpDeviceResult result = new UpDeviceResult(code);
        UpDeviceLog.d(TAG, "startSdk: result = " + result);
        return result;
    }

    @Override
    public UpDeviceResult stopSdk() {
        uSDKErrorConst code = uSDKManager.getSingleInstance().stopSDK();
        UpDeviceResult result = new UpDeviceResult(code);
        UpDeviceLog.d(TAG, "stopSdk: result = " + result);
        return result;
    }
    
    @Override
    public UpDeviceResult setDeviceConfigInfo(String ssid,
            String password, boolean multiCast,
            UpSdkDeviceConfigModeConst deviceConfigMode,
            uSDKDeviceConfigInfo deviceConfigInfo, Context context) {
        uSDKDeviceManager deviceManager = uSDKDeviceManager
                .getSingleInstance();
        // Default result, so a mode that is neither SMARTCONFIG nor SOFTAP returns INVALID without
        // calling the SDK.
        UpDeviceResult result = new UpDeviceResult(
                UpDeviceError.INVALID,
                "deviceConfigMode is neither SMARTCONFIG nor SOFTAP !!!");
        // In SMARTCONFIG mode a fresh config info is built from ssid and password, and the
        // caller's deviceConfigInfo plays no part. In SOFTAP mode below, the caller's
        // deviceConfigInfo is passed as-is, and ssid and password are not read.
        if (deviceConfigMode == UpSdkDeviceConfigModeConst.SMARTCONFIG) {
            uSDKDeviceConfigInfo configInfo = new uSDKDeviceConfigInfo();
            configInfo.setApSid(ssid);
            configInfo.setApPassword(password);
            uSDKErrorConst code = deviceManager.setDeviceConfigInfo(
                    deviceConfigMode.convert2uSDKDeviceConfigModeConst(),
                    multiCast, configInfo);
            result = new UpDeviceResult(code);
        } else if (deviceConfigMode == UpSdkDeviceConfigModeConst.SOFTAP) {
            uSDKErrorConst code = deviceManager.setDeviceConfigInfo(
                    deviceConfigMode.convert2uSDKDeviceConfigModeConst(),
                    multiCast, deviceConfigInfo);
            result = new UpDeviceResult(code);
        }
        UpDeviceLog.d(TAG, "setDeviceConfigInfo: deviceConfigMode = "
                + deviceConfigMode + " result = " + result);
        return result;
    }

    @Override
    public UpDeviceResult remoteUserLogin(List<UpCloudDevice> cloudDeviceList,
            String token, int appCode, String userID) {
        
        // A null cloudDeviceList leaves this list empty, and the login below still goes ahead with
        // no devices.
        List<uSDKDevice> deviceList = new ArrayList<uSDKDevice>();
        if (cloudDeviceList != null) {
            for (UpCloudDevice cloudDevice : cloudDeviceList) {
                // Each cloud device needs non-null type, status and version-with-smartlink
                // objects, because their getters are chained here. The online flag is turned into
                // a uSDK status constant.
                uSDKDevice usdkDevice = uSDKDevice.newRemoteDeviceInstance(
                        cloudDevice.getMac(),
                        cloudDevice.getType().getTypeId(),
                        uSDKDeviceStatusConst.getInstance(cloudDevice
                                .getStatus().isOnline()),
                        cloudDevice.getVersion().getSmartlink().getSoftware(),
                        cloudDevice.getVersion().getSmartlink().getPlatform());
                deviceList.add(usdkDevice);
            }
        }
        
        // userID comes first in the SDK call, unlike this method's parameter order.
        uSDKErrorConst code = uSDKDeviceManager.getSingleInstance()
                .remoteUserLogin(userID, token, appCode, deviceList);
        UpDeviceResult result = new UpDeviceResult(code);
        UpDeviceLog.d(TAG, "remoteUserLogin: result = " + result);
        return result;
    }
    
    @Override
    public UpDeviceResult remoteUserLogout() {
        uSDKErrorConst code = uSDKDeviceManager.getSingleInstance()
                .remoteUserLogout();
        UpDeviceResult result = new UpDeviceResult(code);
        UpDeviceLog.d(TAG, "remoteUserLogout: result = " + result);
        return result;
    }

    @Override
    public void subscribeDevice(Handler handler, List<String> macList) {
        uSDKNotificationCenter.defaultCenter().subscribeDevice(handler,
                macList);
    }

    @Override
    public void unsubscribeDevice(List<String> macList) {
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceMessage(
                macList);
    }

    @Override
    public void subscribeDeviceListChange(Handler handler,
            UpSdkDeviceTypeConst deviceType) {
        // deviceType must be non-null, since its conversion method is called directly.
        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(
                handler, deviceType.convert2uSDKDeviceTypeConst());
    }

    @Override
    public void unsubscribeDeviceListChange() {
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
    }

    @Override
    public void subscribeBusinessMessage(Handler handler) {
        uSDKNotificationCenter.defaultCenter().subscribeBusissnessMessage(
                handler);
    }
    
    @Override
    public void unsubscribeBusinessMessage() {
        uSDKNotificationCenter.defaultCenter()
                .unSubscribeBusissnessMessage();
    }
    
    // Command sequence number, reset after the SDK starts successfully
    private int cmdsn = 0;

    @Override
    public UpDeviceResult execDeviceOperation(LinkedHashMap<String, String> cmdMap,
            String cmdGroupName, String mac) {
        UpDeviceResult result = null;
        uSDKDevice device = uSDKDeviceManager.getSingleInstance()
                .getDeviceByMac(mac);
        if (device != null) {
            // LinkedHashMap iterates keys in insertion order, so {"a":"1","b":"2"} yields the
            // attributes [a=1, b=2] in that order. cmdMap must be non-null.
            List<uSDKDeviceAttribute> attrs = new ArrayList<uSDKDeviceAttribute>();
            for (String key: cmdMap.keySet()) {
                attrs.add(new uSDKDeviceAttribute(key, cmdMap.get(key)));
            }
            // The post-increment sends the current value and then advances it, so the first
            // command after a successful start uses 0 and the next uses 1. The counter advances
            // even when the SDK returns an error code.
            uSDKErrorConst code = device.execDeviceOperation(attrs, cmdsn++, cmdGroupName);
            result = new UpDeviceResult(code);
        } else {
            // The FAIL message embeds the requested MAC, and cmdsn is not advanced on this path.
            result = new UpDeviceResult(UpDeviceError.FAIL, "未找到对应设备，MAC = " + mac);
        }
        UpDeviceLog.d(TAG, "execDeviceOperation:" + "\n mac = " + mac
                + " groupCmdName = " + cmdGroupName + "\n cmdMap = " + cmdMap
                + "\n result = " + result);
        return result;
    }

    @Override
    public List<uSDKDevice> getDeviceList() {
        return uSDKDeviceManager.getSingleInstance().getDeviceList();
    }
    
    @Override
    public Map<String, UpSdkDeviceAttribute> convertDeviceAttributeData(
            Object attributeData) {
        // Any input that is not a Map, including null, yields null rather than an empty map.
        Map<String, UpSdkDeviceAttribute> data = null;
        if (attributeData instanceof Map) {
            // The cast is unchecked, so keys are assumed to be Strings and values
            // uSDKDeviceAttribute. A value of another type would throw ClassCastException inside
            // the loop.
            @SuppressWarnings("unchecked")
            Map<String, uSDKDeviceAttribute> attributes = (Map<String, uSDKDeviceAttribute>) attributeData;
            data = new HashMap<String, UpSdkDeviceAttribute>();
            for (String key : attributes.keySet()) {
                data.put(key, new UpSdkDeviceAttribute(attributes.get(key)));
            }
        }
        return data;
    }

    @Override
    public List<UpSdkDeviceAlarm> convertDeviceAlarmData(Object alarmData) {
        // Any input that is not a List, including null, yields null. Each element is assumed to be
        // a uSDKDeviceAlarm.
        List<UpSdkDeviceAlarm> data = null;
        if (alarmData instanceof List) {
            @SuppressWarnings("unchecked")
            List<uSDKDeviceAlarm> alarms = (List<uSDKDeviceAlarm>) alarmData;
            data = new ArrayList<UpSdkDeviceAlarm>();
            for (uSDKDeviceAlarm alarm : alarms) {
                data.add(new UpSdkDeviceAlarm(alarm));
            }
        }
        return data;
    }
    
    @Override
    public UpSdkDeviceStatusConst convertDeviceStatusData(Object statusData) {
        // Returns null for input that is not a uSDK status, and also when the enum lookup finds no
        // match.
        UpSdkDeviceStatusConst data = null;
        if (statusData instanceof uSDKDeviceStatusConst) {
            data = UpSdkDeviceStatusConst
                    .getFromUSdkDevieStatusConst((uSDKDeviceStatusConst) statusData);
        }
        return data;
    }

    @Override
    public Map<String, UpSdkDeviceAttribute> getDeviceAttributeMap(String mac) {
        // Stays null when no device has this MAC, or when the device's attribute map is not a Map.
        Map<String, UpSdkDeviceAttribute> attrMap = null;
        uSDKDevice device = uSDKDeviceManager.getSingleInstance()
                .getDeviceByMac(mac);
        if (device != null) {
            Map<String, uSDKDeviceAttribute> attributeMap = device
                    .getAttributeMap();
            attrMap = convertDeviceAttributeData(attributeMap);
        }
        return attrMap;
    }

    @Override
    public List<UpSdkDeviceAlarm> getDeviceAlarmList(String mac) {
        // Stays null when no device has this MAC, or when its alarm list is not a List.
        List<UpSdkDeviceAlarm> alarmList = null;
        uSDKDevice device = uSDKDeviceManager.getSingleInstance()
                .getDeviceByMac(mac);
        if (device != null) {
            List<uSDKDeviceAlarm> deviceAlarmList = device.getAlarmList();
            alarmList = convertDeviceAlarmData(deviceAlarmList);
        }
        return alarmList;
    }

    @Override
    public UpSdkDeviceStatusConst getDeviceStatus(String mac) {
        // Stays null when no device has this MAC, or when its status does not convert.
        UpSdkDeviceStatusConst devStatus = null;
        uSDKDevice device = uSDKDeviceManager.getSingleInstance()
                .getDeviceByMac(mac);
        if (device != null) {
            uSDKDeviceStatusConst uSDKDevStatus = device.getStatus();
            devStatus = convertDeviceStatusData(uSDKDevStatus);
        }
        return devStatus;
    }

}
