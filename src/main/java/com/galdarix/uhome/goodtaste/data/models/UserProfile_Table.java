/*
 * Declares typed column handles for the UserProfile table and resolves column names to them. The
 * adapter takes cursor keys and its id condition from these fields. getAllColumnProperties lists
 * them in the same order as the adapter's compiled insert.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class UserProfile_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
    @Override
    public IProperty fromName(String name) {
      return UserProfile_Table.getProperty(name);
    }
  };

  /**
   * The id is the only long-typed column, matching the INTEGER primary key. Every other column is
   * a String property over a TEXT column.
   */
  public static final LongProperty id = new LongProperty(UserProfile.class, "id");

  public static final Property<String> nickName = new Property<String>(UserProfile.class, "nickName");

  public static final Property<String> userBpic = new Property<String>(UserProfile.class, "userBpic");

  public static final Property<String> sex = new Property<String>(UserProfile.class, "sex");

  public static final Property<String> city = new Property<String>(UserProfile.class, "city");

  public static final Property<String> about = new Property<String>(UserProfile.class, "about");

  public static final Property<String> email = new Property<String>(UserProfile.class, "email");

  public static final Property<String> phone = new Property<String>(UserProfile.class, "phone");

  public static final Property<String> birthday = new Property<String>(UserProfile.class, "birthday");

  /**
   * Builds a new array on each call, ordered id first and then the text columns as in the creation
   * query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,nickName,userBpic,sex,city,about,email,phone,birthday};
  }

  public static BaseProperty getProperty(String columnName) {
      // Quotes the name with backticks when needed before matching, so a bare column name and its
      // backticked form resolve to the same property. Java string switches are case-sensitive, so
      // a name with different casing reaches the default branch and throws.
      switch (QueryBuilder.quoteIfNeeded(columnName)) {
          case "`id`":
              return id;
          case "`nickName`":
              return nickName;
          case "`userBpic`":
              return userBpic;
          case "`sex`":
              return sex;
          case "`city`":
              return city;
          case "`about`":
              return about;
          case "`email`":
              return email;
          case "`phone`":
              return phone;
          case "`birthday`":
              return birthday;
          default:
              throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }
}
