/*
 * Queries the recipe service for the paged recipe feed, keyword search, hot search words and a
 * user's favourites. Each method builds its JSON body inline, sending page numbers and the last
 * recipe id as JSON numbers. Each one then unwraps the answer's data with getTransformer2.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.source.remote.services.RecipesService;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.bg;

/**
 * 菜谱列表、搜索、热词和收藏
 */
public class RecipesRemoteDataSource extends AbsRemoteDataSource {

    private final RecipesService recipesService;

    public RecipesRemoteDataSource(int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);
        // serverType picks one of the four base URLs once, and the service keeps that URL.
        recipesService = createService(pickBaseUrl(serverType, RecipesService.DEBUG_BASE_URL,
                RecipesService.DEBUG_VERIFY_BASE_URL, RecipesService.PRE_PRODUCT_BASE_RUL,
                RecipesService.PRODUCT_BASE_RUL), RecipesService.class);
    }

    public bg<List<RecipeWithUser>> getRecipeInfoList(int pageNum, String userId) {
        JsonObject paramJson = new JsonObject();
        // pageNum is added as a number, so page 3 is sent as 3, not as "3".
        paramJson.addProperty("pageNum", pageNum);
        paramJson.addProperty("userId", userId);
        return recipesService.getRecipeInfoList(paramJson).compose(getTransformer2());
    }

    /** The recipes whose title or main ingredient holds the key word. */
    public bg<List<RecipeWithUser>> searchRecipe(String keyWord, int pageNum, String userId) {
        // keyWord is put in the body exactly as given; an empty word is not filtered out here.
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("keyWord", keyWord);
        paramJson.addProperty("pageNum", pageNum);
        paramJson.addProperty("userId", userId);
        return recipesService.searchRecipe(paramJson).compose(getTransformer2());
    }

    public bg<List<HotKey>> getRecipeHotKey() {
        // With no parameters, the empty JsonObject is serialised as {}, the same body
        // createService sends for a method without arguments.
        return recipesService.getRecipeHotKey(new JsonObject()).compose(getTransformer2());
    }

    /** The user's favourites after the recipe of the given id (0: from the first). */
    public bg<List<RecipeData>> getUserFavRecipeList(String userId, int lastRecipeId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        // The id is sent as a number under lastRecipeId, next to userId.
        paramJson.addProperty("lastRecipeId", lastRecipeId);
        return recipesService.getUserFavRecipeList(paramJson).compose(getTransformer2());
    }
}
