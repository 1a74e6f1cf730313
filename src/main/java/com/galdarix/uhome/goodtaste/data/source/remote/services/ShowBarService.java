/*
 * Declares the Retrofit POST calls for the show feed: listing latest and regular shows, reading
 * unread notifications and comments, adding comments, praise and share counts, and deleting shows
 * or comments. Every call takes one JsonObject as the request body, so the fields each endpoint
 * expects are set by the caller, not by this interface. Calls that fetch data wrap a typed list in
 * BaseEntity, the comment, create and delete calls leave the payload as a raw JsonElement, and
 * addPraise and countShareNum return only a BaseResult. sendPhotoMsg posts to the same path as
 * PhotoService.sendPhotoMsg.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

public interface ShowBarService {

    /**
     * Port 7480, as in PhotoService and DeviceService; only the host differs between the four
     * constants.
     */
    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * 获取提醒信息接口
     */
    @POST("foodStreetData/recipe/show/getUnReadNotify")
    bg<BaseEntity<List<ShowMessage>>> getUnReadNotify(@Body JsonObject jsonObject);

    /**
     * 获取评论信息
     */
    @POST("foodStreetData/recipe/show/getCommentShowInfo")
    bg<BaseEntity<List<CommentShowInfo>>> getCommentShowInfo(@Body JsonObject jsonObject);

    /**
     * 添加评论
     */
    @POST("foodStreetData/recipe/show/commentShowInfo")
    bg<BaseEntity<JsonElement>> sendComment(@Body JsonObject jsonObject);

    /**
     * 删除显摆
     */
    @POST("foodStreetData/recipe/show/delShowInfo")
    bg<BaseEntity<JsonElement>> deleteShow(@Body JsonObject jsonObject);

    /**
     * 删除评论
     */
    @POST("foodStreetData/recipe/show/delCommentShowInfo")
    bg<BaseEntity<JsonElement>> deleteComment(@Body JsonObject jsonObject);

    /**
     * 添加赞
     */
    @POST("foodStreetData/recipe/show/addPraise")
    bg<BaseResult> addPraise(@Body JsonObject jsonObject);

    /**
     * 分享统计
     */
    @POST("foodStreetData/recipe/show/countShareNum")
    bg<BaseResult> countShareNum(@Body JsonObject jsonObject);

    /**
     * 发送秀出来信息
     */
    @POST("foodStreetData/recipe/show/createShowInfo")
    bg<BaseEntity<JsonElement>> sendPhotoMsg(@Body JsonObject jsonObject);

    /**
     * 获取最新显摆列表
     */
    @POST("foodStreetData/recipe/show/getLastestList")
    bg<BaseEntity<List<ShowBarItemInfo>>> getLastestList(@Body JsonObject jsonObject);

    /**
     * 获取显摆列表
     */
    @POST("foodStreetData/recipe/show/getShowList")
    bg<BaseEntity<List<ShowBarItemInfo>>> getShowList(@Body JsonObject jsonObject);
}
