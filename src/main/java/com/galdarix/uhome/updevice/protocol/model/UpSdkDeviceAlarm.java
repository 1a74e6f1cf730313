/*
 * Holds one device alarm as an unchanging message and timestamp pair, set either directly or from
 * an SDK alarm's getters.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;

/**
 * Alarm message and time, built from an SDK alarm.
 */
public class UpSdkDeviceAlarm {
    private final String message;
    private final String timestamp;

    public UpSdkDeviceAlarm(String message, String timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    /**
     * Reads both values from the SDK alarm once; a null alarm throws NullPointerException here.
     */
    public UpSdkDeviceAlarm(uSDKDeviceAlarm alarm) {
        this(alarm.getAlarmMessage(), alarm.getAlarmTimestamp());
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
