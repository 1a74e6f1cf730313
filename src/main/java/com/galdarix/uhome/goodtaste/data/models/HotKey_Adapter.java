/*
 * Maps HotKey objects to and from the `HotKey` SQLite table, which has an auto-incrementing
 * integer id and a nullable text name, for DBFlow's ModelAdapter machinery. Insert bindings carry
 * only the name so that SQLite assigns the id, and updateAutoIncrement is the hook that stores a
 * returned id on the model. Full-row bindings put the id first and then reuse the name binding.
 * Reads copy cursor columns back into a HotKey, while exists and getPrimaryConditionClause both
 * key on the id. Column lookups and the property list come from HotKey_Table.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class HotKey_Adapter extends ModelAdapter<HotKey> {
    public HotKey_Adapter(b databaseHolder) {

    }

    @Override
    public final Class<HotKey> getModelClass() {
        return HotKey.class;
    }

    @Override
    public final String getTableName() {
        return "`HotKey`";
    }

    @Override
    public final void updateAutoIncrement(HotKey model, Number id) {
        // The id arrives as a Number and is stored through longValue, so any numeric type is
        // accepted.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(HotKey model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return HotKey_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, HotKey model) {
        // Only the name is put here. The id is left out so that AUTOINCREMENT assigns it on
        // insert. A null name is written as explicit SQL NULL rather than being omitted.
        if (model.getName() != null) {
            values.put(HotKey_Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(HotKey_Table.name.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, HotKey model) {
        // Unlike the insert variant, this adds the id so that the values address an existing row.
        // The name then comes from the shared insert binding.
        values.put(HotKey_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(d statement, HotKey model, int start) {
        // Parameter indexes are 1-based and offset by start. With start 0 the name lands on the
        // single ? of getInsertStatementQuery. With start 1 it lands on the second ? of
        // getCompiledStatementQuery.
        if (model.getName() != null) {
            statement.bindString(start + 1, model.getName());
        } else {
            statement.bindNull(start + 1);
        }

    }

    @Override
    public final void bindToStatement(d statement, HotKey model) {
        // Binds id at position 1 and passes start 1 so that name goes to position 2, matching the
        // (`id`,`name`) order of the compiled query.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HotKey`(`name`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HotKey`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `HotKey`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HotKey model) {
        // A missing column (index -1) or a SQL NULL resets id to 0, which exists treats as not yet
        // saved.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0);
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }
    }

    @Override
    public final boolean exists(HotKey model, e wrapper) {
        // An id of 0 or less returns false without touching the database. Otherwise a COUNT over
        // rows matching the id decides the result.
        return model.getId() > 0
        && new Select(Method.count()).from(HotKey.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(HotKey model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(HotKey_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final HotKey newInstance() {
        return new HotKey();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return HotKey_Table.getProperty(name);
    }
}
