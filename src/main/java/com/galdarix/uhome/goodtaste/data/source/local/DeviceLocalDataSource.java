/*
 * Plugs the device data interface into the local layer, passing the preference store and Context
 * up and defining no methods of its own.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.source.DeviceDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

public class DeviceLocalDataSource extends AbsLocalDataSource implements DeviceDataSource{
    public DeviceLocalDataSource(RxPreference preference, Context context) {
        super(preference,context);
    }
}
