package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;

import retrofit2.b.a_2;
import retrofit2.b.n;

import rx.bg;

public interface PhotoService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * 发送秀出来信息
     */
    @n(a = "foodStreetData/recipe/show/createShowInfo")
    bg<BaseEntity<JsonElement>> sendPhotoMsg(@a_2 JsonObject jsonObject);

    /**
     * 压缩并上传图片
     */
    @n(a = "foodStreetData/recipe/picture/compressAndUploadPic")
    bg<BaseEntity<PhotoInfo>> upLoadPhoto(@a_2 JsonObject jsonObject);

}
