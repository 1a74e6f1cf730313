/*
 * Declares one static column property for each of the 21 CarouselData columns, typed as String,
 * int or Boolean, and resolves a column name back to its property. getAllColumnProperties returns
 * them in the same order that the adapter's INSERT statement and bind methods use. getProperty
 * normalises the name and matches it against backtick-quoted labels, throwing for names it does
 * not know. PropertyConverter sends its name lookups through getProperty.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CarouselData_Table {
  /**
   * A single shared PropertyConverter, held as a constant so that no new instance is needed for
   * each lookup.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

  public static final Property<String> type = new Property<>(CarouselData.class, "type");

  /**
   * The adapter builds its primary-key condition from this property.
   */
  public static final Property<String> id = new Property<>(CarouselData.class, "id");

  public static final Property<String> albumId = new Property<>(CarouselData.class, "albumId");

  public static final Property<String> albumName = new Property<>(CarouselData.class, "albumName");

  public static final Property<String> name = new Property<>(CarouselData.class, "name");

  public static final Property<String> videoUrl = new Property<>(CarouselData.class, "videoUrl");

  public static final Property<String> videoNetUrl = new Property<>(CarouselData.class, "videoNetUrl");

  public static final Property<String> thumbnail = new Property<>(CarouselData.class, "thumbnail");

  public static final IntProperty status = new IntProperty(CarouselData.class, "status");

  public static final IntProperty isComment = new IntProperty(CarouselData.class, "isComment");

  public static final IntProperty isRecommend = new IntProperty(CarouselData.class, "isRecommend");

  public static final Property<String> remark = new Property<>(CarouselData.class, "remark");

  public static final Property<String> publishUser = new Property<>(CarouselData.class, "publishUser");

  public static final Property<String> publishTime = new Property<>(CarouselData.class, "publishTime");

  public static final IntProperty playNum = new IntProperty(CarouselData.class, "playNum");

  public static final IntProperty supportNumber = new IntProperty(CarouselData.class, "supportNumber");

  public static final IntProperty notSupportNumber = new IntProperty(CarouselData.class, "notSupportNumber");

  public static final IntProperty replyNumber = new IntProperty(CarouselData.class, "replyNumber");

  public static final IntProperty shareNumber = new IntProperty(CarouselData.class, "shareNumber");

  public static final Property<String> shareUrl = new Property<>(CarouselData.class, "shareUrl");

  /**
   * Declared as Boolean here, although the adapter stores this column as INTEGER 1 or 0.
   */
  public static final Property<Boolean> isPraise = new Property<>(CarouselData.class, "isPraise");

  /**
   * Returns a new array on every call, so a caller that changes it does not affect other callers.
   * The order matches the 21-column INSERT list.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{type,id,albumId,albumName,name,videoUrl,videoNetUrl,thumbnail,status,isComment,isRecommend,remark,publishUser,publishTime,playNum,supportNumber,notSupportNumber,replyNumber,shareNumber,shareUrl,isPraise};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalises the name with quoteIfNeeded so it can match the backtick-quoted case labels. For
    // example, "playNum" becomes "`playNum`" and returns the playNum property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`type`": {
        return type;
      }
      case "`id`": {
        return id;
      }
      case "`albumId`": {
        return albumId;
      }
      case "`albumName`": {
        return albumName;
      }
      case "`name`": {
        return name;
      }
      case "`videoUrl`": {
        return videoUrl;
      }
      case "`videoNetUrl`": {
        return videoNetUrl;
      }
      case "`thumbnail`": {
        return thumbnail;
      }
      case "`status`": {
        return status;
      }
      case "`isComment`": {
        return isComment;
      }
      case "`isRecommend`": {
        return isRecommend;
      }
      case "`remark`": {
        return remark;
      }
      case "`publishUser`": {
        return publishUser;
      }
      case "`publishTime`": {
        return publishTime;
      }
      case "`playNum`": {
        return playNum;
      }
      case "`supportNumber`": {
        return supportNumber;
      }
      case "`notSupportNumber`": {
        return notSupportNumber;
      }
      case "`replyNumber`": {
        return replyNumber;
      }
      case "`shareNumber`": {
        return shareNumber;
      }
      case "`shareUrl`": {
        return shareUrl;
      }
      case "`isPraise`": {
        return isPraise;
      }
      // A name outside this table, such as a misspelling or another table's column, throws instead
      // of returning null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Answers name lookups through getProperty, so an unknown name throws the same
   * IllegalArgumentException.
   */
  static final class PropertyConverter implements a_2.a_3 {
      @Override
      public IProperty fromName(String name) {
          return CarouselData_Table.getProperty(name);
      }
  }
}
