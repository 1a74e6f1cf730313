/*
 * Implements RecipesDataSource by forwarding each call to one source, and adds searchRecipe, which
 * the interface lacks. Two fetches, getRecipeInfoList(int, String) and getRecipeHotKey, hand the
 * server's result to the matching save method in this class. getRecipeHotKey also builds its own
 * bg to change how errors reach the subscriber. The other methods return the source's bg
 * untouched.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentInfo;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.Material;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.models.RecomRecipe;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeReq;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeStepReq;
import com.galdarix.uhome.goodtaste.data.source.local.RecipesLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.RecipesRemoteDataSource;

import java.util.List;

import rx.bg;
import rx.cw;
import rx.c.z;

/**
 * Recipe pages, keyword search, hot keys and favourites come from the server; the pages and hot
 * keys it gives are saved locally. The rest is the local source's.
 */
public class RecipesRepository implements RecipesDataSource {

    private final Context mContext;
    private final RecipesLocalDataSource mRecipesLocalDataSource;
    private final RecipesRemoteDataSource mRecipesRemoteDataSource;

    public RecipesRepository(Context context, RecipesLocalDataSource recipesLocalDataSource,
                             RecipesRemoteDataSource recipesRemoteDataSource) {
        mContext = context;
        mRecipesLocalDataSource = recipesLocalDataSource;
        mRecipesRemoteDataSource = recipesRemoteDataSource;
    }

    @Override
    public bg<List<RecomRecipe>> saveRecomRecipe(List<RecomRecipe> recipeList) {
        return mRecipesLocalDataSource.saveRecomRecipe(recipeList);
    }

    /**
     * This five-argument overload reads only local data; the two-argument one below fetches from
     * the server and saves.
     */
    @Override
    public bg<List<RecipeWithUser>> getRecipeInfoList(String userId, int pageNum, int pages, int type, String orderBy) {
        return mRecipesLocalDataSource.getRecipeInfoList(userId, pageNum, pages, type, orderBy);
    }

    /** A page of all recipes, newest first, saved locally. */
    @Override
    public bg<List<RecipeWithUser>> getRecipeInfoList(int pageNum, String userId) {
        // The function given to n returns this class's saveRecipe bg, which comes from the local
        // source, so callers receive what saveRecipe gives rather than the server list itself.
        return mRecipesRemoteDataSource.getRecipeInfoList(pageNum, userId)
                .n(new z<List<RecipeWithUser>, bg<List<RecipeWithUser>>>() {
                    @Override
                    public bg<List<RecipeWithUser>> call(List<RecipeWithUser> recipes) {
                        return saveRecipe(recipes);
                    }
                });
    }

    /** A page of the recipes that hold the key word. */
    public bg<List<RecipeWithUser>> searchRecipe(String keyWord, int pageNum, String userId) {
        return mRecipesRemoteDataSource.searchRecipe(keyWord, pageNum, userId);
    }

    @Override
    public bg<List<RecomRecipe>> getRecommendRecipeInfoList(int pageNum, String wxuid, int type) {
        return mRecipesLocalDataSource.getRecommendRecipeInfoList(pageNum, wxuid, type);
    }

    @Override
    public bg<RecipeData> getRecipeDetail(String recipeToken) {
        return mRecipesLocalDataSource.getRecipeDetail(recipeToken);
    }

    @Override
    public bg<List<RecipeWithUser>> saveRecipe(List<RecipeWithUser> recipeList) {
        return mRecipesLocalDataSource.saveRecipe(recipeList);
    }

    @Override
    public bg<List<RecipeData>> getUserPubRecipeList(String wxuid, String type, int pageNum, int pageSize) {
        return mRecipesLocalDataSource.getUserPubRecipeList(wxuid, type, pageNum, pageSize);
    }

    /** Its caller, CollectionActionCreator, passes the id of the last recipe shown (0: none). */
    @Override
    public bg<List<RecipeData>> getUserFavRecipeList(String userId, int lastRecipeId) {
        // The interface calls this argument pageSize; here it is passed on as lastRecipeId, so its
        // meaning is set by the remote source.
        return mRecipesRemoteDataSource.getUserFavRecipeList(userId, lastRecipeId);
    }

    @Override
    public bg<List<RecipeData>> getUserDraftRecipeList(String wxuid, int pageSize) {
        return mRecipesLocalDataSource.getUserDraftRecipeList(wxuid, pageSize);
    }

    @Override
    public bg<List<CommentInfo>> getRecipeCommentList(String recipeToken, int pagerNum) {
        return mRecipesLocalDataSource.getRecipeCommentList(recipeToken, pagerNum);
    }

    @Override
    public bg<List<Material>> getMaterialList(int type) {
        return mRecipesLocalDataSource.getMaterialList(type);
    }

    @Override
    public bg<String> createRecipe(CreateRecipeReq addRecipeReq) {
        return mRecipesLocalDataSource.createRecipe(addRecipeReq);
    }

    @Override
    public bg<BaseResult> createRecipeStep(CreateRecipeStepReq req) {
        return mRecipesLocalDataSource.createRecipeStep(req);
    }

    @Override
    public bg<BaseResult> uploadRecipeStepPic() {
        return mRecipesLocalDataSource.uploadRecipeStepPic();
    }

    /**
     * The server's hot keys, saved locally; when the server fails, the ones saved before (or, with
     * none, the bundled R.array.hotkey).
     */
    @Override
    public bg<List<HotKey>> getRecipeHotKey() {
        // The function given to n hands each server list to saveHotKey and returns its bg. remote
        // is what the cw below listens to.
        final bg<List<HotKey>> remote = mRecipesRemoteDataSource.getRecipeHotKey()
                .n(new z<List<HotKey>, bg<List<HotKey>>>() {
                    @Override
                    public bg<List<HotKey>> call(List<HotKey> hotKeys) {
                        return saveHotKey(hotKeys);
                    }
                });
        // The a_2 callback receives the outer subscriber and relays remote to it, apart from
        // errors.
        return bg.a(new bg.a_2<List<HotKey>>() {
            @Override
            public void call(final cw<? super List<HotKey>> subscriber) {
                // The cw given to remote.b sends onNext and onCompleted straight to subscriber but
                // never its onError. What b returns is added to subscriber.
                subscriber.add(remote.b(new cw<List<HotKey>>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, and subscriber is handed to the local source's
                        // getRecipeHotKey(). If remote had already passed a list to onNext before
                        // failing, subscriber receives that list, then whatever the local source
                        // gives, including its error.
                        mRecipesLocalDataSource.getRecipeHotKey().b(subscriber);
                    }

                    @Override
                    public void onNext(List<HotKey> hotKeys) {
                        subscriber.onNext(hotKeys);
                    }
                }));
            }
        });
    }

    /**
     * Local only; nothing here asks the server for this query.
     */
    @Override
    public bg<List<RecipeWithUser>> queryRecipe(String orderBy, int type) {
        return mRecipesLocalDataSource.queryRecipe(orderBy, type);
    }

    @Override
    public bg<List<HotKey>> saveHotKey(List<HotKey> hotKeyList) {
        return mRecipesLocalDataSource.saveHotKey(hotKeyList);
    }
}
