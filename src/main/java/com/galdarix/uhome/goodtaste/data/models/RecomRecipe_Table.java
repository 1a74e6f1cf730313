/*
 * Declares the four column properties of the `RecomRecipe` table and resolves a column name to its
 * property. getAllColumnProperties lists them in the same order as the adapter's insert columns.
 * getProperty quotes the name before matching, so both "id" and "`id`" resolve; any other name
 * throws IllegalArgumentException.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Written like RecipeWithUser_Table, for the `RecomRecipe` table (the generated pair that was
 * missing).
 */
public final class RecomRecipe_Table {
  /**
   * Resolves a name by delegating to getProperty, so unknown names throw the same way.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3()
      {
        @Override
        public IProperty fromName(String name) {
          return RecomRecipe_Table.getProperty(name);
        }
      };

  public static final Property<String> id = new Property<String>(RecomRecipe.class, "id");

  public static final Property<String> updateTime = new Property<String>(RecomRecipe.class, "updateTime");

  public static final Property<String> userInfo_userId = new Property<String>(RecomRecipe.class, "userInfo_userId");

  public static final Property<String> recipeInfo_recipeId = new Property<String>(RecomRecipe.class, "recipeInfo_recipeId");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so a caller that changes it does not affect later calls.
    return new IProperty[]{id,updateTime,userInfo_userId,recipeInfo_recipeId};
  }

  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`updateTime`": {
        return updateTime;
      }
      case "`userInfo_userId`": {
        return userInfo_userId;
      }
      case "`recipeInfo_recipeId`": {
        return recipeInfo_recipeId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
