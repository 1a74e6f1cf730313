/*
 * Holds one static, typed property for each ShowMessage column; ShowMessage_Container uses them
 * for cursor keys and for the id condition. getAllColumnProperties returns them in the same order
 * the insert statement binds them. getProperty maps a column name to its property, and
 * PropertyConverter makes that lookup available through the a_2.a_3 interface.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShowMessage_Table {

  /**
   * A single shared converter instance whose lookups all go through getProperty.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> id = new Property<>(ShowMessage.class, "id");

  /**
   * The int columns use IntProperty and the text columns use Property<String>, matching the types
   * registered in ShowMessage_Container's columnMap.
   */
  public static final IntProperty isRead = new IntProperty(ShowMessage.class, "isRead");

  public static final Property<String> userId = new Property<>(ShowMessage.class, "userId");

  public static final Property<String> nickName = new Property<>(ShowMessage.class, "nickName");

  public static final Property<String> avater = new Property<>(ShowMessage.class, "avater");

  public static final Property<String> msg = new Property<>(ShowMessage.class, "msg");

  public static final Property<String> time = new Property<>(ShowMessage.class, "time");

  public static final Property<String> type = new Property<>(ShowMessage.class, "type");

  public static final Property<String> loginUserId = new Property<>(ShowMessage.class, "loginUserId");

  public static final IntProperty isOpenmsg = new IntProperty(ShowMessage.class, "isOpenmsg");

  public static final IntProperty msgLines = new IntProperty(ShowMessage.class, "msgLines");

  public static final Property<String> photo = new Property<>(ShowMessage.class, "photo");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, ordered id to photo, which lines up with statement
    // positions 1 to 12.
    return new IProperty[]{id,isRead,userId,nickName,avater,msg,time,type,loginUserId,isOpenmsg,msgLines,photo};
  }

  public static BaseProperty getProperty(String columnName) {
    // Every case label carries backticks, so the name is run through QueryBuilder.quoteIfNeeded
    // before matching. The switch compares strings exactly, so case matters.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`isRead`": {
        return isRead;
      }
      case "`userId`": {
        return userId;
      }
      case "`nickName`": {
        return nickName;
      }
      case "`avater`": {
        return avater;
      }
      case "`msg`": {
        return msg;
      }
      case "`time`": {
        return time;
      }
      case "`type`": {
        return type;
      }
      case "`loginUserId`": {
        return loginUserId;
      }
      case "`isOpenmsg`": {
        return isOpenmsg;
      }
      case "`msgLines`": {
        return msgLines;
      }
      case "`photo`": {
        return photo;
      }
      default: {
        // An unknown name, including a column that belongs to another table, throws instead of
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  static final class PropertyConverter implements a_2.a_3
  {
    @Override
    public IProperty fromName(String name) {
      // Delegates to getProperty, so an unknown name throws the same IllegalArgumentException
      // here.
      return ShowMessage_Table.getProperty(name);
    }

  }
}
