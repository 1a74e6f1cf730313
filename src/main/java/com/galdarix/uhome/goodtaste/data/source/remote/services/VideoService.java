/*
 * Retrofit interface for the video endpoints under foodStreetData/video/, used by
 * VideoRemoteDataSource. Each method POSTs its JsonObject as the body. Listings and lookups reply
 * with a BaseEntity of the model. playVideo, postLike and commentVideo reply with a bare
 * BaseResult.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

/**
 * Videos, their comments, likes and plays.
 */
public interface VideoService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    @POST("foodStreetData/video/getVideoList")
    bg<BaseEntity<List<VideoInfo>>> getVideoList(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/getTopVideo")
    bg<BaseEntity<List<TopVideoInfo>>> getTopVideo(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/getTopCarouse")
    bg<BaseEntity<List<TopCarouselInfo>>> getTopCarouse(@Body JsonObject jsonObject);

    /**
     * The single-object reply among the lookups; the others here are lists, BaseResult or a raw
     * JsonElement.
     */
    @POST("foodStreetData/video/getVideoInfo")
    bg<BaseEntity<VideoInfo>> getVideoInfo(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/getVideoListByAlbumId")
    bg<BaseEntity<List<VideoInfo>>> getVideoListByAlbumId(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/playVideo")
    bg<BaseResult> playVideo(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/postLike")
    bg<BaseResult> postLike(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/commentVideo")
    bg<BaseResult> commentVideo(@Body JsonObject jsonObject);

    /**
     * getVideoComment and getMoreVideoComment share the element type; VideoRemoteDataSource asks
     * the first by size and the second by page.
     */
    @POST("foodStreetData/video/getVideoComment")
    bg<BaseEntity<List<VideoCommentInfo>>> getVideoComment(@Body JsonObject jsonObject);

    @POST("foodStreetData/video/getMoreVideoComment")
    bg<BaseEntity<List<VideoCommentInfo>>> getMoreVideoComment(@Body JsonObject jsonObject);

    /**
     * The content is left as a raw JsonElement, and VideoRemoteDataSource reads the deleted
     * comment's "id" out of it.
     */
    @POST("foodStreetData/video/deleteVideoComment")
    bg<BaseEntity<JsonElement>> deleteVideoComment(@Body JsonObject jsonObject);
}
