/*
 * Declares each recipe operation as a method returning a bg of its result. Reads cover lists,
 * detail, comments, materials, hot keys and queries, and writes cover creating recipes and steps
 * and uploading a step picture. Save methods take a list and give it back, so they can follow a
 * fetch.
 */
package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentInfo;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.Material;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.models.RecomRecipe;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeReq;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeStepReq;

import java.util.List;

import rx.bg;

/**
 * Recipe, recommendation and hot-key data; the shape RecipesLocalDataSource implements.
 */
public interface RecipesDataSource {

    bg<List<RecomRecipe>> saveRecomRecipe(List<RecomRecipe> recipeList);

    /**
     * The two getRecipeInfoList overloads put userId in different places: first in this
     * five-argument one, last in the two-argument one. Check the argument order when calling.
     */
    bg<List<RecipeWithUser>> getRecipeInfoList(String userId, int pageNum, int pages, int type, String orderBy);

    bg<List<RecipeWithUser>> getRecipeInfoList(int pageNum, String userId);

    bg<List<RecomRecipe>> getRecommendRecipeInfoList(int pageNum, String wxuid, int type);

    bg<RecipeData> getRecipeDetail(String recipeToken);

    bg<List<RecipeWithUser>> saveRecipe(List<RecipeWithUser> recipeList);

    bg<List<RecipeData>> getUserPubRecipeList(String wxuid, String type, int pageNum, int pageSize);

    /**
     * The second parameter is named pageSize here, but RecipesRepository's implementation names it
     * lastRecipeId and passes it on under that meaning; Java does not enforce parameter names.
     */
    bg<List<RecipeData>> getUserFavRecipeList(String wxuid, int pageSize);

    bg<List<RecipeData>> getUserDraftRecipeList(String wxuid, int pageSize);

    bg<List<CommentInfo>> getRecipeCommentList(String recipeToken, int pagerNum);

    bg<List<Material>> getMaterialList(int type);

    bg<String> createRecipe(CreateRecipeReq addRecipeReq);

    bg<BaseResult> createRecipeStep(CreateRecipeStepReq req);

    bg<BaseResult> uploadRecipeStepPic();

    bg<List<HotKey>> getRecipeHotKey();

    bg<List<RecipeWithUser>> queryRecipe(String orderBy, int type);

    bg<List<HotKey>> saveHotKey(List<HotKey> hotKeyList);
}
