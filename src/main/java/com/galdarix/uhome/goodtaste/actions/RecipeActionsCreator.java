package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.stores.UserStore;

import java.util.List;

import rx.bg;
import rx.cw;

/**
 * Pages of all recipes, keyword searches, hot keys and recipe praise, posted under the ids of
 * RecipeActions. The pages are asked for the logged-in user, so they tell what he praised.
 */
public class RecipeActionsCreator extends BaseActionCreator {

    public RecipeActionsCreator(Context context, DataManager dataManager, a_2 dispatcher, b subscriptionManager) {
        super(context, dataManager, dispatcher, subscriptionManager);
    }

    /** A page of all recipes, newest first; ignored while a page is on its way. */
    public void getAllRecipe(int page) {
        final com.a.a.a.a.a_2 action = newRxAction(RecipeActions.ID_ALL_RECIPE, null);
        if (hasRxAction(action)) {
            return;
        }
        request(action, mDataManager.getRecipesRepository().getRecipeInfoList(page, userId()));
    }

    /** A page of the recipes holding the key; a new search stops the one on its way. */
    public void getKeyRecipe(String key, int page) {
        request(newRxAction(RecipeActions.ID_KEY_RECIPE, null),
                mDataManager.getRecipesRepository().searchRecipe(key, page, userId()));
    }

    public void getHotKey() {
        final com.a.a.a.a.a_2 action = newRxAction(RecipeActions.ID_HOT_KEY, null);
        if (hasRxAction(action)) {
            return;
        }
        request(action, mDataManager.getRecipesRepository().getRecipeHotKey());
    }

    /** Not tracked, so praises of several recipes all go through. */
    public void recipePraise(String userId, final String recipeId) {
        final com.a.a.a.a.a_2 action = newRxAction(RecipeActions.ID_RECIPE_PRAISE, recipeId);
        mDataManager.getChefRepository().addPraise(userId, recipeId)
                .b(new cw<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        postRxAction(action);
                    }
                });
    }

    /** Stops the page of all recipes on its way. */
    public void cancelAllRecipe() {
        removeRxAction(newRxAction(RecipeActions.ID_ALL_RECIPE, null));
    }

    private String userId() {
        return UserStore.get(mContext).getUserId();
    }

    /** Posts the list the request gives under the action's id, or its error. */
    private <T> void request(final com.a.a.a.a.a_2 action, bg<List<T>> request) {
        addRxAction(action, request.b(new cw<List<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(List<T> data) {
                postRxAction(newRxAction(action.a(), data));
            }
        }));
    }
}
