/*
 * Holds one device alarm as a message and the time it was received, both as text. uSDKDevice keeps
 * these in its alarm list and hands out clones.
 */
package com.galdarix.uhome.usdk.api;

import java.io.Serializable;

/**
 * 设备告警实体类
 */
public class uSDKDeviceAlarm implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /** 告警信息 */
    private String alarmMessage;
    /** 收到告警的时间 */
    private String alarmTimestamp;
    
    protected uSDKDeviceAlarm(String alarmMessage, String alarmTimestamp) {
        this.alarmMessage = alarmMessage; 
        this.alarmTimestamp = alarmTimestamp;
    }
    
    public String getAlarmMessage() {
        return alarmMessage;
    }
    
    public String getAlarmTimestamp() {
        return alarmTimestamp;
    }
    
    /**
     * super.clone copies both String fields into a new object. Since the class implements
     * Cloneable, the catch branch does not run in practice.
     */
    public uSDKDeviceAlarm clone() {
    	uSDKDeviceAlarm ret = null;
    	
        try {
        	ret = (uSDKDeviceAlarm) super.clone();
		} catch (CloneNotSupportedException  e) {
			e.printStackTrace();
		}
    	
    	return ret;
    }
    
    public String toString() {
    	// The trailing newline puts each alarm on its own line when several are printed together.
    	String ret = "alarmMessage: " + alarmMessage + ", ";
    	ret += "alarmTimestamp: " + alarmTimestamp + "\n";
    	
    	return ret;
    }
}
