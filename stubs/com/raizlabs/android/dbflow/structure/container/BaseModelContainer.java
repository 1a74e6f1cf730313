// Stand-in for DBFlow 3's BaseModelContainer: the typed reads, defaults and save of a container.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModelContainer<T, D> implements ModelContainer<T, D> {

    protected final Class<T> table;

    protected BaseModelContainer(Class<T> table) {
        this.table = table;
    }

    @Override
    public String getStringValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    @Override
    public int getIntValue(String key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : Integer.parseInt(value.toString());
    }

    @Override
    public boolean getBoolValue(String key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    @Override
    public void putDefault(String key) {
        Class<?> type = FlowManager.h(table).getClassForColumn(key);
        Object value = null;
        if (type == boolean.class) {
            value = false;
        } else if (type != null && type.isPrimitive()) {
            value = 0;
        }
        put(key, value);
    }

    /**
     * Only save is offered here. DBFlow's container is itself a Model, with insert, update, delete
     * and exists, and it also has toModel.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void save() {
        FlowManager.h(table).save((ModelContainer<T, ?>) this);
    }
}
