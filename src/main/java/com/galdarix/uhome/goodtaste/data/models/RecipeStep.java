/*
 * Holds one cooking step as a DBFlow row that can also be serialized. It has an id, picture
 * fields, a note and a link to its parent recipe. RecipeData.getSteps finds these rows by that
 * link's recipeId column.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.io.Serializable;

/**
 * A row of the `RecipeStep` table, mapped by RecipeStep_Adapter.
 */
public class RecipeStep extends BaseModel implements Step, Serializable {

    private String id;
    /** The RecipeData this row belongs to (its recipeId); not serialized. */
    transient ForeignKeyContainer<RecipeData> recipeDataForeignKeyContainer;
    /**
     * pic and picUrl are separate fields; the code here never sets one from the other.
     */
    private String pic;
    private String picUrl;
    private String note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
