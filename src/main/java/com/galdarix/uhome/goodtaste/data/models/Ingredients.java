/*
 * Stores one ingredient of a recipe as a row: name, tag name, usage text and type, with a link to
 * its RecipeData. The class is Serializable, but the link is transient and does not survive
 * serialization.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.io.Serializable;

/**
 * A row of the `Ingredients` table, mapped by Ingredients_Adapter.
 */
public class Ingredients extends BaseModel implements Ingredient, Serializable {

    /**
     * Unlike HotKey and FocusUser, this row's key is a String, so it is null until it is set.
     */
    private String id;
    /** The RecipeData this row belongs to (its recipeId); not serialized. */
    transient ForeignKeyContainer<RecipeData> recipeDataForeignKeyContainer;
    private String name;
    private String tagName;
    private String usage;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Usage is free text, such as an amount, and is never parsed here.
     */
    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
