/*
 * Declares one typed property for each column of the TopVideoInfo table and maps a column name
 * back to its property. The converter passes each name to that lookup, so any name it is given
 * resolves to the same property, or fails the same way.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class TopVideoInfo_Table {
    /**
     * Shared converter instance that turns column names into properties through getProperty.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();
    public static final Property<String> data_id = new Property<>(TopVideoInfo.class, "data_id");
    public static final Property<String> id = new Property<>(TopVideoInfo.class, "id");
    public static final Property<String> subscribeStatus = new Property<>(TopVideoInfo.class, "subscribeStatus");
    public static final Property<String> updateTime = new Property<>(TopVideoInfo.class, "updateTime");
    public static final Property<String> userInfo_userId = new Property<>(TopVideoInfo.class, "userInfo_userId");

    /**
     * Returns a new array on each call, listing columns in the same order in which the container
     * binds them to a statement.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{subscribeStatus, id, updateTime, userInfo_userId, data_id};
    }

    /**
     * The name goes through quoteIfNeeded before matching, and the case labels are backtick-quoted
     * names such as "`id`". Any name that does not match one of the five columns throws
     * IllegalArgumentException.
     */
    public static BaseProperty getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`subscribeStatus`":
                return subscribeStatus;
            case "`id`":
                return id;
            case "`updateTime`":
                return updateTime;
            case "`userInfo_userId`":
                return userInfo_userId;
            case "`data_id`":
                return data_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    static final class PropertyConverter implements a_2.a_3 {
        PropertyConverter() {
        }

        /**
         * Delegates to getProperty, so an unknown column name throws the same
         * IllegalArgumentException here.
         */
        public IProperty fromName(String columnName) {
            return TopVideoInfo_Table.getProperty(columnName);
        }
    }
}
