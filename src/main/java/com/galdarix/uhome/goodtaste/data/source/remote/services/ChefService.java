package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

import java.util.List;

import retrofit2.b.a_2;
import retrofit2.b.n;

import rx.bg;

/**
 * Follows, fans, recipe favourites and praise.
 */
public interface ChefService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    @n(a = "foodStreetData/chef/findFocusByUserId")
    bg<BaseEntity<List<UserInfo>>> findFocusByUserId(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/findFansByUserId")
    bg<BaseEntity<List<UserInfo>>> findFansByUserId(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/findAllFocusByUserId")
    bg<BaseEntity<List<FocusUser>>> findAllFocusByUserId(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/subscribe")
    bg<BaseResult> subscribe(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/unsubscribe")
    bg<BaseResult> unsubscribe(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/collectRecipe")
    bg<BaseResult> collectRecipe(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/uncollectRecipe")
    bg<BaseEntity<String>> uncollectRecipe(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/chef/addPraise")
    bg<BaseResult> addPraise(@a_2 JsonObject jsonObject);
}
