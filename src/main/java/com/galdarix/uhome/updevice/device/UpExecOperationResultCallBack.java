package com.galdarix.uhome.updevice.device;

import com.galdarix.uhome.updevice.UpDeviceResult;

/**
 * Receives the result of a device operation.
 */
public interface UpExecOperationResultCallBack {
    void onResult(UpDeviceResult result);
}
