/*
 * Holds one Property per `TopCarouselInfo` column and resolves a column name back to its Property,
 * either directly or through the shared PropertyConverter.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Specifies table definitions in SQLite.
 * Each property is mapped 1-1 to a column in the table and helps define queries.
 */
public final class TopCarouselInfo_Table {
    /**
     * One shared converter instance, which forwards each name to getProperty.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();

    public static final Property<String> subscribeStatus = new Property<>(TopCarouselInfo.class, "subscribeStatus");

    public static final Property<String> id = new Property<>(TopCarouselInfo.class, "id");

    public static final Property<String> updateTime = new Property<>(TopCarouselInfo.class, "updateTime");

    public static final Property<String> userInfo_userId = new Property<>(TopCarouselInfo.class, "userInfo_userId");

    public static final Property<String> data_id = new Property<>(TopCarouselInfo.class, "data_id");

    /**
     * Returns a new array on each call, in the order subscribeStatus, id, updateTime,
     * userInfo_userId, data_id, which is the order the container binds to placeholders start+1 to
     * start+5.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{subscribeStatus,id,updateTime,userInfo_userId,data_id};
    }

    public static BaseProperty getProperty(String columnName) {
        // The name is passed through QueryBuilder.quoteIfNeeded and compared with backtick-quoted
        // labels, so it matches only if the result is the quoted form of one of these five names.
        final String columnQuoteTrim = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnQuoteTrim) {
            case "`subscribeStatus`": {
                return subscribeStatus;
            }
            case "`id`": {
                return id;
            }
            case "`updateTime`": {
                return updateTime;
            }
            case "`userInfo_userId`": {
                return userInfo_userId;
            }
            case "`data_id`": {
                return data_id;
            }
            default: {
                // Any other name, such as a column of another table, fails at once instead of
                // returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    static final class PropertyConverter implements a_2.a_3 {
            @Override
            public IProperty fromName(String name) {
                return TopCarouselInfo_Table.getProperty(name);
            }
        }
}
