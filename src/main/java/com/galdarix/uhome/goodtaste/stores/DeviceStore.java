/*
 * Holds devices in a map keyed by device id and returns them either as a list or by id. The single
 * instance is created on the first call to the synchronized get with the given dispatcher. Later
 * calls return that instance and ignore their argument. onAction does nothing with any action.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdarix.uhome.goodtaste.utils.Preconditions;
import com.galdarix.uhome.updevice.device.UpDevice;
import com.raizlabs.android.dbflow.annotation.r;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来保存设备列表
 */
public class DeviceStore extends BaseStore {

    private static DeviceStore instance;

    private ArrayMap<String, UpDevice> mDeviceMap;


    public synchronized static  DeviceStore get(com.a.a.a.b.a_2 dispatcher){
        if(instance == null){
            instance = new DeviceStore(dispatcher);
        }
        return instance;
    }


    protected DeviceStore(com.a.a.a.b.a_2 dispatcher) {
        super(dispatcher);
        mDeviceMap = new ArrayMap<>();
    }



    @Override protected void onAction(com.a.a.a.a.a_2 action) {
    }

    @r
    public List<UpDevice> getDeviceList(){
        // Builds a new list on each call, so a caller can change it without touching the map. The
        // order follows the map's iteration order.
        return new ArrayList(mDeviceMap.values());
    }

    public @Nullable UpDevice getDevice(String deviceId){
        Preconditions.checkNotNull(deviceId);
        // An id not in the map gives null, which is why the method is annotated Nullable.
        return mDeviceMap.get(deviceId);
    }

}
