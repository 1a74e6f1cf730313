/*
 * Holds a context and a local and a remote device data source supplied by the caller, satisfying
 * the empty device interface without declaring any operations of its own.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

public class DeviceRepository implements DeviceDataSource {

    private final Context mContext;
    private final DeviceDataSource mLocalDataSource;
    private final DeviceDataSource mRemoteDataSource;

    public DeviceRepository(Context context, DeviceDataSource localDataSource,
                            DeviceDataSource remoteDataSource) {
        mContext = context;
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }
}
