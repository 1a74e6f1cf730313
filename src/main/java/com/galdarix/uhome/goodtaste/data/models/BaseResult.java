package com.galdarix.uhome.goodtaste.data.models;

import java.io.Serializable;

/**
 * A result code and its message, such as "00000" and "成功" for success.
 */
public class BaseResult implements Serializable {

    private String retCode;
    private String retInfo;

    public BaseResult(String retCode, String retInfo) {
        this.retCode = retCode;
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }
}
