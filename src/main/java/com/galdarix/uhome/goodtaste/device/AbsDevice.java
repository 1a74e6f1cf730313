/*
 * Abstract device type that extends uSDKDevice and carries a private UpDevice field.
 */
package com.galdarix.uhome.goodtaste.device;

import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.usdk.api.uSDKDevice;

public abstract class AbsDevice extends uSDKDevice {

    private static final long serialVersionUID = 2194440762444868361L;
    private UpDevice mDevice;


}
