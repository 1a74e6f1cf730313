/*
 * Wraps ChefService's follow, fan, favourite and praise calls. Each method builds a small JSON
 * body through one of three helpers, passes it to the proxied service, and composes the check that
 * fits the answer. Calls that answer with a plain BaseResult use getTransformer, and those whose
 * data is wanted use getTransformer2.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.remote.services.ChefService;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.bg;

/**
 * 关注、粉丝、收藏和点赞
 */
public class ChefRemoteDataSource extends AbsRemoteDataSource {

    private final ChefService chefService;

    public ChefRemoteDataSource(int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);
        // The base URL for serverType is fixed here, once, for the lifetime of this source.
        chefService = createService(pickBaseUrl(serverType, ChefService.DEBUG_BASE_URL,
                ChefService.DEBUG_VERIFY_BASE_URL, ChefService.PRE_PRODUCT_BASE_RUL,
                ChefService.PRODUCT_BASE_RUL), ChefService.class);
    }

    public bg<List<UserInfo>> findFocusByUserId(String userId, String pageNum) {
        // pageNum is sent as a JSON string, unlike RecipesRemoteDataSource, which sends its page
        // number as a number.
        return chefService.findFocusByUserId(userPage(userId, pageNum)).compose(getTransformer2());
    }

    public bg<List<UserInfo>> findFansByUserId(String userId, String pageNum) {
        return chefService.findFansByUserId(userPage(userId, pageNum)).compose(getTransformer2());
    }

    /** Every user the given one follows. */
    public bg<List<FocusUser>> findAllFocusByUserId(String userId) {
        // The same userPage body is reused with an empty pageNum, so the request still contains
        // the pageNum key.
        return chefService.findAllFocusByUserId(userPage(userId, "")).compose(getTransformer2());
    }

    public bg<BaseResult> subscribe(String userId, String followedUserId) {
        return chefService.subscribe(follow(userId, followedUserId)).compose(getTransformer());
    }

    public bg<BaseResult> unsubscribe(String userId, String followedUserId) {
        return chefService.unsubscribe(follow(userId, followedUserId)).compose(getTransformer());
    }

    public bg<BaseResult> collectRecipe(String userId, String recipeId) {
        return chefService.collectRecipe(recipe(userId, recipeId)).compose(getTransformer());
    }

    /** Emits the id of the recipe taken out of the favourites. */
    public bg<String> uncollectRecipe(String userId, String recipeId) {
        // Because this goes through getTransformer2, a successful answer is unwrapped to its data,
        // which is the String emitted here.
        return chefService.uncollectRecipe(recipe(userId, recipeId)).compose(getTransformer2());
    }

    public bg<BaseResult> addPraise(String userId, String recipeId) {
        return chefService.addPraise(recipe(userId, recipeId)).compose(getTransformer());
    }

    /**
     * Each of the three helpers builds a fresh JsonObject on every call, with userId plus one
     * other key.
     */
    private static JsonObject userPage(String userId, String pageNum) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("pageNum", pageNum);
        return paramJson;
    }

    private static JsonObject follow(String userId, String followedUserId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("followedUserId", followedUserId);
        return paramJson;
    }

    private static JsonObject recipe(String userId, String recipeId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("recipeId", recipeId);
        return paramJson;
    }
}
