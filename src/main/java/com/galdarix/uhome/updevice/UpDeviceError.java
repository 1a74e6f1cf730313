package com.galdarix.uhome.updevice;

/**
 * 表示执行设备命令后返回的错误码的枚举类。
 *
 * @see UpDeviceResult
 */
public enum UpDeviceError {

    /**
     * 表示执行成功，部分上报类的错误码也会映射为此值。
     */
    OK,

    /**
     * 表示执行失败，其他未归类的错误码均映射为此值。
     */
    FAIL,

    /**
     * 表示超时错误。
     */
    TIMEOUT,

    /**
     * 表示无效请求，如参数错误、会话失效等。
     */
    INVALID
}
