package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;

import java.util.List;

import retrofit2.b.a_2;
import retrofit2.b.n;

import rx.bg;

public interface ShowBarService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * 获取提醒信息接口
     */
    @n(a = "foodStreetData/recipe/show/getUnReadNotify")
    bg<BaseEntity<List<ShowMessage>>> getUnReadNotify(@a_2 JsonObject jsonObject);

    /**
     * 获取评论信息
     */
    @n(a = "foodStreetData/recipe/show/getCommentShowInfo")
    bg<BaseEntity<List<CommentShowInfo>>> getCommentShowInfo(@a_2 JsonObject jsonObject);

    /**
     * 添加评论
     */
    @n(a = "foodStreetData/recipe/show/commentShowInfo")
    bg<BaseEntity<JsonElement>> sendComment(@a_2 JsonObject jsonObject);

    /**
     * 删除显摆
     */
    @n(a = "foodStreetData/recipe/show/delShowInfo")
    bg<BaseEntity<JsonElement>> deleteShow(@a_2 JsonObject jsonObject);

    /**
     * 删除评论
     */
    @n(a = "foodStreetData/recipe/show/delCommentShowInfo")
    bg<BaseEntity<JsonElement>> deleteComment(@a_2 JsonObject jsonObject);

    /**
     * 添加赞
     */
    @n(a = "foodStreetData/recipe/show/addPraise")
    bg<BaseResult> addPraise(@a_2 JsonObject jsonObject);

    /**
     * 分享统计
     */
    @n(a = "foodStreetData/recipe/show/countShareNum")
    bg<BaseResult> countShareNum(@a_2 JsonObject jsonObject);

    /**
     * 发送秀出来信息
     */
    @n(a = "foodStreetData/recipe/show/createShowInfo")
    bg<BaseEntity<JsonElement>> sendPhotoMsg(@a_2 JsonObject jsonObject);

    /**
     * 获取最新显摆列表
     */
    @n(a = "foodStreetData/recipe/show/getLastestList")
    bg<BaseEntity<List<ShowBarItemInfo>>> getLastestList(@a_2 JsonObject jsonObject);

    /**
     * 获取显摆列表
     */
    @n(a = "foodStreetData/recipe/show/getShowList")
    bg<BaseEntity<List<ShowBarItemInfo>>> getShowList(@a_2 JsonObject jsonObject);
}
