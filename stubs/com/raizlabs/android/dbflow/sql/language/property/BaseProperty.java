// Stand-in for DBFlow 3's BaseProperty: a named column that builds conditions on itself.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty implements IProperty {

    private final String columnName;

    /**
     * The table argument is dropped and only the column name is kept, whereas DBFlow's property
     * keeps its table.
     */
    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Condition eq(Object value) {
        return new Condition(getCursorKey(), "=", value);
    }

    public Condition notEq(Object value) {
        return new Condition(getCursorKey(), "!=", value);
    }
}
