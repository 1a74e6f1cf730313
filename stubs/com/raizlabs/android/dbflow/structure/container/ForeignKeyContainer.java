// Stand-in for DBFlow 3's ForeignKeyContainer: a container over a map, used for references
// between tables (the referenced row's key values).
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the referenced row's key values. DBFlow's ForeignKeyContainer can also load that row
 * with toModel(), which this stub does not have.
 */
public class ForeignKeyContainer<T> extends BaseModelContainer<T, Map<String, Object>> {

    private final Map<String, Object> data;

    public ForeignKeyContainer(Class<T> table) {
        this(table, new HashMap<String, Object>());
    }

    public ForeignKeyContainer(Class<T> table, Map<String, Object> data) {
        super(table);
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public ForeignKeyContainer(BaseModelContainer<T, ?> other) {
        this(other.table, (Map<String, Object>) other.getData());
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public Map<String, Object> newDataInstance() {
        return new HashMap<>();
    }

    @Override
    public Object getValue(String key) {
        return data.get(key);
    }

    @Override
    public void put(String key, Object value) {
        data.put(key, value);
    }

    /** Puts under the property's unquoted column name. */
    public void put(IProperty property, Object value) {
        put(property.getCursorKey().replace("`", ""), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <O> BaseModelContainer<O, ?> getInstance(Object inValue, Class<O> table) {
        if (inValue instanceof ModelContainer) {
            inValue = ((ModelContainer<?, ?>) inValue).getData();
        }
        return inValue == null ? null : new ForeignKeyContainer<>(table, (Map<String, Object>) inValue);
    }
}
