/*
 * Models one networked appliance: its identity and connection fields, a table of attribute values
 * reported by polling, and a list of alarms. It also sends control commands to the appliance.
 * Polled data enters through compareAttrMap, which merges new values into the attribute table and
 * reports which ones changed. Readers get per-item copies from getAttributeMap and getAlarmList,
 * not the live collections. Both execDeviceOperation overloads check that ApiClient is started and
 * that the attribute list is non-empty, then build a DeviceCommand and pass it to doSendCmdWork.
 * That method chooses a send path from the attribute names and blocks on the returned packet for
 * up to 15 seconds waiting for its result.
 */
package com.galdarix.uhome.usdk.api;

import android.text.TextUtils;

import com.galdarix.uhome.sdk.device.packet.PendingPacket;
import com.galdarix.uhome.usdk.event.ResultEvent;
import com.galdarix.uhome.usdk.model.DeviceCommand;
import com.galdarix.uhome.usdk.util.SdkLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备类，代表一个设备的做是多种状态信息
 */
public class uSDKDevice implements Serializable {
	
	/**
	 * Has the same value that both execDeviceOperation overloads pass as a literal to
	 * setComplexType for commercial air conditioners.
	 */
	public static final int COMPLEX_TYPE_ALL = 0;
	
    private static final long serialVersionUID = -7919399627544268516L;
    
    /** 设备联网类型 */
    protected uSDKDeviceNetTypeConst netType;
    /** 当前设备状态 */
    protected uSDKDeviceStatusConst status;
    /** 是否订阅 */
    protected boolean isSubscribe;
    
    //设备基本信息
    /** 设备MAC */
    protected String mac;
    /** 设备IP */
    protected String ip;
    /** 设备型号 */
    protected String typeIdentifier;
    /** 房间名称 */
    protected String roomname;
    
    /** 轮询设备返回的动态属性-当前值 */
    protected ConcurrentHashMap mAttrMap;
    /** 设备告警列表 */
    protected CopyOnWriteArrayList mAlarmList;
    
    /** 设备类型 */
    protected uSDKDeviceTypeConst type;
    
    /** e protocol protocol version */
    protected String eProtocolVer;
    /** 物端软件版本信息 */
    protected String smartLinkSoftwareVersion = "";
    /** 物端平台信息 */
    protected String smartLinkPlatform = "";
    /** 物端固件硬件信息 */
    protected String smartLinkHardwareVersion = "";
    /** 物端固件软件信息 */
    protected String smartLinkDevfileVersion = "";
    
    protected uSDKTransparentMessage mTransMsg;
    
    protected int middle_type;
    
    protected String special_id;

    /**
     * Every instance starts with empty thread-safe collections, status unavailable and type
     * unknown. netType stays null until setNetType is called, and both execDeviceOperation
     * overloads dereference it when logging.
     */
    protected uSDKDevice() {
        mAttrMap = new ConcurrentHashMap();
        mAlarmList = new CopyOnWriteArrayList();
        status = uSDKDeviceStatusConst.STATUS_UNAVAILABLE;
        type = uSDKDeviceTypeConst.UNKNOWN;
    }
    
    /**
     * 构造方法
     * @param mac 设备MAC
     * @param typeIdentifier 设备类型识别号
     * @param status 设备状态
     */
    protected uSDKDevice(String mac, String typeIdentifier, uSDKDeviceStatusConst status, String smartLinkSoftwareVersion, String smartLinkPlatform) {
        this();
        // 属性表、告警列表和设备类型由无参构造方法初始化
        this.mac = mac;
        this.typeIdentifier = typeIdentifier;
        this.status = status;
        this.smartLinkSoftwareVersion = smartLinkSoftwareVersion;
        this.smartLinkPlatform = smartLinkPlatform;
    }
    
    /**
     * @return the mSmartLinkSoftwareVersion
     */
    public String getSmartLinkSoftwareVersion() {
        return smartLinkSoftwareVersion;
    }
    
    /**
     * @param smartLinkSoftwareVersion
     *            the mSmartLinkSoftwareVersion to set
     */
    protected void setSmartLinkSoftwareVersion(String smartLinkSoftwareVersion) {
        this.smartLinkSoftwareVersion = smartLinkSoftwareVersion;
    }

    /**
     * @return the mSmartLinkHardwareVersion
     */
    public String getSmartLinkHardwareVersion() {
        return smartLinkHardwareVersion;
    }

