/*
 * Holds the ids that collection results are posted under and the two collection calls;
 * deleteCollection takes the recipe id before the user id.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface CollectionActions {

    public final static String ID_USER_COLLECTION = "id_user_collection";
    public final static String ID_USER_DELETE_COLLECTION = "id_user_delete_collection";


    void getUserCollection(String userId, int lastRecipeId);
    void deleteCollection(String RecipeId, String userId);

}
