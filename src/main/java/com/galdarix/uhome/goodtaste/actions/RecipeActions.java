/*
 * Declares the recipe contract: five keys for hot keywords, the good, all and keyword recipe
 * lists, and praise, with page-numbered list methods.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface RecipeActions {

    String ID_HOT_KEY = "get_hot_key";

    String ID_GOOD_RECIPE = "get_good_recipe";

    String ID_ALL_RECIPE = "get_all_recipe";

    String ID_KEY_RECIPE = "get_key_recipe";


    String ID_RECIPE_PRAISE = "get_recipe_praise";

    void recipePraise(String recipeId, String userId);

    void getHotKey();

    void getGoodRecipe(int page, String type);

    void getAllRecipe(int page);

    void getKeyRecipe(String key, int page);
}
