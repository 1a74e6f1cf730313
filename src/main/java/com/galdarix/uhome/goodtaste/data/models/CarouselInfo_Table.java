/*
 * Declares the four String column properties of the CarouselInfo table and maps column names back
 * to them. getProperty quotes a name and then matches it against each column, and
 * PropertyConverter sends its name lookups through that same method. getAllColumnProperties lists
 * the columns in the same order as the adapter's insert query.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CarouselInfo_Table {
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

    public static final Property<String> id = new Property<String>(CarouselInfo.class, "id");

    public static final Property<String> updateTime = new Property<String>(CarouselInfo.class, "updateTime");

    public static final Property<String> userInfo_userId = new Property<String>(CarouselInfo.class, "userInfo_userId");

    public static final Property<String> data_id = new Property<String>(CarouselInfo.class, "data_id");

    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so a caller that changes it cannot change the shared
        // column list.
        return new IProperty[]{id, updateTime, userInfo_userId, data_id
        };
    }

    public static BaseProperty getProperty(String name) {
        // Quoting first lets both id and `id` reach the same backtick-quoted case below.
        String formatName = QueryBuilder.quoteIfNeeded(name);
        switch (formatName) {
            case "`id`":
                return id;
            case "`updateTime`":
                return updateTime;
            case "`userInfo_userId`":
                return userInfo_userId;
            case "`data_id`":
                return data_id;
            default:
                // Any name that is not one of the four columns fails here rather than returning
                // null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    static final class PropertyConverter implements a_2.a_3 {
        PropertyConverter() {
        }

        @Override
        public IProperty fromName(String columnName) {
            return CarouselInfo_Table.getProperty(columnName);
        }
    }
}
