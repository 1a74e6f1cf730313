/*
 * Holds the three FocusUser column properties, with id as a LongProperty, and maps column names
 * back to them for FocusUser_Adapter and PROPERTY_CONVERTER.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class FocusUser_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final LongProperty id = new LongProperty(FocusUser.class, "id");

  public static final Property<String> userId = new Property<String>(FocusUser.class, "userId");

  public static final Property<String> loginUserId = new Property<String>(FocusUser.class, "loginUserId");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on every call, ordered id, userId, loginUserId as in the CREATE TABLE
    // query.
    return new IProperty[]{id,userId,loginUserId};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoted and bare names both match, and any name other than these three throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`loginUserId`": {
        return loginUserId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  static final class PropertyConverter implements a_2.a_3 {
    @Override
    public IProperty fromName(String name) {
      return FocusUser_Table.getProperty(name);
    }
  }
}
