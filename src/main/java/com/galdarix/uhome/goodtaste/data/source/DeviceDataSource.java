package com.galdarix.uhome.goodtaste.data.source;

/**
 * 设备接口
 */
public interface DeviceDataSource {

}
