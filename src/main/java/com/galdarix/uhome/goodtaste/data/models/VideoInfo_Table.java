/*
 * Holds the column property objects of the VideoInfo table and resolves a column name to one of
 * them. getProperty quotes the name before matching, so "id" and "`id`" both return the id
 * property, and any other name throws IllegalArgumentException. PROPERTY_CONVERTER routes its
 * fromName lookups through the same method.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class VideoInfo_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> id = new Property<String>(VideoInfo.class, "id");

  public static final Property<String> updateTime = new Property<String>(VideoInfo.class, "updateTime");

  public static final Property<String> userInfo_userId = new Property<String>(VideoInfo.class, "userInfo_userId");

  public static final Property<String> data_id = new Property<String>(VideoInfo.class, "data_id");

  /**
   * Returns a new array on each call, in the same order as the columns of the insert query, so a
   * caller can change it without affecting other callers.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,updateTime,userInfo_userId,data_id};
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
      case "`data_id`": {
        return data_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  static final class PropertyConverter implements a_2.a_3 {
    @Override
    public IProperty fromName(String columnName) {
      return VideoInfo_Table.getProperty(columnName);
    }
  }
}
