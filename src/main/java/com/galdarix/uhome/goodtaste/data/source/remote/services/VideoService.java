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

import retrofit2.b.a_2;
import retrofit2.b.n;

import rx.bg;

/**
 * Videos, their comments, likes and plays.
 */
public interface VideoService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    @n(a = "foodStreetData/video/getVideoList")
    bg<BaseEntity<List<VideoInfo>>> getVideoList(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getTopVideo")
    bg<BaseEntity<List<TopVideoInfo>>> getTopVideo(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getTopCarouse")
    bg<BaseEntity<List<TopCarouselInfo>>> getTopCarouse(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getVideoInfo")
    bg<BaseEntity<VideoInfo>> getVideoInfo(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getVideoListByAlbumId")
    bg<BaseEntity<List<VideoInfo>>> getVideoListByAlbumId(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/playVideo")
    bg<BaseResult> playVideo(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/postLike")
    bg<BaseResult> postLike(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/commentVideo")
    bg<BaseResult> commentVideo(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getVideoComment")
    bg<BaseEntity<List<VideoCommentInfo>>> getVideoComment(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/getMoreVideoComment")
    bg<BaseEntity<List<VideoCommentInfo>>> getMoreVideoComment(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/video/deleteVideoComment")
    bg<BaseEntity<JsonElement>> deleteVideoComment(@a_2 JsonObject jsonObject);
}
