package com.galdarix.uhome.usdk.api;

/**
 * Outcome of a smart-config: the device that joined, or none and an error.
 */
public class APSmartConfigResult {
    private final uSDKDevice device;
    private final uSDKErrorConst result_error;

    APSmartConfigResult(uSDKDevice device, uSDKErrorConst result_error) {
        this.device = device;
        this.result_error = result_error;
    }

    public uSDKDevice getDevice() {
        return device;
    }

    public uSDKErrorConst getResult_error() {
        return result_error;
    }
}
