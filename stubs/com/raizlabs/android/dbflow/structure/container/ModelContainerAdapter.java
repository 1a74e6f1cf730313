// Stand-in for DBFlow 3's ModelContainerAdapter: the generated X_Container supplies the per-table
// parts; save writes a container's row through ContentValues.
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModelContainerAdapter<T> {

    /** The Java type of each field key. */
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<T, ?> container);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<T, ?> container);

    public abstract void bindToInsertStatement(d statement, ModelContainer<T, ?> container, int start);

    public abstract void bindToStatement(d statement, ModelContainer<T, ?> container);

    public abstract boolean exists(ModelContainer<T, ?> container, e wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<T, ?> container);

    public abstract T toModel(ModelContainer<T, ?> container);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<T, ?> container);

    public abstract ForeignKeyContainer<T> toForeignKeyContainer(T model);

    public Class<?> getClassForColumn(String key) {
        return columnMap.get(key);
    }

    /** Updates the container's row when it exists, else inserts it. */
    public void save(ModelContainer<T, ?> container) {
        e database = FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
        ContentValues values = new ContentValues();
        // Both branches write through ContentValues, so bindToInsertStatement and bindToStatement
        // are never called by this save, whereas DBFlow's saver binds its insert through a
        // compiled statement.
        if (exists(container, database)) {
            bindToContentValues(values, container);
            List<Object> args = new ArrayList<>();
            String where = getPrimaryConditionClause(container).toSql(args);
            database.getDatabase().update(getTableName(), values, where, e.toStrings(args));
        } else {
            bindToInsertValues(values, container);
            database.getDatabase().insertOrThrow(getTableName(), null, values);
        }
    }
}
