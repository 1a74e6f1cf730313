/*
 * Holds the typed column properties of the `HotKey` table and resolves column names to them, for
 * HotKey_Adapter and query building.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class HotKey_Table {
    /**
     * Routes name lookups to getProperty, so the converter shares the same matching rules and the
     * same exception for unknown names.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        @Override
        public IProperty fromName(String name) {
            return HotKey_Table.getProperty(name);
        }
    };

    public static final LongProperty id = new LongProperty(HotKey.class, "id");

    public static final Property<String> name = new Property<>(HotKey.class, "name");

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, in id then name order, which is the same order the
        // compiled insert binds.
        return new IProperty[]{id,name};
    }

    public static BaseProperty getProperty(String columnName) {
        // The name is quoted with quoteIfNeeded before matching, so id and `id` resolve to the
        // same property. Any other name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
