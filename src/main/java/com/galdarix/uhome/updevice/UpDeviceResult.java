/*
 * Holds the outcome of a device command as an UpDeviceError plus a description string. It is built
 * either directly or from a uSDKErrorConst value, whose constructor folds many uSDK codes into the
 * four enum outcomes. The getters and toString only read the two final fields.
 */
package com.galdarix.uhome.updevice;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

/**
 * 执行设备命令后返回的错误信息类。
 *
 */
@SuppressWarnings("ConstantConditions")
public class UpDeviceResult {

    private final UpDeviceError error;
    private final String description;

    /**
     * 构建设备命令执行错误码对象。
     *
     * @param error 错误码。
     * @param description 错误的描述信息。
     */
    public UpDeviceResult(UpDeviceError error, String description) {
        this.error = error;
        this.description = description;
    }

    /**
     * 构建设备命令执行错误码对象。
     *
     * @param errorEnum {@link uSDKErrorConst} 类型的错误码枚举值。
     */
    public UpDeviceResult(uSDKErrorConst errorEnum) {
        // The numeric code is kept in the text because the mapped enum drops it. For example,
        // RET_USDK_TIMEOUT_ERR becomes its name, a space, then its getValue() in parentheses.
        description = errorEnum.name() + " (" + errorEnum.getValue() + ")";
        // A null errorEnum has already thrown NullPointerException at errorEnum.name() above.
        // Success-type report codes, including REPORT_DEV_SUCCESS_SESSION_INVALID, all map to OK.
        switch (errorEnum) {
            case RET_USDK_OK:
            case REPORT_DEV_SUCCESS_ALARM:
            case REPORT_DEV_SUCCESS_STATUS:
            case REPORT_DEV_SUCCESS_PUSH_MESSAGE:
            case REPORT_DEV_SUCCESS_ERR_DATA:
            case REPORT_DEV_SUCCESS_SESSION_INVALID:
                error = UpDeviceError.OK;
                break;
            case RET_USDK_TIMEOUT_ERR:
            case CERR_INSIDE_TIMEOUT_ERROR:
                error = UpDeviceError.TIMEOUT;
                break;
            case RET_USDK_INVALID_DEVICE_MAC:
            case RET_USDK_INVALID_PARA_ERR:
            case RET_USDK_INVALID_SESSION:
            case RET_USDK_PARSE_SESSION_INVALID_ERR:
            case RET_USDK_TYPEID_INVALID:
            case ERR_INVALID_FRAME:
            case ERR_INVALID_SESSION:
            case RET_DEV_EXE_ERR:
            case ERR_NOT_SUPPORT:
            case CERR_REQUEST_PARAM_ERROR:
                error = UpDeviceError.INVALID;
                break;
            // Any constant not listed in the cases above maps to FAIL.
            default:
                error = UpDeviceError.FAIL;
                break;
        }
    }

    /**
     * 获取错误码。
     *
     * @return {@link UpDeviceError} 执行设备命令错误码枚举。
     */
    public UpDeviceError getError() {
        return error;
    }

    /**
     * 获取表示错误描述的字符串。
     *
     * @return 表示错误描述信息的字符串。
     */
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // If the two-argument constructor was given a null error, error.name() here throws
        // NullPointerException.
        return "UpDeviceResult: " + error.name() + " " + description;
    }
}
