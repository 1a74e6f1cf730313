/*
 * Photo repository that passes both photo operations, uploading a file and sending a photo message
 * to a device, straight to the remote data source and returns its bg result unchanged.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.source.local.PhotoLocalDtaSource;
import com.galdarix.uhome.goodtaste.data.source.remote.PhotoRemoteDateSource;

import rx.bg;

/**
 * 数据仓库（照片模块）
 * 包括：
 *     1、上传相片;
 *     2、发送相片;
 */
public class PhotoRepository implements PhotoDataSource {

    private final Context mContext;
    private final PhotoLocalDtaSource mPhotoLocalDtaSource;
    private final PhotoRemoteDateSource mPhotoRemoteDataSource;

    public PhotoRepository(Context context,
                           PhotoLocalDtaSource photoLocalDtaSource,
                           PhotoRemoteDateSource photoRemoteDateSource) {
        mContext = context;
        mPhotoLocalDtaSource = photoLocalDtaSource;
        mPhotoRemoteDataSource = photoRemoteDateSource;
    }

    @Override
    public bg<String> sendPhotoMsg(final String userId, final String deviceId, final String photoId, final String photoPath) {
        // Arguments go through in the same order with no checks or local caching here, so null or
        // empty values reach the remote source as given.
        return mPhotoRemoteDataSource.sendPhotoMsg(userId, deviceId, photoId, photoPath);
    }

    @Override
    public bg<PhotoInfo> upLoadPhoto(String userId, String filePath) {
        return mPhotoRemoteDataSource.upLoadPhoto(userId, filePath);
    }

}
