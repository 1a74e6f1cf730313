/*
 * Ties each SDK result to a fixed integer that getValue returns; the values, not the ordinals,
 * carry meaning.
 */
package com.galdarix.uhome.usdk.api;

/**
 * Result codes of the device SDK: 0 is success, the REPORT_ codes are successful reports, the
 * rest are errors.
 */
public enum uSDKErrorConst {
    RET_USDK_OK(0),
    REPORT_DEV_SUCCESS_ALARM(1),
    REPORT_DEV_SUCCESS_STATUS(2),
    REPORT_DEV_SUCCESS_PUSH_MESSAGE(3),
    REPORT_DEV_SUCCESS_ERR_DATA(4),
    REPORT_DEV_SUCCESS_SESSION_INVALID(5),
    /**
     * From here the values fall by one, from -1 to -14, each used once, so ordinal() no longer
     * matches getValue(); for example this constant has ordinal 6 and value -1.
     */
    RET_USDK_TIMEOUT_ERR(-1),
    RET_USDK_NOT_START_ERR(-2),
    RET_USDK_INVALID_PARA_ERR(-3),
    RET_USDK_BUILD_JSON_ERR(-4),
    RET_USDK_INVALID_DEVICE_MAC(-5),
    RET_USDK_INVALID_SESSION(-6),
    RET_USDK_PARSE_SESSION_INVALID_ERR(-7),
    RET_USDK_TYPEID_INVALID(-8),
    RET_DEV_EXE_ERR(-9),
    ERR_INVALID_FRAME(-10),
    ERR_INVALID_SESSION(-11),
    ERR_NOT_SUPPORT(-12),
    CERR_INSIDE_TIMEOUT_ERROR(-13),
    CERR_REQUEST_PARAM_ERROR(-14);

    private final int value;

    uSDKErrorConst(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
