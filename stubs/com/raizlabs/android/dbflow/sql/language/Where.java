// Stand-in for DBFlow 3's From/Where: one chain for select, update and delete. Values go in as
// parameters. On a select, count() counts the matching rows; on an update or delete it runs the
// statement and returns the number of changed rows.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.database.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Where<T> {

    private final Class<T> table;
    private final boolean select;
    private final String verb;
    private final String tail;
    private final List<Object> tailArgs;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy;
    private int limit = -1;

    Where(Class<T> table, boolean select, String verb) {
        this(table, select, verb, "", Collections.emptyList());
    }

    Where(Class<T> table, String verb, String tail, List<Object> tailArgs) {
        this(table, false, verb, tail, tailArgs);
    }

    private Where(Class<T> table, boolean select, String verb, String tail, List<Object> tailArgs) {
        this.table = table;
        this.select = select;
        this.verb = verb;
        this.tail = tail;
        this.tailArgs = tailArgs;
    }

    public Where<T> where(Condition... conditions) {
        for (Condition condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    /**
     * Always joins with AND, where DBFlow's Where also offers or().
     */
    public Where<T> and(Condition condition) {
        conditions.and(condition);
        return this;
    }

    /**
     * Each call replaces the earlier ordering, so only the last property sorts the rows. DBFlow
     * adds every orderBy to a list and sorts by all of them in call order.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy = property.getCursorKey() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query("SELECT * FROM ", limit);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        Cursor cursor = query("SELECT * FROM ", 1);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** Loads the first matching row into the container; with no row it stays as it was. */
    public <D> BaseModelContainer<T, D> queryModelContainer(BaseModelContainer<T, D> container) {
        Cursor cursor = query("SELECT * FROM ", 1);
        try {
            if (cursor.moveToFirst()) {
                FlowManager.h(table).loadFromCursor(cursor, container);
            }
        } finally {
            cursor.close();
        }
        return container;
    }

    public long count() {
        return count(FlowManager.getDatabaseForTable(table).getWritableDatabase());
    }

    public long count(e database) {
        List<Object> args = new ArrayList<>();
        if (select) {
            Cursor cursor = database.query(sql("SELECT COUNT(*) FROM ", -1, args), args);
            try {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            } finally {
                cursor.close();
            }
        }
        return database.execute(sql(verb, -1, args), args);
    }

    private Cursor query(String head, int rowLimit) {
        List<Object> args = new ArrayList<>();
        String sql = sql(head, rowLimit, args);
        return FlowManager.getDatabaseForTable(table).getWritableDatabase().query(sql, args);
    }

    private String sql(String head, int rowLimit, List<Object> args) {
        StringBuilder sql = new StringBuilder(head).append(FlowManager.a(table)).append(tail);
        args.addAll(tailArgs);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendTo(sql, args);
        }
        if (select && orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (select && rowLimit >= 0) {
            sql.append(" LIMIT ").append(rowLimit);
        }
        return sql.toString();
    }
}
