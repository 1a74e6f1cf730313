/*
 * Maps rows of the `ShowInfo` table between four forms: an untyped key-value container,
 * ContentValues, positional statement arguments and Cursor rows. The constructor registers the
 * eleven column names and their Java types in columnMap, and every later method reads or writes
 * the container under those same string keys. Insert binding fills positions in one fixed order,
 * from id first to shareNumber last, and bindToStatement starts that order at zero. The id column
 * alone identifies a row, and it is the only column that exists, getPrimaryConditionClause and
 * toForeignKeyContainer use.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class ShowInfo_Container extends ModelContainerAdapter<ShowInfo>
{
    /**
     * The definition argument is not used. The constructor only fills the inherited columnMap,
     * with seven text columns typed String and four counter columns typed with the primitive int
     * class.
     */
    public ShowInfo_Container(b definition)
    {
        // These keys are the same strings that every method below uses to read and write the
        // container. Renaming a column means changing the key here, in the getStringValue or
        // getIntValue calls, in the put calls and in the cursor lookups together.
        columnMap.put("id", String.class);
        columnMap.put("content", String.class);
        columnMap.put("imageUrl", String.class);
        columnMap.put("reminder", String.class);
        columnMap.put("createTime", String.class);
        columnMap.put("createId", String.class);
        columnMap.put("viewNum", String.class);
        // supportNumber and the three counters after it are registered as primitive int, which
        // matches the getIntValue reads and the cursor getInt loads below.
        columnMap.put("supportNumber", Integer.TYPE);
        columnMap.put("notSupportNumber", Integer.TYPE);
        columnMap.put("replyNumber", Integer.TYPE);
        columnMap.put("shareNumber", Integer.TYPE);
    }

    /**
     * Puts the container's column values into the given {@link ContentValues}.
     */
    public final void bindToInsertValues(ContentValues values, ModelContainer<ShowInfo, ?> container)
    {
        // Each text column follows one pattern. A non-null value is stored under the table's
        // cursor key. A null value is stored as an explicit NULL, so the key is still present in
        // values.
        String idValue = container.getStringValue("id");
        if (idValue != null)
            values.put(ShowInfo_Table.id.getCursorKey(), idValue);
        else
            values.putNull(ShowInfo_Table.id.getCursorKey());
        String textValue = container.getStringValue("content");
        if (textValue != null)
            values.put(ShowInfo_Table.content.getCursorKey(), textValue);
        else
            values.putNull(ShowInfo_Table.content.getCursorKey());
        textValue = container.getStringValue("imageUrl");
        if (textValue != null)
            values.put(ShowInfo_Table.imageUrl.getCursorKey(), textValue);
        else
            values.putNull(ShowInfo_Table.imageUrl.getCursorKey());
        String columnValue = container.getStringValue("reminder");
        if (columnValue != null)
            values.put(ShowInfo_Table.reminder.getCursorKey(), columnValue);
        else
            values.putNull(ShowInfo_Table.reminder.getCursorKey());
        columnValue = container.getStringValue("createTime");
        if (columnValue != null)
            values.put(ShowInfo_Table.createTime.getCursorKey(), columnValue);
        else
            values.putNull(ShowInfo_Table.createTime.getCursorKey());
        columnValue = container.getStringValue("createId");
        if (columnValue != null)
            values.put(ShowInfo_Table.createId.getCursorKey(), columnValue);
        else
            values.putNull(ShowInfo_Table.createId.getCursorKey());
        columnValue = container.getStringValue("viewNum");
        if (columnValue != null)
            values.put(ShowInfo_Table.viewNum.getCursorKey(), columnValue);
        else
            values.putNull(ShowInfo_Table.viewNum.getCursorKey());
        // Counter columns have no null branch. Whatever getIntValue returns is boxed and stored,
        // so the values always carry a number for these four keys.
        int number = container.getIntValue("supportNumber");
        values.put(ShowInfo_Table.supportNumber.getCursorKey(), Integer.valueOf(number));
        number = container.getIntValue("notSupportNumber");
        values.put(ShowInfo_Table.notSupportNumber.getCursorKey(), Integer.valueOf(number));
        number = container.getIntValue("replyNumber");
        values.put(ShowInfo_Table.replyNumber.getCursorKey(), Integer.valueOf(number));
        number = container.getIntValue("shareNumber");
        values.put(ShowInfo_Table.shareNumber.getCursorKey(), Integer.valueOf(number));
    }

    /**
     * Updates reuse the insert mapping, so every column is written, id included.
     */
    public final void bindToContentValues(ContentValues values, ModelContainer<ShowInfo, ?> container)
    {
        this.bindToInsertValues(values, container);
    }

    /**
     * Binds to an insert statement.
     */
    public final void bindToInsertStatement(d statement, ModelContainer<ShowInfo, ?> container, int start)
    {
        // Positions run from start + 1 to start + 11 in the same column order as
        // ShowInfo_Table.getAllColumnProperties. With start 0, id binds to 1, viewNum to 7 and
        // shareNumber to 11. Reordering one list without the other shifts values into the wrong
        // columns.
        String idValue = container.getStringValue("id");
        if (idValue != null)
            statement.bindString(start + 1, idValue);
        else
            statement.bindNull(start + 1);
        String textValue = container.getStringValue("content");
        if (textValue != null)
            statement.bindString(start + 2, textValue);
        else
            statement.bindNull(start + 2);
        textValue = container.getStringValue("imageUrl");
        if (textValue != null)
            statement.bindString(start + 3, textValue);
        else
            statement.bindNull(start + 3);
        String columnValue = container.getStringValue("reminder");
        if (columnValue != null)
            statement.bindString(start + 4, columnValue);
        else
            statement.bindNull(start + 4);
        columnValue = container.getStringValue("createTime");
        if (columnValue != null)
            statement.bindString(start + 5, columnValue);
        else
            statement.bindNull(start + 5);
        columnValue = container.getStringValue("createId");
        if (columnValue != null)
            statement.bindString(start + 6, columnValue);
        else
            statement.bindNull(start + 6);
        columnValue = container.getStringValue("viewNum");
        if (columnValue != null)
            statement.bindString(start + 7, columnValue);
        else
            statement.bindNull(start + 7);
        // The int counters are bound with bindLong, which widens each value. Unlike the text
        // columns above, they never bind NULL.
        int number = container.getIntValue("supportNumber");
        statement.bindLong(start + 8, number);
        number = container.getIntValue("notSupportNumber");
        statement.bindLong(start + 9, number);
        number = container.getIntValue("replyNumber");
        statement.bindLong(start + 10, number);
        number = container.getIntValue("shareNumber");
        statement.bindLong(start + 11, number);
    }

    public final void bindToStatement(d statement, ModelContainer<ShowInfo, ?> container)
    {
        // A start of 0 makes id the first bound position, 1.
        this.bindToInsertStatement(statement, container, 0);
    }

    /**
     * Whether this model exists in the DB
     */
    public final boolean exists(ModelContainer<ShowInfo, ?> container, e wrapper)
    {
        boolean exists;
        // Runs a COUNT query through wrapper, limited by the id clause from
        // getPrimaryConditionClause. Any count above zero gives true.
        if (new Select(Method.count()).from(ShowInfo.class).where(this.getPrimaryConditionClause(container)).count(wrapper) > 0L)
            exists = true;
        else
            exists = false;
        return exists;
    }

    /**
     * @return The {@link ConditionGroup} that represents the primary keys of this model
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ShowInfo, ?> container)
    {
        ConditionGroup group = ConditionGroup.clause();
        // Only id takes part, so two containers with equal id values count as the same row for
        // exists.
        group.and(ShowInfo_Table.id.eq(container.getStringValue("id")));
        return group;
    }

    public final Class<ShowInfo> getModelClass()
    {
        return ShowInfo.class;
    }

    public final String getTableName()
    {
        return "`ShowInfo`";
    }

    /**
     * Creates a {@link ForeignKeyContainer} holding the primary key of the given {@link ShowInfo}.
     */
    public final ForeignKeyContainer<ShowInfo> toForeignKeyContainer(ShowInfo info)
    {
        // The container is built with a raw type and cast on return. Only the id is put, so the
        // result refers to the row without carrying its other columns.
        ForeignKeyContainer container = new ForeignKeyContainer(ShowInfo.class);
        container.put(ShowInfo_Table.id, info.getId());
        return (ForeignKeyContainer<ShowInfo>)container;
    }

    /**
     * Converts the {@link ModelContainer} into a new {@link ShowInfo}.
     */
    public final ShowInfo toModel(ModelContainer<ShowInfo, ?> container)
    {
        // Each setter reads the container under the key registered in the constructor. Text fields
        // may come back null, and counters come from getIntValue.
        ShowInfo info = new ShowInfo();
        info.setId(container.getStringValue("id"));
        info.setContent(container.getStringValue("content"));
        info.setImageUrl(container.getStringValue("imageUrl"));
        info.setReminder(container.getStringValue("reminder"));
        info.setCreateTime(container.getStringValue("createTime"));
        info.setCreateId(container.getStringValue("createId"));
        info.setViewNum(container.getStringValue("viewNum"));
        info.setSupportNumber(container.getIntValue("supportNumber"));
        info.setNotSupportNumber(container.getIntValue("notSupportNumber"));
        info.setReplyNumber(container.getIntValue("replyNumber"));
        info.setShareNumber(container.getIntValue("shareNumber"));
        return info;
    }

    /**
     * Updates the container with data from the Cursor
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<ShowInfo, ?> container)
    {
        // Columns are looked up by name, so the cursor's column order does not matter.
        // getColumnIndex gives -1 for a column the cursor lacks, and both that case and an SQL
        // NULL fall back to putDefault instead of reading a value.
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1 && !cursor.isNull(idIndex))
            container.put("id", cursor.getString(idIndex));
        else
            container.putDefault("id");
        int contentIndex = cursor.getColumnIndex("content");
        if (contentIndex != -1 && !cursor.isNull(contentIndex))
            container.put("content", cursor.getString(contentIndex));
        else
            container.putDefault("content");
        int imageUrlIndex = cursor.getColumnIndex("imageUrl");
        if (imageUrlIndex != -1 && !cursor.isNull(imageUrlIndex))
            container.put("imageUrl", cursor.getString(imageUrlIndex));
        else
            container.putDefault("imageUrl");
        int reminderIndex = cursor.getColumnIndex("reminder");
        if (reminderIndex != -1 && !cursor.isNull(reminderIndex))
            container.put("reminder", cursor.getString(reminderIndex));
        else
            container.putDefault("reminder");
        int createTimeIndex = cursor.getColumnIndex("createTime");
        if (createTimeIndex != -1 && !cursor.isNull(createTimeIndex))
            container.put("createTime", cursor.getString(createTimeIndex));
        else
            container.putDefault("createTime");
        int createIdIndex = cursor.getColumnIndex("createId");
        if (createIdIndex != -1 && !cursor.isNull(createIdIndex))
            container.put("createId", cursor.getString(createIdIndex));
        else
            container.putDefault("createId");
        int viewNumIndex = cursor.getColumnIndex("viewNum");
        if (viewNumIndex != -1 && !cursor.isNull(viewNumIndex))
            container.put("viewNum", cursor.getString(viewNumIndex));
        else
            container.putDefault("viewNum");
        // For counters, cursor.getInt is boxed before it is put, which matches the int type
        // registered for these keys.
        int supportNumberIndex = cursor.getColumnIndex("supportNumber");
        if (supportNumberIndex != -1 && !cursor.isNull(supportNumberIndex))
            container.put("supportNumber", Integer.valueOf(cursor.getInt(supportNumberIndex)));
        else
            container.putDefault("supportNumber");
        int notSupportNumberIndex = cursor.getColumnIndex("notSupportNumber");
        if (notSupportNumberIndex != -1 && !cursor.isNull(notSupportNumberIndex))
            container.put("notSupportNumber", Integer.valueOf(cursor.getInt(notSupportNumberIndex)));
        else
            container.putDefault("notSupportNumber");
        int replyNumberIndex = cursor.getColumnIndex("replyNumber");
        if (replyNumberIndex != -1 && !cursor.isNull(replyNumberIndex))
            container.put("replyNumber", Integer.valueOf(cursor.getInt(replyNumberIndex)));
        else
            container.putDefault("replyNumber");
        int shareNumberIndex = cursor.getColumnIndex("shareNumber");
        if (shareNumberIndex != -1 && !cursor.isNull(shareNumberIndex))
            container.put("shareNumber", Integer.valueOf(cursor.getInt(shareNumberIndex)));
        else
            container.putDefault("shareNumber");
    }
}
