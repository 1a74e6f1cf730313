/*
 * Declares the five RecipeStep column properties and resolves a column name to one of them, in the
 * same column order the adapter and container bind.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class RecipeStep_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> id = new Property<String>(RecipeStep.class, "id");

  public static final Property<String> pic = new Property<String>(RecipeStep.class, "pic");

  public static final Property<String> picUrl = new Property<String>(RecipeStep.class, "picUrl");

  public static final Property<String> note = new Property<String>(RecipeStep.class, "note");

  /**
   * The column name joins the model's field name, an underscore and the referenced RecipeData
   * column, recipeId.
   */
  public static final Property<String> recipeDataForeignKeyContainer_recipeId = new Property<String>(RecipeStep.class, "recipeDataForeignKeyContainer_recipeId");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,pic,picUrl,note,recipeDataForeignKeyContainer_recipeId};
  }

  /**
   * Accepts a name with or without backticks, since the name is quoted before it is matched
   * against the backticked cases; any other name throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`pic`": {
        return pic;
      }
      case "`picUrl`": {
        return picUrl;
      }
      case "`note`": {
        return note;
      }
      case "`recipeDataForeignKeyContainer_recipeId`": {
        return recipeDataForeignKeyContainer_recipeId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Used through PROPERTY_CONVERTER; fromName only delegates to getProperty.
   */
  static final class PropertyConverter implements a_2.a_3 {
      @Override
      public IProperty fromName(String columnName) {
        return RecipeStep_Table.getProperty(columnName);
      }
    }
}
