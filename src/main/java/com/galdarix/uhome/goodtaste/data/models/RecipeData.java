/*
 * Models one recipe as a DBFlow row that can also be serialized. It carries text fields, counters
 * kept as strings, a praise flag and two child lists. The ingredient and step lists are filled
 * lazily: when its list is null or empty, each getter queries the child table for rows whose
 * recipeDataForeignKeyContainer_recipeId equals this object's recipeId, then keeps the result. The
 * value recipeId holds at call time therefore decides which children come back. The other
 * accessors only read or store a field.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.sql.language.c;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the `RecipeData` table, mapped by RecipeData_Adapter.
 */
public class RecipeData extends BaseModel implements Serializable {

    /**
     * id and recipeId are separate fields; the child lists and their queries key on recipeId, not
     * on id.
     */
    private String id;
    private String recipeId;
    private String uid;
    private String title;
    private String level;
    private String during;
    private String cuisine;
    private String tips;
    private String path;
    private String picName;
    private String pic;
    private String subject;
    private String message;
    private String technics;
    private String cookers;
    private String mainIngredient;
    /**
     * supportNumber through recomNumber are kept as Strings, so any arithmetic or numeric
     * comparison needs parsing first.
     */
    private String supportNumber;
    private String favoriteNumber;
    private String replyNumber;
    private String shareNumber;
    private String clickCount;
    private String recomNumber;
    private String updateTime;
    /**
     * The getter is getIsPraise and the setter is setIsPraise; there is no isPraise() accessor.
     */
    private boolean isPraise;
    /** Children that RecipeData_Adapter saves and deletes with the recipe. */
    List<Ingredients> ingredients;
    /**
     * Package-private like ingredients; getSteps fills it from the database on demand.
     */
    List<RecipeStep> steps;

    /** The ingredients; when none are held, those stored under this recipeId are loaded. */
    public List<Ingredients> getIngredients() {
        // An empty list counts as not loaded, so a recipe with no stored ingredients runs the
        // query again on every call. An empty list held in the field is replaced by whatever rows
        // are stored.
        if (ingredients == null || ingredients.isEmpty()) {
            // The chain begun by c.a() filters Ingredients rows whose
            // recipeDataForeignKeyContainer_recipeId equals this recipeId, and queryList returns
            // all matches. Example: recipeId "42" loads every ingredient stored under the key
            // "42".
            ingredients = c.a().from(Ingredients.class)
                    .where(Ingredients_Table.recipeDataForeignKeyContainer_recipeId.eq(recipeId)).queryList();
        }
        // Later calls return this same list instance while it is non-empty, so callers that change
        // the list change this object's list.
        return ingredients;
    }

    /** The steps; when none are held, those stored under this recipeId are loaded. */
    public List<RecipeStep> getSteps() {
        // Same rule as for ingredients: null or empty triggers the query, so an empty step list is
        // looked up again on each call.
        if (steps == null || steps.isEmpty()) {
            // Same query shape as the ingredients query, run against RecipeStep rows and their
            // recipeDataForeignKeyContainer_recipeId column.
            steps = c.a().from(RecipeStep.class)
                    .where(RecipeStep_Table.recipeDataForeignKeyContainer_recipeId.eq(recipeId)).queryList();
        }
        return steps;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDuring() {
        return during;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTechnics() {
        return technics;
    }

    public void setTechnics(String technics) {
        this.technics = technics;
    }

    public String getCookers() {
        return cookers;
    }

    public void setCookers(String cookers) {
        this.cookers = cookers;
    }

    public String getMainIngredient() {
        return mainIngredient;
    }

    public void setMainIngredient(String mainIngredient) {
        this.mainIngredient = mainIngredient;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public String getFavoriteNumber() {
        return favoriteNumber;
    }

    public void setFavoriteNumber(String favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public String getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(String replyNumber) {
        this.replyNumber = replyNumber;
    }

    public String getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getRecomNumber() {
        return recomNumber;
    }

    public void setRecomNumber(String recomNumber) {
        this.recomNumber = recomNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }
}
