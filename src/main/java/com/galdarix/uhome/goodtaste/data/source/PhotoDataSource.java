package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;

import rx.bg;

/**
 * 数据源（照片模块）
 * 包括：
 *     1、上传相片;
 *     2、发送相片;
 */
public interface PhotoDataSource {

    /**
     * 上传相片
     *
     * @param userId   用户id
     * @param filePath 要上传的文件地址
     * @return 相片信息
     */
    bg<PhotoInfo> upLoadPhoto(String userId, String filePath);

    /**
     * 发送相片消息
     *
     * @param userId    用户id
     * @param deviceId  设备id
     * @param photoId   相片id
     * @param photoPath 相片路径
     */
    bg<String> sendPhotoMsg(String userId, String deviceId, String photoId, String photoPath);
}
