/*
 * Retrofit interface for the recipe endpoints under foodStreetData/recipe/. Each method POSTs its
 * JsonObject as the body and gets back a BaseEntity of a list. The four base URLs differ only in
 * the BaseService host constant, all on port 7480.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

/**
 * Recipe lists, keyword search, hot keys and favourites.
 */
public interface RecipesService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * getRecipeInfoList and searchRecipe share the element type RecipeWithUser, so one list
     * handling serves the full list and the keyword results.
     */
    @POST("foodStreetData/recipe/getRecipeInfoList")
    bg<BaseEntity<List<RecipeWithUser>>> getRecipeInfoList(@Body JsonObject jsonObject);

    @POST("foodStreetData/recipe/searchRecipe")
    bg<BaseEntity<List<RecipeWithUser>>> searchRecipe(@Body JsonObject jsonObject);

    @POST("foodStreetData/recipe/getRecipeHotKey")
    bg<BaseEntity<List<HotKey>>> getRecipeHotKey(@Body JsonObject jsonObject);

    /**
     * Favourites come back as RecipeData rather than RecipeWithUser.
     */
    @POST("foodStreetData/recipe/getUserFavRecipeList")
    bg<BaseEntity<List<RecipeData>>> getUserFavRecipeList(@Body JsonObject jsonObject);
}
