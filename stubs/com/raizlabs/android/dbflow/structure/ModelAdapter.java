// Stand-in for DBFlow 3's ModelAdapter: the generated X_Adapter supplies the per-table parts;
// save/insert/update/delete/exists run them against the table's database through ContentValues.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(d statement, T model, int start);

    public abstract void bindToStatement(d statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, e wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    /**
     * Updates the row when it exists, else inserts it. The row alone: an adapter's overriding
     * insert/update, which also write children, are not called from here.
     */
    public void save(T model) {
        if (exists(model)) {
            updateRow(model);
        } else {
            insertRow(model);
        }
    }

    public void insert(T model) {
        insertRow(model);
    }

    public void update(T model) {
        updateRow(model);
    }

    /**
     * Writes through ContentValues and insertOrThrow. DBFlow binds a compiled statement from
     * getInsertStatementQuery, so this stub never calls bindToInsertStatement, bindToStatement or
     * the compiled queries.
     */
    private void insertRow(T model) {
        ContentValues values = new ContentValues();
        bindToInsertValues(values, model);
        long rowId = database().getDatabase().insertOrThrow(getTableName(), null, values);
        if (getAutoIncrementingColumnName() != null) {
            updateAutoIncrement(model, rowId);
        }
    }

    private void updateRow(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        database().getDatabase().update(getTableName(), values, where, e.toStrings(args));
    }

    /**
     * Sends no model-change notification, unlike DBFlow, which notifies observers after each save,
     * insert, update and delete.
     */
    public void delete(T model) {
        List<Object> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        database().getDatabase().delete(getTableName(), where, e.toStrings(args));
    }

    private e database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
