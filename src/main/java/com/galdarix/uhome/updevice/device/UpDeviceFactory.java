/*
 * Turns a cloud device description into a registered UpDevice, reusing the one the device center
 * already holds for that MAC. For a new MAC, the subclass's generate builds a type-specific
 * device; if it returns null, a generic UpCommonDevice is made instead, and either way the center
 * adds it, refreshes it and subscribes it. For a known MAC, only the cloud device object is
 * swapped into the existing device. destoryDevice hands a device to the center for unsubscribing
 * and removal.
 */
package com.galdarix.uhome.updevice.device;

import android.content.Context;

import com.galdarix.uhome.updevice.UpDeviceLog;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;

/**
 * uSDK设备实体生成工厂（抽象方法）
 */
public abstract class UpDeviceFactory {
    private static final String TAG = UpDeviceFactory.class.getSimpleName();

    /**
     * 根据云端设备获取设备类型ID生成完整UpDevice
     *
     * @param sdkProtocol uSDK提供的协议对象
     * @param cloudDevice 表示uSDK中设备资源的对象
     * @param typeId      用于创建具体设备的类型ID
     * @return 返回创建的实体UpDevice对象
     */
    public final UpDevice createDevice(Context context, UpSdkProtocol sdkProtocol,
                                       UpCloudDevice cloudDevice, String typeId) {
        UpDeviceLog.d(TAG,
                "createDevice: mac = " + (cloudDevice != null ? cloudDevice.getMac() : null) + " typeId = "
                        + typeId);
        UpDeviceCenter center = UpDeviceCenter.getInstance();
        UpDevice device = null;
        // A null cloudDevice makes the method return null without touching the center.
        if (cloudDevice != null) {
        /*
            判断该设备是否已存在于设备管理中心DeviceCenter，不存在则创建新对象并添加，已存在则仅更新其设备实例信息
		*/
            device = center.getDeviceByMac(cloudDevice.getMac());
            if (device == null) {
                // generate is only called for MACs not yet in the center, so subclasses are never
                // asked to build a second device for a registered MAC.
                device = this.generate(context, sdkProtocol, cloudDevice, typeId);
                if (device == null) {
                    UpDeviceLog
                            .d(TAG, "createDevice: can not find device matches the "
                                    + "typeId, so create a common device instead ...");
                    device = new UpCommonDevice(sdkProtocol, cloudDevice,
                            context);
                }
                center.addDevice(device);
            } else {
                UpDeviceLog
                        .d(TAG,
                                "createDevice: device exists in DevcieCenter, so just update cloudDevice ...");
                // The existing object is returned; the context, protocol and typeId passed in this
                // call are not applied to it.
                device.setCloudDevice(cloudDevice);
            }
        }
        return device;
    }

    /**
     * 销毁设备
     *
     * @param device 设备
     */
    public final void destoryDevice(UpDevice device) {
        // The center ignores a null device, and the log then prints null for the MAC.
        UpDeviceCenter.getInstance().removeDevice(device);
        UpDeviceLog.d(TAG, "destoryDevice: mac = " + (device != null ? device.getMac() : null));
    }

    /**
     * 判断设备是否处于未知设备状态，即：CommonDevice
     */
    public static boolean isCommonDevice(UpDevice device) {
        // True for any UpCommonDevice, including the fallback that createDevice builds when
        // generate returns null.
        return device instanceof UpCommonDevice;
    }

    // abstract method (设备持续增加与拓展使用时,需要重写该方法)

    /**
     * 创建完整的uSDK设备实例对象
     *
     * @param sdkProtocol uSDK提供的协议对象
     * @param cloudDevice 表示uSDK中设备资源的对象
     * @param typeId      用于创建具体设备的类型ID
     * @return 返回创建的实体uSDKDevice对象
     */
    protected abstract UpDevice generate(Context context, UpSdkProtocol sdkProtocol,
                                         UpCloudDevice cloudDevice, String typeId);
}
