/*
 * Callback given to HotKeyAdapter; the activity's implementation searches for the given keyword.
 */
package com.galdarix.uhome.goodtaste.ui.recipe;

public interface RecipeSearchInterface {
    void onSearchHotkey(String key);
}
