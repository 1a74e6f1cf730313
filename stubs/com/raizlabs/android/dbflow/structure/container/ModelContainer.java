// Stand-in for DBFlow 3's ModelContainer: a model's values held by field name in a data object.
package com.raizlabs.android.dbflow.structure.container;

public interface ModelContainer<T, D> {

    D getData();

    D newDataInstance();

    Object getValue(String key);

    String getStringValue(String key);

    int getIntValue(String key);

    boolean getBoolValue(String key);

    void put(String key, Object value);

    /** Puts the default of the field's type: 0 or false for primitives, else null. */
    void putDefault(String key);

    /** A container of table over inValue (its data), or null when inValue is null. */
    <O> BaseModelContainer<O, ?> getInstance(Object inValue, Class<O> table);

    void save();
}
