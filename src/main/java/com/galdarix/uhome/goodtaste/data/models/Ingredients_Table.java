/*
 * Holds one typed column handle for each column of the Ingredients table and maps column names
 * back to those handles, so query code can refer to columns by constant rather than by raw string.
 * getProperty puts the given name into its backtick-quoted form and switches on that form.
 * PropertyConverter sends name lookups through the same method.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Ingredients_Table {
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();
    public static final Property<String> id = new Property<String>(Ingredients.class, "id");

    public static final Property<String> name = new Property<String>(Ingredients.class, "name");

    public static final Property<String> tagName = new Property<String>(Ingredients.class, "tagName");

    public static final Property<String> usage = new Property<String>(Ingredients.class, "usage");

    public static final Property<String> type = new Property<String>(Ingredients.class, "type");

    /**
     * Lookups must pass this full column name; the shorter recipeId alone falls to the default
     * branch and throws.
     */
    public static final Property<String> recipeDataForeignKeyContainer_recipeId = new Property<String>(Ingredients.class, "recipeDataForeignKeyContainer_recipeId");

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets callers pass either name or `name`, and both reach the same case; for
        // example "usage" becomes "`usage`". An unknown name, or a column of another table, throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`tagName`": {
                return tagName;
            }
            case "`usage`": {
                return usage;
            }
            case "`type`": {
                return type;
            }
            case "`recipeDataForeignKeyContainer_recipeId`": {
                return recipeDataForeignKeyContainer_recipeId;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Builds a new array on each call, listing the columns in the order they are declared above.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, name, tagName, usage, type, recipeDataForeignKeyContainer_recipeId};
    }

    /**
     * Resolves a field name to its column handle by delegating to getProperty, so it throws on the
     * same unknown names.
     */
    static final class PropertyConverter implements a_2.a_3 {

        @Override
        public IProperty fromName(String fieldName) {
            return Ingredients_Table.getProperty(fieldName);
        }
    }
}
