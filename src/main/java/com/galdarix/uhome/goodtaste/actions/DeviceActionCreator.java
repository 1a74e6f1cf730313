/*
 * Ties the device actions contract to the shared base creator and adds no behaviour beyond handing
 * its four dependencies to the superclass constructor.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;

public class DeviceActionCreator extends BaseActionCreator implements DeviceActions {
    public DeviceActionCreator(Context context, DataManager dataManager, a_2 uActionsCreator, b rxHelper) {
        super(context, dataManager, uActionsCreator, rxHelper);
    }
}
