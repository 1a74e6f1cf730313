/*
 * Declares the column properties of the RecipeData table as static constants and maps column names
 * back to them. Query code builds conditions from these constants. getAllColumnProperties lists
 * them in declaration order. getProperty, also reached through PROPERTY_CONVERTER, resolves a raw
 * or backtick-quoted name to its constant. Every column is typed String except isPraise, which is
 * Boolean.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class RecipeData_Table {
  /**
   * Shared converter instance; its fromName only delegates to getProperty, so an unknown name
   * throws the same IllegalArgumentException.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> id = new Property<String>(RecipeData.class, "id");

  /**
   * The RecipeStep table's foreign key column points at this recipeId column, not at id, so steps
   * link to a recipe through this value.
   */
  public static final Property<String> recipeId = new Property<String>(RecipeData.class, "recipeId");

  public static final Property<String> uid = new Property<String>(RecipeData.class, "uid");

  public static final Property<String> title = new Property<String>(RecipeData.class, "title");

  public static final Property<String> level = new Property<String>(RecipeData.class, "level");

  public static final Property<String> during = new Property<String>(RecipeData.class, "during");

  public static final Property<String> cuisine = new Property<String>(RecipeData.class, "cuisine");

  public static final Property<String> tips = new Property<String>(RecipeData.class, "tips");

  public static final Property<String> path = new Property<String>(RecipeData.class, "path");

  public static final Property<String> picName = new Property<String>(RecipeData.class, "picName");

  public static final Property<String> pic = new Property<String>(RecipeData.class, "pic");

  public static final Property<String> subject = new Property<String>(RecipeData.class, "subject");

  public static final Property<String> message = new Property<String>(RecipeData.class, "message");

  public static final Property<String> technics = new Property<String>(RecipeData.class, "technics");

  public static final Property<String> cookers = new Property<String>(RecipeData.class, "cookers");

  public static final Property<String> mainIngredient = new Property<String>(RecipeData.class, "mainIngredient");

  /**
   * This counter and the ones that follow, up to recomNumber, are declared as String properties,
   * so conditions built from them take String arguments rather than numbers.
   */
  public static final Property<String> supportNumber = new Property<String>(RecipeData.class, "supportNumber");

  public static final Property<String> favoriteNumber = new Property<String>(RecipeData.class, "favoriteNumber");

  public static final Property<String> replyNumber = new Property<String>(RecipeData.class, "replyNumber");

  public static final Property<String> shareNumber = new Property<String>(RecipeData.class, "shareNumber");

  public static final Property<String> clickCount = new Property<String>(RecipeData.class, "clickCount");

  public static final Property<String> recomNumber = new Property<String>(RecipeData.class, "recomNumber");

  public static final Property<String> updateTime = new Property<String>(RecipeData.class, "updateTime");

  public static final Property<Boolean> isPraise = new Property<Boolean>(RecipeData.class, "isPraise");

  /**
   * Builds a new array on each call, so a caller may change it without affecting other callers. It
   * holds 24 entries in declaration order, from id first to isPraise last.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,recipeId,uid,title,level,during,cuisine,tips,path,picName,pic,subject,message,technics,cookers,mainIngredient,supportNumber,favoriteNumber,replyNumber,shareNumber,clickCount,recomNumber,updateTime,isPraise};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalizing first lets both title and `title` reach the same case, since every case label
    // below is written in backticked form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`recipeId`": {
        return recipeId;
      }
      case "`uid`": {
        return uid;
      }
      case "`title`": {
        return title;
      }
      case "`level`": {
        return level;
      }
      case "`during`": {
        return during;
      }
      case "`cuisine`": {
        return cuisine;
      }
      case "`tips`": {
        return tips;
      }
      case "`path`": {
        return path;
      }
      case "`picName`": {
        return picName;
      }
      case "`pic`": {
        return pic;
      }
      case "`subject`": {
        return subject;
      }
      case "`message`": {
        return message;
      }
      case "`technics`": {
        return technics;
      }
      case "`cookers`": {
        return cookers;
      }
      case "`mainIngredient`": {
        return mainIngredient;
      }
      case "`supportNumber`": {
        return supportNumber;
      }
      case "`favoriteNumber`": {
        return favoriteNumber;
      }
      case "`replyNumber`": {
        return replyNumber;
      }
      case "`shareNumber`": {
        return shareNumber;
      }
      case "`clickCount`": {
        return clickCount;
      }
      case "`recomNumber`": {
        return recomNumber;
      }
      case "`updateTime`": {
        return updateTime;
      }
      case "`isPraise`": {
        return isPraise;
      }
      // A name that is not one of the 24 columns, including a column of another table, ends here
      // rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Adapter object for property lookup by name; it adds no behavior beyond getProperty.
   */
  static final class PropertyConverter implements a_2.a_3 {
      @Override
      public IProperty fromName(String columnName) {
        return RecipeData_Table.getProperty(columnName);
      }
    }
}
