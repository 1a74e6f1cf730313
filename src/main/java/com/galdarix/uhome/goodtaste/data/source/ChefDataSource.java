/*
 * Declares the chef and follower operations, each returning a bg of its result: fan and followee
 * pages and counts, praise, subscribing, recipe favourites and comments, and chef rank. Save
 * methods take a list and give a bg of a list back, so they can follow a fetch.
 */
package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

import java.util.List;

import rx.bg;

/**
 * Chef, follower and recipe-interaction data; the shape ChefLocalDataSource implements.
 */
public interface ChefDataSource {

    /**
     * pageNum is a String here, while RecipesDataSource pages with int.
     */
    bg<List<UserInfo>> findFansByUserId(String token, String pageNum);

    bg<Integer> findFansNumByUserId(String token);

    bg<List<UserInfo>> findFocusByUserId(String token, String pageNum);

    bg<Integer> findFocusNumByUserId(String token);

    bg<BaseResult> addPraise(String wxuid, String recipeToken);

    bg<BaseResult> subscribe(String wxuid, String followedUserToken);

    bg<BaseResult> unsubscribe(String wxuid, String followedUserToken);

    bg<Boolean> isSubscribe(String wxuid, String towxuid);

    bg<BaseResult> collectRecipe(String wxuid, String recipeToken);

    /**
     * uncollectRecipe and delCommentRecipe give a String, while their counterparts give a
     * BaseResult, so callers handle the two result types apart.
     */
    bg<String> uncollectRecipe(String wxuid, String recipeToken);

    bg<BaseResult> commentRecipe(String wxuid, String recipeToken, String commentStr);

    bg<String> delCommentRecipe(String wxuid, String commentToken);

    bg<List<ChefInfo>> findChefRank(String token);

    bg<List<ChefInfo>> saveChefRank(List<ChefInfo> chefList);

    bg<List<FocusUser>> findAllFocusByUserId(String userId);

    /**
     * ChefRepository.findAllFocusByUserId chains this after its remote fetch.
     */
    bg<List<FocusUser>> savaAllFocus(List<FocusUser> userList, String userToken);
}
