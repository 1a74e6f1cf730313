/*
 * Loads a user's favourite recipes and removes a recipe from them, both with the same steps. Each
 * builds a null-payload action for its id and returns early if hasRxAction reports it. Otherwise
 * it passes the repository call and a callback to addRxAction. Data comes back as a fresh action
 * with the same id carrying the payload, and failures go to postError against the original
 * placeholder. Listing uses the recipes repository, deletion the chef repository.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;

import java.util.List;

import rx.cw;

public class CollectionActionCreator extends BaseActionCreator implements CollectionActions {
    public CollectionActionCreator(Context context, DataManager dataManager, a_2 uActionsCreator, b rxHelper) {
        super(context, dataManager, uActionsCreator, rxHelper);
    }

    @Override
    public void getUserCollection(String userId, int lastRecipeId) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_USER_COLLECTION, null);
        if (!hasRxAction(action)) {
            // lastRecipeId is passed unchanged to getUserFavRecipeList; nothing here checks its
            // range or meaning.
            addRxAction(action, mDataManager.getRecipesRepository().getUserFavRecipeList(userId, lastRecipeId)
                    .b(new cw<List<RecipeData>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The error is tied to the placeholder action, not to a new one, so its id
                    // still matches ID_USER_COLLECTION.
                    postError(action, e);
                }

                @Override
                public void onNext(List<RecipeData> data) {
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction(ID_USER_COLLECTION,data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }

    }

    @Override
    public void deleteCollection(String recipeId, String userId) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_USER_DELETE_COLLECTION, null);
        if (!hasRxAction(action)) {
            // uncollectRecipe takes userId first and recipeId second, the reverse of this method's
            // own parameter order.
            addRxAction(action, mDataManager.getChefRepository().uncollectRecipe(userId, recipeId)
                    .b(new cw<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(String data) {
                    // The String the repository emits is forwarded unchanged as the payload.
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction(ID_USER_DELETE_COLLECTION,data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }

}
