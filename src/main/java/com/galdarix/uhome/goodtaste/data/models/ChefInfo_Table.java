/*
 * Holds the column property objects for the ChefInfo table, used to build typed query conditions,
 * as the Container adapter does with userId.eq(...), and to supply cursor keys.
 * getAllColumnProperties gives the columns in binding order, getProperty resolves a column name to
 * its property, and PROPERTY_CONVERTER exposes that lookup through fromName.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ChefInfo_Table {
  /**
   * A single shared instance whose fromName only forwards to getProperty.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  /**
   * Each Property ties a column name to ChefInfo and carries String as its value type. The
   * Container adapter uses these for cursor keys and for the userId condition.
   */
  public static final Property<String> userId = new Property<String>(ChefInfo.class, "userId");

  public static final Property<String> id = new Property<String>(ChefInfo.class, "id");

  public static final Property<String> loginId = new Property<String>(ChefInfo.class, "loginId");

  public static final Property<String> score = new Property<String>(ChefInfo.class, "score");

  public static final Property<String> nickName = new Property<String>(ChefInfo.class, "nickName");

  public static final Property<String> honorScore = new Property<String>(ChefInfo.class, "honorScore");

  public static final Property<String> level = new Property<String>(ChefInfo.class, "level");

  public static final Property<String> levelName = new Property<String>(ChefInfo.class, "levelName");

  public static final Property<String> fansNumber = new Property<String>(ChefInfo.class, "fansNumber");

  public static final Property<String> followsNumber = new Property<String>(ChefInfo.class, "followsNumber");

  public static final Property<String> userType = new Property<String>(ChefInfo.class, "userType");

  public static final Property<String> avater = new Property<String>(ChefInfo.class, "avater");

  public static final Property<String> gender = new Property<String>(ChefInfo.class, "gender");

  public static final Property<String> address = new Property<String>(ChefInfo.class, "address");

  public static final Property<String> introduction = new Property<String>(ChefInfo.class, "introduction");

  public static final Property<String> email = new Property<String>(ChefInfo.class, "email");

  public static final Property<String> phone = new Property<String>(ChefInfo.class, "phone");

  public static final Property<String> birthday = new Property<String>(ChefInfo.class, "birthday");

  public static final Property<String> time = new Property<String>(ChefInfo.class, "time");

  public static final Property<String> inviteCode = new Property<String>(ChefInfo.class, "inviteCode");

  public static final Property<String> inviteNumber = new Property<String>(ChefInfo.class, "inviteNumber");

  /**
   * Returns a new array on each call, so callers may change it freely. Its order, userId first
   * through inviteNumber last, matches the parameter positions used by bindToInsertStatement.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{userId,id,loginId,score,nickName,honorScore,level,levelName,fansNumber,followsNumber,userType,avater,gender,address,introduction,email,phone,birthday,time,inviteCode,inviteNumber};
  }

  /**
   * Looks up a property by column name. All the cases are backtick-quoted names, so the argument
   * is first passed through QueryBuilder.quoteIfNeeded to reach that form. Matching is an exact,
   * case-sensitive string comparison.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
      // Any name that is not one of the 21 columns, including a wrongly cased one, throws instead
      // of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Adapts the static getProperty lookup to an instance method.
   */
  static final class PropertyConverter implements a_2.a_3 {
      PropertyConverter() {

      }

      @Override
      public IProperty fromName(String columnName) {
        // Unknown names propagate the IllegalArgumentException from getProperty to the caller.
        return ChefInfo_Table.getProperty(columnName);
      }
  }
}
