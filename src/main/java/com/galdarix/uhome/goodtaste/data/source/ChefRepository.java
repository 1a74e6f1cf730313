/*
 * Implements ChefDataSource by returning, for each method, the bg of exactly one source, chosen
 * per method. Results are not cached or merged here. findAllFocusByUserId is the only method that
 * uses both sources: it passes the server's list on to savaAllFocus.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.local.ChefLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.ChefRemoteDataSource;

import java.util.List;

import rx.bg;
import rx.c.z;

/**
 * Follows, fans, favourites and praise go to the server; the followed users it gives are saved
 * locally. The rest is the local source's.
 */
public class ChefRepository implements ChefDataSource {

    private final Context mContext;
    private final ChefLocalDataSource mChefLocalDataSource;
    private final ChefRemoteDataSource mChefRemoteDataSource;

    /**
     * Every method dereferences one of the two sources, so a null source fails only when a method
     * that uses it is called.
     */
    public ChefRepository(Context context, ChefLocalDataSource chefLocalDataSource,
                          ChefRemoteDataSource chefRemoteDataSource) {
        mContext = context;
        mChefLocalDataSource = chefLocalDataSource;
        mChefRemoteDataSource = chefRemoteDataSource;
    }

    @Override
    public bg<List<UserInfo>> findFansByUserId(String token, String pageNum) {
        return mChefRemoteDataSource.findFansByUserId(token, pageNum);
    }

    /**
     * The count comes from the local source, while findFansByUserId's page comes from the remote
     * one.
     */
    @Override
    public bg<Integer> findFansNumByUserId(String token) {
        return mChefLocalDataSource.findFansNumByUserId(token);
    }

    @Override
    public bg<List<UserInfo>> findFocusByUserId(String token, String pageNum) {
        return mChefRemoteDataSource.findFocusByUserId(token, pageNum);
    }

    @Override
    public bg<Integer> findFocusNumByUserId(String token) {
        return mChefLocalDataSource.findFocusNumByUserId(token);
    }

    @Override
    public bg<BaseResult> addPraise(String wxuid, String recipeToken) {
        return mChefRemoteDataSource.addPraise(wxuid, recipeToken);
    }

    @Override
    public bg<BaseResult> subscribe(String wxuid, String followedUserToken) {
        return mChefRemoteDataSource.subscribe(wxuid, followedUserToken);
    }

    @Override
    public bg<BaseResult> unsubscribe(String wxuid, String followedUserToken) {
        return mChefRemoteDataSource.unsubscribe(wxuid, followedUserToken);
    }

    /**
     * Answered by the local source. subscribe and unsubscribe in this class call only the remote
     * source, so this check reflects what the local source holds.
     */
    @Override
    public bg<Boolean> isSubscribe(String wxuid, String towxuid) {
        return mChefLocalDataSource.isSubscribe(wxuid, towxuid);
    }

    @Override
    public bg<BaseResult> collectRecipe(String wxuid, String recipeToken) {
        return mChefRemoteDataSource.collectRecipe(wxuid, recipeToken);
    }

    /**
     * The parameters are named differently from the interface's (wxuid, recipeToken), but Java
     * binds them by position, so the same values arrive.
     */
    @Override
    public bg<String> uncollectRecipe(String userId, String recipeId) {
        return mChefRemoteDataSource.uncollectRecipe(userId, recipeId);
    }

    /**
     * Recipe comments and their deletion go to the local source, unlike praise and collecting.
     */
    @Override
    public bg<BaseResult> commentRecipe(String wxuid, String recipeToken, String commentStr) {
        return mChefLocalDataSource.commentRecipe(wxuid, recipeToken, commentStr);
    }

    @Override
    public bg<String> delCommentRecipe(String wxuid, String commentToken) {
        return mChefLocalDataSource.delCommentRecipe(wxuid, commentToken);
    }

    @Override
    public bg<List<ChefInfo>> findChefRank(String token) {
        return mChefLocalDataSource.findChefRank(token);
    }

    @Override
    public bg<List<ChefInfo>> saveChefRank(List<ChefInfo> chefList) {
        return mChefLocalDataSource.saveChefRank(chefList);
    }

    /** Every user the given one follows, from the server, saved locally. */
    @Override
    public bg<List<FocusUser>> findAllFocusByUserId(final String userId) {
        // The function given to n returns savaAllFocus's bg for each list the server gives, with
        // userId as the userToken. It calls this class's overridable savaAllFocus, so a subclass
        // that overrides that method changes what is saved. userId is final because the anonymous
        // function reads it.
        return mChefRemoteDataSource.findAllFocusByUserId(userId)
                .n(new z<List<FocusUser>, bg<List<FocusUser>>>() {
                    @Override
                    public bg<List<FocusUser>> call(List<FocusUser> users) {
                        return savaAllFocus(users, userId);
                    }
                });
    }

    /**
     * Forwards to the local source. It is also the save step that findAllFocusByUserId chains.
     */
    @Override
    public bg<List<FocusUser>> savaAllFocus(List<FocusUser> userList, String userToken) {
        return mChefLocalDataSource.savaAllFocus(userList, userToken);
    }
}
