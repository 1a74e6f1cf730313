/*
 * Store for the recipe screens. onAction copies the value from action.b() into one of two fields
 * according to the action id. It then posts a change carrying ID and the action, and views read
 * the fields through the getters. All-recipe and keyword results land in the same list, so the
 * later action of the two wins. The store is a shared instance made on the first get.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.actions.RecipeActions;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last page of recipes (all recipes or a keyword search) and the hot keys.
 */
public class RecipeStore extends BaseStore {

    public static final String ID = "RecipeStore";

    private static RecipeStore instance;

    /**
     * Starts as an empty list and is replaced whole, never appended to, whenever a list action
     * arrives.
     */
    private List<RecipeWithUser> recipeWithUserList = new ArrayList<RecipeWithUser>();

    private List<HotKey> hotKeyList = new ArrayList<HotKey>();

    public static RecipeStore get(Context context) {
        if (instance == null) {
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new RecipeStore(application.getRxFlux().e());
        }
        return instance;
    }

    protected RecipeStore(a_2 dispatcher) {
        super(dispatcher);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case RecipeActions.ID_ALL_RECIPE:
            case RecipeActions.ID_KEY_RECIPE:
                // The cast to List is checked at run time but its element type is not, so a list
                // of another element type only fails when an element is used.
                recipeWithUserList = (List<RecipeWithUser>) action.b();
                break;
            case RecipeActions.ID_HOT_KEY:
                hotKeyList = (List<HotKey>) action.b();
                break;
            default:
                return;
        }
        // Reached only for the three handled ids; the change carries the whole action so a view
        // can tell from its id which list changed.
        postStoreChange(new b(ID, action));
    }

    /** The page last received. */
    public List<RecipeWithUser> getRecipeWithUserList() {
        return recipeWithUserList;
    }

    public List<HotKey> getHotKeyList() {
        return hotKeyList;
    }
}
