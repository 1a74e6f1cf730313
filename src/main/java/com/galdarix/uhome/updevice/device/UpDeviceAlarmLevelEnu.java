package com.galdarix.uhome.updevice.device;

/**
 * 设备告警等级类型枚举
 */
public enum UpDeviceAlarmLevelEnu {
    /**
     * 正常
     */
    NORMAL,
    /**
     * 提醒
     */
    NOTICE,
    /**
     * 警报
     */
    ALARM,
    /**
     * 控制
     */
    CONTROL,
    /**
     * 全部等级
     */
    ALL
    ;
}
