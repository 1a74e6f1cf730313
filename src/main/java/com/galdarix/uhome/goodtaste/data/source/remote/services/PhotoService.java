/*
 * Declares two Retrofit POST calls for publishing a photo entry, each sending its JsonObject as
 * the request body and returning a bg of a BaseEntity wrapper. upLoadPhoto yields a PhotoInfo,
 * while sendPhotoMsg leaves the payload as a raw JsonElement. Its base URLs match DeviceService's,
 * all on port 7480.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

public interface PhotoService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * 发送秀出来信息
     */
    @POST("foodStreetData/recipe/show/createShowInfo")
    bg<BaseEntity<JsonElement>> sendPhotoMsg(@Body JsonObject jsonObject);

    /**
     * 压缩并上传图片
     */
    @POST("foodStreetData/recipe/picture/compressAndUploadPic")
    bg<BaseEntity<PhotoInfo>> upLoadPhoto(@Body JsonObject jsonObject);

}
