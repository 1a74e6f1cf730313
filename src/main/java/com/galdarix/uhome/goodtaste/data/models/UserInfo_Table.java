/*
 * Holds one static String-typed Property per UserInfo column, each tied to UserInfo.class, for
 * building DBFlow queries and for UserInfo_Adapter's bindings. getAllColumnProperties lists them
 * in the adapter's insert-column order. getProperty maps a column name back to its Property.
 * PROPERTY_CONVERTER exposes that same lookup through its fromName callback.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class UserInfo_Table {
  /**
   * userId is the primary-key column; the adapter builds its where clause from userId.eq.
   */
  public static final Property<String> userId = new Property<String>(UserInfo.class,"userId");

  public static final Property<String> id = new Property<String>(UserInfo.class,"id");

  public static final Property<String> loginId = new Property<String>(UserInfo.class,"loginId");

  public static final Property<String> score = new Property<String>(UserInfo.class,"score");

  public static final Property<String> nickName = new Property<String>(UserInfo.class,"nickName");

  public static final Property<String> honorScore = new Property<String>(UserInfo.class,"honorScore");

  public static final Property<String> level = new Property<String>(UserInfo.class,"level");

  public static final Property<String> levelName = new Property<String>(UserInfo.class,"levelName");

  public static final Property<String> fansNumber = new Property<String>(UserInfo.class,"fansNumber");

  public static final Property<String> followsNumber = new Property<String>(UserInfo.class,"followsNumber");

  public static final Property<String> userType = new Property<String>(UserInfo.class,"userType");

  public static final Property<String> avater = new Property<String>(UserInfo.class,"avater");

  public static final Property<String> gender = new Property<String>(UserInfo.class,"gender");

  public static final Property<String> address = new Property<String>(UserInfo.class,"address");

  public static final Property<String> introduction = new Property<String>(UserInfo.class,"introduction");

  public static final Property<String> email = new Property<String>(UserInfo.class,"email");

  public static final Property<String> phone = new Property<String>(UserInfo.class,"phone");

  public static final Property<String> birthday = new Property<String>(UserInfo.class,"birthday");

  public static final Property<String> time = new Property<String>(UserInfo.class,"time");

  public static final Property<String> inviteCode = new Property<String>(UserInfo.class,"inviteCode");

  public static final Property<String> inviteNumber = new Property<String>(UserInfo.class,"inviteNumber");

  /**
   * fromName delegates to getProperty, so an unknown name throws here too instead of returning
   * null.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * A new array is built on each call, so changing the returned array does not affect other
   * callers. Its order must match the adapter's insert columns.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{userId,id,loginId,score,nickName,honorScore,level,levelName,fansNumber,followsNumber,userType,avater,gender,address,introduction,email,phone,birthday,time,inviteCode,inviteNumber};
  }

  public static BaseProperty getProperty(String columnName) {
    // Every case label below is backtick-quoted, so a match depends on quoteIfNeeded giving a
    // plain name such as email the same `email` form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // The String switch is case-sensitive: "nickname" does not match "`nickName`" and falls
    // through to the exception.
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`id`": {
        return id;
      }
      case "`loginId`": {
        return loginId;
      }
      case "`score`": {
        return score;
      }
      case "`nickName`": {
        return nickName;
      }
      case "`honorScore`": {
        return honorScore;
      }
      case "`level`": {
        return level;
      }
      case "`levelName`": {
        return levelName;
      }
      case "`fansNumber`": {
        return fansNumber;
      }
      case "`followsNumber`": {
        return followsNumber;
      }
      case "`userType`": {
        return userType;
      }
      case "`avater`": {
        return avater;
      }
      case "`gender`": {
        return gender;
      }
      case "`address`": {
        return address;
      }
      case "`introduction`": {
        return introduction;
      }
      case "`email`": {
        return email;
      }
      case "`phone`": {
        return phone;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`time`": {
        return time;
      }
      case "`inviteCode`": {
        return inviteCode;
      }
      case "`inviteNumber`": {
        return inviteNumber;
      }
      default: {
        // An unrecognised name fails loudly instead of yielding null, so a typo in a column name
        // surfaces at the call site.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
