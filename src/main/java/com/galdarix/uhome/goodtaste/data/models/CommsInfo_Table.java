/*
 * Holds one typed column property for each CommsInfo column and resolves column names back to
 * those properties, both for queries and for CommsInfo_Adapter. The nine text columns are
 * Property<String>, and isOpenmsg and msgLines are IntProperty.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CommsInfo_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> id = new Property<String>(CommsInfo.class, "id");

  public static final Property<String> showId = new Property<String>(CommsInfo.class, "showId");

  public static final Property<String> fromUser = new Property<String>(CommsInfo.class, "fromUser");

  public static final Property<String> toUser = new Property<String>(CommsInfo.class, "toUser");

  public static final Property<String> content = new Property<String>(CommsInfo.class, "content");

  public static final Property<String> fromUserInfo_userId = new Property<String>(CommsInfo.class, "fromUserInfo_userId");

  public static final Property<String> toUserInfo_userId = new Property<String>(CommsInfo.class, "toUserInfo_userId");

  public static final Property<String> createTime = new Property<String>(CommsInfo.class, "createTime");

  public static final Property<String> showInfoForeignKeyContainer_id = new Property<String>(CommsInfo.class, "showInfoForeignKeyContainer_id");

  public static final IntProperty isOpenmsg = new IntProperty(CommsInfo.class, "isOpenmsg");

  public static final IntProperty msgLines = new IntProperty(CommsInfo.class, "msgLines");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on every call, in the same order as the adapter's insert columns and its
    // CREATE TABLE list.
    return new IProperty[]{id,showId,fromUser,toUser,content,fromUserInfo_userId,toUserInfo_userId,createTime,showInfoForeignKeyContainer_id,isOpenmsg,msgLines};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is quoted first, so both id and `id` reach the same case. Any other name, including
    // a column from another table, falls through to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`showId`": {
        return showId;
      }
      case "`fromUser`": {
        return fromUser;
      }
      case "`toUser`": {
        return toUser;
      }
      case "`content`": {
        return content;
      }
      case "`fromUserInfo_userId`": {
        return fromUserInfo_userId;
      }
      case "`toUserInfo_userId`": {
        return toUserInfo_userId;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`showInfoForeignKeyContainer_id`": {
        return showInfoForeignKeyContainer_id;
      }
      case "`isOpenmsg`": {
        return isOpenmsg;
      }
      case "`msgLines`": {
        return msgLines;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Exposes the name-to-property lookup through PROPERTY_CONVERTER and throws the same exception
   * as getProperty for unknown names.
   */
  static final class PropertyConverter implements a_2.a_3 {
    @Override
    public IProperty fromName(String name) {
      return CommsInfo_Table.getProperty(name);
    }
  }
}
