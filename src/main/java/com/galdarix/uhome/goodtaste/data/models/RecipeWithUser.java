/*
 * Pairs one recipe with a user as a DBFlow row that can also be serialized, holding an id, an
 * update time and the two linked objects. The accessors only read and store fields. UserInfo and
 * RecipeData are separate models with their own rows.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A row of the `RecipeWithUser` table, mapped by RecipeWithUser_Adapter.
 */
public class RecipeWithUser extends BaseModel implements Serializable {

    private String id;
    private String updateTime;
    private UserInfo userInfo;
    private RecipeData recipeInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public RecipeData getRecipeInfo() {
        return recipeInfo;
    }

    public void setRecipeInfo(RecipeData recipeInfo) {
        this.recipeInfo = recipeInfo;
    }
}
