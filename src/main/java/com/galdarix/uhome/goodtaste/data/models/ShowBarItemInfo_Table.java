/*
 * Declares one typed property per column of the ShowBarItemInfo table and resolves column names
 * back to those properties. The adapter uses these properties for cursor keys and query
 * conditions, while getProperty and PROPERTY_CONVERTER turn a name back into its property.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShowBarItemInfo_Table {
  /**
   * fromName delegates to getProperty, so it quotes names the same way and throws on unknown ones.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * id and sendTime are LongProperty because the adapter reads both with getLong, while the flag
   * and count columns are IntProperty.
   */
  public static final LongProperty id = new LongProperty(ShowBarItemInfo.class, "id");

  public static final LongProperty sendTime = new LongProperty(ShowBarItemInfo.class, "sendTime");

  public static final IntProperty isOpenmsg = new IntProperty(ShowBarItemInfo.class, "isOpenmsg");

  public static final IntProperty msgLines = new IntProperty(ShowBarItemInfo.class, "msgLines");

  public static final IntProperty isSubscribe = new IntProperty(ShowBarItemInfo.class, "isSubscribe");

  public static final IntProperty isCanLiked = new IntProperty(ShowBarItemInfo.class, "isCanLiked");

  public static final IntProperty isSendShowSuccess = new IntProperty(ShowBarItemInfo.class, "isSendShowSuccess");

  /**
   * Both foreign key columns are typed String because the referenced keys are stored as TEXT.
   */
  public static final Property<String> userInfo_userId = new Property<String>(ShowBarItemInfo.class, "userInfo_userId");

  public static final Property<String> showInfo_id = new Property<String>(ShowBarItemInfo.class, "showInfo_id");

  public static final IProperty[] getAllColumnProperties() {
    // Order matches the column order of the CREATE TABLE statement. A new array is built on each
    // call, so callers may modify it.
    return new IProperty[]{id,sendTime,isOpenmsg,msgLines,isSubscribe,isCanLiked,isSendShowSuccess,userInfo_userId,showInfo_id};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets bare and backticked names match alike: "sendTime" becomes "`sendTime`"
    // and hits its case, while an already quoted "`id`" is kept as is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`sendTime`": {
        return sendTime;
      }
      case "`isOpenmsg`": {
        return isOpenmsg;
      }
      case "`msgLines`": {
        return msgLines;
      }
      case "`isSubscribe`": {
        return isSubscribe;
      }
      case "`isCanLiked`": {
        return isCanLiked;
      }
      case "`isSendShowSuccess`": {
        return isSendShowSuccess;
      }
      case "`userInfo_userId`": {
        return userInfo_userId;
      }
      case "`showInfo_id`": {
        return showInfo_id;
      }
      default:
        // Any name outside these nine columns ends here, including a column of another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
