/*
 * Declares the cook-related endpoints as a Retrofit interface. Each method POSTs its JsonObject
 * argument as the body to a path under foodStreetData/chef/. It returns the reply typed as a
 * BaseEntity or a BaseResult. The four URL constants differ only in the BaseService host they use,
 * all on port 7480; a caller picks one as the base URL.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

/**
 * Follows, fans, recipe favourites and praise.
 */
public interface ChefService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    @POST("foodStreetData/chef/findFocusByUserId")
    bg<BaseEntity<List<UserInfo>>> findFocusByUserId(@Body JsonObject jsonObject);

    @POST("foodStreetData/chef/findFansByUserId")
    bg<BaseEntity<List<UserInfo>>> findFansByUserId(@Body JsonObject jsonObject);

    /**
     * Unlike findFocusByUserId, this reply holds FocusUser entries, not UserInfo.
     */
    @POST("foodStreetData/chef/findAllFocusByUserId")
    bg<BaseEntity<List<FocusUser>>> findAllFocusByUserId(@Body JsonObject jsonObject);

    @POST("foodStreetData/chef/subscribe")
    bg<BaseResult> subscribe(@Body JsonObject jsonObject);

    @POST("foodStreetData/chef/unsubscribe")
    bg<BaseResult> unsubscribe(@Body JsonObject jsonObject);

    @POST("foodStreetData/chef/collectRecipe")
    bg<BaseResult> collectRecipe(@Body JsonObject jsonObject);

    /**
     * The only call here whose reply carries a String content instead of a bare BaseResult.
     */
    @POST("foodStreetData/chef/uncollectRecipe")
    bg<BaseEntity<String>> uncollectRecipe(@Body JsonObject jsonObject);

    @POST("foodStreetData/chef/addPraise")
    bg<BaseResult> addPraise(@Body JsonObject jsonObject);
}