    /**
     * @param smartLinkHardwareVersion
     *            the mSmartLinkHardwareVersion to set
     */
    protected void setSmartLinkHardwareVersion(String smartLinkHardwareVersion) {
        this.smartLinkHardwareVersion = smartLinkHardwareVersion;
    }

    /**
     * @return the mSmartLinkDevfileVersion
     */
    public String getSmartLinkDevfileVersion() {
        return smartLinkDevfileVersion;
    }

    /**
     * @param smartLinkDevfileVersion
     *            the mSmartLinkDevfileVersion to set
     */
    protected void setSmartLinkDevfileVersion(String smartLinkDevfileVersion) {
        this.smartLinkDevfileVersion = smartLinkDevfileVersion;
    }

    /**
     * @param smartLinkPlatform
     *            the mSmartLinkPlatform to set
     */
    protected void setSmartLinkPlatform(String smartLinkPlatform) {
        this.smartLinkPlatform = smartLinkPlatform;
    }

    /**
     * get smartLink version information
     * @return smartLink version information
     */
    public String getSmartLinkPlatform() {
        return smartLinkPlatform;
    }
    
    public String getEProtocolVer() {
		return eProtocolVer;
	}

	/**
     * get device transMessage;
     * @return transMessage
     */
    public uSDKTransparentMessage getTransparentMessage(){
    	return mTransMsg;
    }
    
    /**
     * set device transMessage;
     * @param transMsg
     */
    protected void setTransparentMessage(uSDKTransparentMessage transMsg){
    	mTransMsg = transMsg;
    }
    
    /**
     * deep clone dynamic attribute map
     * @return
     */
    public HashMap getAttributeMap() {
    	// Each entry is keyed by the attribute's own name, not by its key in mAttrMap. Each value
    	// is a clone, so calling setters on a returned attribute does not change the stored one.
    	HashMap retmap = new HashMap(mAttrMap.size());
    	
    	Iterator it = mAttrMap.values().iterator();
    	while (it.hasNext()) {
    		uSDKDeviceAttribute attr = (uSDKDeviceAttribute) it.next();
    		retmap.put(attr.getAttrname(), attr.clone());
    	}
       
    	return retmap;
    }
    
    protected void setAlarmList(List list) {
    	// A null or empty list returns early and leaves the existing alarms in place. Only a
    	// non-empty list replaces them.
    	if (list == null || list.size() == 0) {
    		return;
    	}
    	
    	this.mAlarmList.clear();
    	Iterator it = list.iterator();
        while (it.hasNext()) {
        	uSDKDeviceAlarm alarm = (uSDKDeviceAlarm) it.next();
        	this.mAlarmList.add(alarm);
        }
    }
    
    protected void setAlarmListFromAttrList(List list) {
    	// As in setAlarmList, a null or empty list keeps the current alarms. Otherwise each
    	// attribute's name becomes an alarm message, stamped with ApiClient's current time when
    	// that alarm is built.
    	if (list == null || list.size() == 0) {
    		return;
    	}
    	
    	this.mAlarmList.clear();
    	Iterator it = list.iterator();
        while (it.hasNext()) {
        	uSDKDeviceAttribute attr = (uSDKDeviceAttribute) it.next();
        	uSDKDeviceAlarm alarm = new uSDKDeviceAlarm(attr.getAttrname(), ApiClient.getInstance().getCurrentTime());
        	this.mAlarmList.add(alarm);
        }
    }
    
    /**
     * deep clone alarm list
     * @return
     */
    public ArrayList getAlarmList() {
    	// The CopyOnWriteArrayList iterator walks a snapshot, so alarms replaced during the copy
    	// do not disturb it. Each alarm is cloned before it is returned.
    	ArrayList retlist = new ArrayList();
    	
    	Iterator it = mAlarmList.iterator();
    	while (it.hasNext()) {
    		uSDKDeviceAlarm alarm = (uSDKDeviceAlarm) it.next();
    		retlist.add(alarm.clone());
    	}
    	
    	return retlist;
    }
    
    /**
     * set e protocol version
     * @param eProtocolVer
     */
    protected void setEProtocolVer(String eProtocolVer) {
		this.eProtocolVer = eProtocolVer;
	}
    
    /**
     * 获取设备订阅状态
     * @return isSubscribe 是否订阅
     */
    protected boolean isSubscribe() {
        return isSubscribe;
    }

    /**
     * 设置设备订阅状态
     * @param isSubscribe 是否订阅
     */
    protected void setSubscribe(boolean isSubscribe) {
    	this.isSubscribe = isSubscribe;
    }
    
    
    /**
     * 清空属性Map
     */
    protected void clearAttributeMap() {
    	// A null map is tolerated.
    	if (mAttrMap != null && !mAttrMap.isEmpty()) {
    	    mAttrMap.clear();
        }
    }
    
    public uSDKDeviceTypeConst getType() {
    	return type;
    }
    
    protected void setType(uSDKDeviceTypeConst type) {
    	this.type = type;
    }
    
    /**
     * 该方法仅内部或测试使用
     * @param mac
     * @param typeIdentifier
     * @param status
     * @return
     */
    public static uSDKDevice newRemoteDeviceInstance(String mac, String typeIdentifier, uSDKDeviceStatusConst status, String smartLinkSoftwareVersion, String smartLinkPlatform) {
        // This goes through the five-argument constructor.
        return new uSDKDevice(mac, typeIdentifier, status, smartLinkSoftwareVersion, smartLinkPlatform);
    }
    
    protected uSDKErrorInfo doSendCmdWork(List attrlist, DeviceCommand command) {
    	// Only the first attribute whose name ends in "ZV" or "ZT" picks the send path, because of
    	// the breaks. A "ZV" attribute placed before a "ZT" one sends a check-device command. If
    	// neither suffix appears, packet stays null and the general device command is sent below.
    	Iterator it = attrlist.iterator();
    	PendingPacket packet = null;
    	uSDKErrorInfo performerror = new uSDKErrorInfo();
    	
    	// 特殊类型设备处理
		while (it.hasNext()) {
	        uSDKDeviceAttribute curattr = (uSDKDeviceAttribute) it.next();
    	    if (curattr.getAttrname().endsWith("ZV")) {
    		    // Check-device and IR commands must target a single device and carry a value. A
    		    // group command or a null value fails at once with an invalid-parameter error, and
    		    // nothing is sent.
    		    if (command.isGroupCommand() || curattr.getAttrvalue() == null) {
    		    	performerror.errorConst = uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
    			    SdkLog.error("cmd is check dev,but is use group cmd or value is null,so return error");
    			    return performerror;
    		    }
    		    
    		    packet = ApiClient.getInstance().sendCheckDeviceCommand(command);
    		    break;
    	    } else if (curattr.getAttrname().endsWith("ZT")) {
                if (command.isGroupCommand() || curattr.getAttrvalue() == null) {
                    performerror.errorConst = uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
                    SdkLog.error("cmd is ir,but is use group cmd or value is null,so return error");
                    return performerror;
                }
                
                // The IR command carries this attribute's value separately from the attribute list
                // already set on the command.
                command.setIrValue(curattr.getAttrvalue());
                packet = ApiClient.getInstance().sendIrCommand(command);
                break;
             }
		}
    	    
		if (packet == null) {
    	    packet = ApiClient.getInstance().sendDeviceCommand(command);
    	}
    	
    	// 执行结果处理
    	if (packet == null) {
    		// A null packet from any send path means no request was built, so nothing is waited
    		// on.
    		performerror.errorConst = uSDKErrorConst.RET_USDK_BUILD_JSON_ERR;
    		SdkLog.error("execDeviceOperation build json fail");
    	} else {
    		ResultEvent resultEvent = null;
    		// Waiting needs the packet's monitor. The thread that fills in the result is expected
    		// to notify on the same object, which ends the wait before the 15000 ms limit.
    		synchronized (packet) {
    			try {
    				packet.wait(15000);
				} catch (InterruptedException e) {
					// Restoring the interrupt flag lets callers still see the interrupt. The code
					// then reads whatever result is present, which usually reports a timeout.
					Thread.currentThread().interrupt();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    		
    		resultEvent = packet.getResultEvent();
    		SdkLog.info("execDeviceOperation end, and find packet by sn " + packet.getSn() + ", the result event is " + resultEvent);
    		
    		// 命令执行超时
    		if (resultEvent == null) {
    			// On timeout the packet is removed by its sequence number, so a late reply no
    			// longer finds it.
    			ApiClient.getInstance().removePacket(packet.getSn());
    			SdkLog.error("execDeviceOperation end, the result is null,so time out!packet is sn " + packet.getSn() + "and delete it! ");
    			performerror.errorConst = uSDKErrorConst.RET_USDK_TIMEOUT_ERR;
    		} else {
    			// On success the error info is taken from the result event's source, replacing the
    			// empty uSDKErrorInfo built above.
    			performerror = (uSDKErrorInfo) resultEvent.getSource();
    		}
    	}
    	
		return performerror;
    }
    
    public uSDKErrorConst execDeviceOperation(List attrlist, int flag, String groupname) {
    	// The default timeout value is always overwritten, either by an early return or by the
    	// result of doSendCmdWork.
    	uSDKErrorConst performerror = uSDKErrorConst.RET_USDK_TIMEOUT_ERR;
    
    	if (!ApiClient.getInstance().isStarted()) {
    		performerror = uSDKErrorConst.RET_USDK_NOT_START_ERR;
    		SdkLog.error("sdk is not start,please start first!");
    		return performerror;
    	}
    	
    	// This logging runs before attrlist is checked, so it prints the list even when the list
    	// is null or empty.
    	SdkLog.info("execDeviceOperation begin! mac:" + mac + ", online:" + status.getValue() +
    	", ip:" + ip + ", type:" + type.getValue() + ",netType:" + netType.getValue() + ",groupCmdName:" + groupname);
    	SdkLog.info("execDeviceOperation cmd info is " + attrlist);
    	
    	if (attrlist == null || attrlist.size() == 0) {
    		SdkLog.error("execDeviceOperation the attrlist is null!");
    		return uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
    	}
    	
    	DeviceCommand command = new DeviceCommand();
    	command.setAttributeList(attrlist);
    	
    	// 多联机需屏蔽subComplexType和需要设置complexType为0
    	if (uSDKDeviceTypeConst.COMMERCIAL_AIRCONDITION == type) {
    		command.setComplexType(0);
    		command.setSubComplexType("all");
    	} else {
    		command.setSubComplexType((String)null);
    	}
    	command.setMac(mac);
    	command.setGroupName(groupname);
    	command.setFlag(flag);
    	
    	// A null or empty group name makes a single-device command. Any other text is sent as a
    	// group command under that name.
    	if (TextUtils.isEmpty(groupname)) {
    		command.setGroupCommand(false);
    	} else {
    		command.setGroupCommand(true);
    	}
    	
    	uSDKErrorInfo errorinfo = doSendCmdWork(attrlist, command);
    	// Only the error constant is returned. Other fields of the uSDKErrorInfo from
    	// doSendCmdWork are dropped, unlike in the int overload.
    	performerror = errorinfo.errorConst;
    	
        return performerror;
    }
    
    /**
     * 设备发送控制命令
     * @param attrlist 控制命令列表
     * @param flag 命令标志
     * @param groupid 设备控制用户组，-1表示不使用组命令
     * @return uSDKErrorInfo 操作结果
     */
    public uSDKErrorInfo execDeviceOperation(List attrlist, int flag, int groupid) {
        // Unlike the String overload, this one returns the full uSDKErrorInfo, including any
        // result event source from doSendCmdWork.
        uSDKErrorInfo performerror = null;
        
        if (!ApiClient.getInstance().isStarted()) {
            performerror = new uSDKErrorInfo();
            performerror.errorConst = uSDKErrorConst.RET_USDK_NOT_START_ERR;
            SdkLog.error("sdk is not start,please start first!");
            return performerror;
        }
        
        SdkLog.info("execDeviceOperation begin! mac:" + mac + ", online:" + status.getValue() +
                ", ip:" + ip + ", type:" + type.getValue() + ",netType:" + netType.getValue() + ",groupCmdName:" + groupid);
        SdkLog.info("execDeviceOperation cmd info is " + attrlist);
        
        if (attrlist == null || attrlist.size() == 0) {
            performerror = new uSDKErrorInfo();
            performerror.errorConst = uSDKErrorConst.RET_USDK_INVALID_PARA_ERR;
            SdkLog.error("execDeviceOperation the attrlist is null!");
            return performerror;
        }
        
        DeviceCommand command = new DeviceCommand();
        command.setAttributeList(attrlist);
        
        // 多联机需屏蔽subComplexType和需要设置complexType为0
        if (uSDKDeviceTypeConst.COMMERCIAL_AIRCONDITION == type) {
            command.setComplexType(0);
            command.setSubComplexType("all");
        } else {
            command.setSubComplexType((String)null);
        }
        command.setMac(mac);
        
        // -1 means no group: the group name is empty and the command is single-device. Any other
        // id, for example 5, becomes the group name "5" and marks the command as a group command.
        if (groupid == -1) {
            command.setGroupName("");
            command.setGroupCommand(false);
        } else {
            command.setGroupName(groupid+"");
            command.setGroupCommand(true);
        }
        command.setFlag(flag);
        
        
        
        performerror = doSendCmdWork(attrlist, command);
        return performerror;
    }
    
    /**
     * 比较nAttrMap与本地AttrMap的不同，并更新本地AttrMap
     * @param nAttrMap 最新数据
     * @param mUpdateMap 需要更新的属性发布到UI
     * @return perform 是否有更新
     */
    protected Boolean compareAttrMap(ArrayList nAttrMap, HashMap mUpdateMap) {
        boolean perform = false;
        
        // Attributes absent from nAttrMap are never removed from mAttrMap. The table only grows or
        // changes value.
        if (nAttrMap == null) return perform;
        
        Iterator it = nAttrMap.iterator();
        while (it.hasNext()) {
            uSDKDeviceAttribute nAttr = (uSDKDeviceAttribute) it.next();
            if (nAttr == null) {
                SdkLog.error("compareAttrMap error nAttr = " + nAttr);
                continue;
            }
            String attrname = nAttr.getAttrname();
            if (attrname == null) {
                SdkLog.error("compareAttrMap error nAttr = " + nAttr);
                continue;
            }
            // A new name stores a clone and also reports a clone in mUpdateMap. mUpdateMap must
            // therefore be non-null whenever any attribute is new or changed.
            uSDKDeviceAttribute stdAttr = (uSDKDeviceAttribute) mAttrMap.get(attrname);
            if (stdAttr == null) {
            	mAttrMap.put(attrname, nAttr.clone());
            	mUpdateMap.put(attrname, nAttr.clone());
                perform = true;
                continue;
            }
            
            // Example: stored T3=50 and incoming T3=55 puts T3=55 in mUpdateMap, updates the
            // stored attribute in place and returns true. Incoming T3=50 changes nothing. When a
            // name repeats in nAttrMap, later entries are compared against the value already
            // updated here.
            if (!stdAttr.getAttrvalue().equals(nAttr.getAttrvalue())) {
            	mUpdateMap.put(attrname, nAttr.clone());
                stdAttr.setAttrvalue(nAttr.getAttrvalue());
                perform = true;
            }
        }
        return perform;
    }
    
    protected void setNetType(uSDKDeviceNetTypeConst netType) {
        this.netType = netType;
    }
    
    protected void setStatus(uSDKDeviceStatusConst status) {
        this.status = status;
    }
    
    /**
     * A null MAC is stored as an empty string, so getDeviceMac does not return null after this
     * call.
     */
    protected void setDeviceMac(String colon_mac) {
        if (colon_mac == null) {
            colon_mac = "";
        }
        
        this.mac = colon_mac;
    }
    
    protected void setIp(String ip) {
        this.ip = ip;
    }
    
    protected void setTypeIdentifier(String typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }
    
    protected void setRoomname(String roomname) {
        // A null room name is stored as an empty string.
        if (roomname == null) {
            roomname = "";
        }
        
        this.roomname = roomname;
    }
    
    /* getter */
    public uSDKDeviceNetTypeConst getNetType() {
        return netType;
    }
    public uSDKDeviceStatusConst getStatus() {
        return status;
    }
    public String getDeviceMac() {
        return mac;
    }
    public String getIp() {
        return ip;
    }
    public String getTypeIdentifier() {
        return typeIdentifier;
    }
    public String getRoomname() {
        return roomname;
    }

	@Override
	public String toString() {
		return "uSDKDevice [netType=" + netType + ", status=" + status
				+ ", isSubscribe=" + isSubscribe + ", mac=" + mac + ", ip="
				+ ip + ", typeIdentifier=" + typeIdentifier + ", roomname="
				+ roomname + ", mAttrMap=" + mAttrMap + ", mAlarmList="
				+ mAlarmList + ", type=" + type 
				+ ", eProtocolVer=" + eProtocolVer
                + ", smartLinkSoftwareVersion=" + smartLinkSoftwareVersion
                + ", smartLinkPlatform=" + smartLinkPlatform
                + ", smartLinkHardwareVersion=" + smartLinkHardwareVersion
                + ", smartLinkDevfileVersion=" + smartLinkDevfileVersion
                + ", mTransMsg=" + mTransMsg
                + "]";
	}

    public int getMiddle_type() {
        return middle_type;
    }

    protected void setMiddle_type(int middle_type) {
        this.middle_type = middle_type;
    }

    public String getSpecial_id() {
        return special_id;
    }

    protected void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

}
