/*
 * Maps ShowMessage objects to and from the `ShowMessage` table directly through the model's
 * getters and setters. It supplies the table-creation and insert SQL. It binds the twelve columns
 * into ContentValues or into statement positions that follow the INSERT column list, and reads
 * rows back by column name. Rows are identified by the id column alone, which is the declared
 * primary key and the only term of the exists query. Column properties and name lookups are
 * delegated to ShowMessage_Table.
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

/**
 * Database adapter for {@link ShowMessage}.
 */
public final class ShowMessage_Adapter extends ModelAdapter<ShowMessage> {
    /**
     * The definition argument is ignored, and the adapter keeps no state of its own.
     */
    public ShowMessage_Adapter(b definition) {
    }

    public final Class<ShowMessage> getModelClass() {
        return ShowMessage.class;
    }

    public final String getTableName() {
        return "`ShowMessage`";
    }

    /**
     * @return All column properties of the table.
     */
    public final IProperty[] getAllColumnProperties() {
        // Delegates so that the column list is kept in one place, ShowMessage_Table.
        return ShowMessage_Table.getAllColumnProperties();
    }

    /**
     * Puts the model's values into the given {@link ContentValues}.
     */
    public final void bindToInsertValues(ContentValues values, ShowMessage message) {
        // Text columns store a null value as an explicit NULL. The int columns isRead, isOpenmsg
        // and msgLines have no null branch and always store the value the getter returns.
        if (message.getId() != null) {
            values.put(ShowMessage_Table.id.getCursorKey(), message.getId());
        } else {
            values.putNull(ShowMessage_Table.id.getCursorKey());
        }

        values.put(ShowMessage_Table.isRead.getCursorKey(), Integer.valueOf(message.getIsRead()));
        if (message.getUserId() != null) {
            values.put(ShowMessage_Table.userId.getCursorKey(), message.getUserId());
        } else {
            values.putNull(ShowMessage_Table.userId.getCursorKey());
        }

        if (message.getNickName() != null) {
            values.put(ShowMessage_Table.nickName.getCursorKey(), message.getNickName());
        } else {
            values.putNull(ShowMessage_Table.nickName.getCursorKey());
        }

        if (message.getAvater() != null) {
            values.put(ShowMessage_Table.avater.getCursorKey(), message.getAvater());
        } else {
            values.putNull(ShowMessage_Table.avater.getCursorKey());
        }

        if (message.getMsg() != null) {
            values.put(ShowMessage_Table.msg.getCursorKey(), message.getMsg());
        } else {
            values.putNull(ShowMessage_Table.msg.getCursorKey());
        }

        if (message.getTime() != null) {
            values.put(ShowMessage_Table.time.getCursorKey(), message.getTime());
        } else {
            values.putNull(ShowMessage_Table.time.getCursorKey());
        }

        if (message.getType() != null) {
            values.put(ShowMessage_Table.type.getCursorKey(), message.getType());
        } else {
            values.putNull(ShowMessage_Table.type.getCursorKey());
        }

        if (message.getLoginUserId() != null) {
            values.put(ShowMessage_Table.loginUserId.getCursorKey(), message.getLoginUserId());
        } else {
            values.putNull(ShowMessage_Table.loginUserId.getCursorKey());
        }

        // isOpenmsg and msgLines are boxed and stored without a check, like isRead above.
        values.put(ShowMessage_Table.isOpenmsg.getCursorKey(), Integer.valueOf(message.getIsOpenmsg()));
        values.put(ShowMessage_Table.msgLines.getCursorKey(), Integer.valueOf(message.getMsgLines()));
        if (message.getPhoto() != null) {
            values.put(ShowMessage_Table.photo.getCursorKey(), message.getPhoto());
        } else {
            values.putNull(ShowMessage_Table.photo.getCursorKey());
        }

    }

    /**
     * Updates write the same full set of columns as inserts, id included.
     */
    public final void bindToContentValues(ContentValues values, ShowMessage message) {
        this.bindToInsertValues(values, message);
    }

    /**
     * Binds the values to an INSERT statement.
     */
    public final void bindToInsertStatement(d statement, ShowMessage message, int start) {
        // Positions run from start + 1 to start + 12 and follow the column list in
        // getInsertStatementQuery. With start 0, id is 1, isRead is 2, isOpenmsg is 10, msgLines
        // is 11 and photo is 12. Changing either order alone puts values under the wrong columns.
        if (message.getId() != null) {
            statement.bindString(start + 1, message.getId());
        } else {
            statement.bindNull(start + 1);
        }

        // The int fields go through bindLong and never bind NULL.
        statement.bindLong(start + 2, message.getIsRead());
        if (message.getUserId() != null) {
            statement.bindString(start + 3, message.getUserId());
        } else {
            statement.bindNull(start + 3);
        }

        if (message.getNickName() != null) {
            statement.bindString(start + 4, message.getNickName());
        } else {
            statement.bindNull(start + 4);
        }

        if (message.getAvater() != null) {
            statement.bindString(start + 5, message.getAvater());
        } else {
            statement.bindNull(start + 5);
        }

        if (message.getMsg() != null) {
            statement.bindString(start + 6, message.getMsg());
        } else {
            statement.bindNull(start + 6);
        }

        if (message.getTime() != null) {
            statement.bindString(start + 7, message.getTime());
        } else {
            statement.bindNull(start + 7);
        }

        if (message.getType() != null) {
            statement.bindString(start + 8, message.getType());
        } else {
            statement.bindNull(start + 8);
        }

        if (message.getLoginUserId() != null) {
            statement.bindString(start + 9, message.getLoginUserId());
        } else {
            statement.bindNull(start + 9);
        }

        statement.bindLong(start + 10, message.getIsOpenmsg());
        statement.bindLong(start + 11, message.getMsgLines());
        if (message.getPhoto() != null) {
            statement.bindString(start + 12, message.getPhoto());
        } else {
            statement.bindNull(start + 12);
        }

    }

    /**
     * Binds the model to the statement starting at the first index.
     */
    public final void bindToStatement(d statement, ShowMessage message) {
        // A start of 0 places id at position 1, the first placeholder of the INSERT.
        this.bindToInsertStatement(statement, message, 0);
    }

    /**
     * The main insert statement query.
     */
    public final String getInsertStatementQuery() {
        // There are twelve placeholders, one per listed column, filled in the order that
        // bindToInsertStatement uses.
        return "INSERT INTO `ShowMessage`(`id`,`isRead`,`userId`,`nickName`,`avater`,`msg`,`time`,`type`,`loginUserId`,`isOpenmsg`,`msgLines`,`photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The compiled insert statement query.
     */
    public final String getCompiledStatementQuery() {
        // The text is identical to getInsertStatementQuery, so both paths insert the same column
        // set in the same order.
        return "INSERT INTO `ShowMessage`(`id`,`isRead`,`userId`,`nickName`,`avater`,`msg`,`time`,`type`,`loginUserId`,`isOpenmsg`,`msgLines`,`photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Used to create the table
     */
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing. Because id is the PRIMARY KEY, a plain INSERT of an id that is already stored
        // violates the key.
        return "CREATE TABLE IF NOT EXISTS `ShowMessage`(`id` TEXT,`isRead` INTEGER,`userId` TEXT,`nickName` TEXT,`avater` TEXT,`msg` TEXT,`time` TEXT,`type` TEXT,`loginUserId` TEXT,`isOpenmsg` INTEGER,`msgLines` INTEGER,`photo` TEXT, PRIMARY KEY(`id`));";
    }

    /**
     * Whether this model exists in the DB
     */
    public final boolean exists(ShowMessage message, e wrapper) {
        boolean exists;
        // Counts the rows that match the id clause, through wrapper; any count above zero gives
        // true.
        if (new Select(Method.count()).from(ShowMessage.class).where(this.getPrimaryConditionClause(message)).count(wrapper) > 0L) {
            exists = true;
        } else {
            exists = false;
        }

        return exists;
    }

    /**
     * @return The {@link ConditionGroup} that represents the primary keys of this model
     */
    public final ConditionGroup getPrimaryConditionClause(ShowMessage message) {
        ConditionGroup group = ConditionGroup.clause();
        // Only id is compared, which matches the PRIMARY KEY(`id`) declared in getCreationQuery.
        group.and(ShowMessage_Table.id.eq(message.getId()));
        return group;
    }

    /**
     * Loads the cursor into this {@link ShowMessage}
     */
    public final void loadFromCursor(Cursor cursor, ShowMessage message) {
        // Each column is found by name, and -1 means the cursor lacks it. A missing column or an
        // SQL NULL sets text fields to null and int fields to 0, so a stored 0 and a NULL read
        // back the same.
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setId(cursor.getString(columnIndex));
        } else {
            message.setId(null);
        }

        columnIndex = cursor.getColumnIndex("isRead");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setIsRead(cursor.getInt(columnIndex));
        } else {
            message.setIsRead(0);
        }

        columnIndex = cursor.getColumnIndex("userId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setUserId(cursor.getString(columnIndex));
        } else {
            message.setUserId(null);
        }

        columnIndex = cursor.getColumnIndex("nickName");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setNickName(cursor.getString(columnIndex));
        } else {
            message.setNickName(null);
        }

        columnIndex = cursor.getColumnIndex("avater");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setAvater(cursor.getString(columnIndex));
        } else {
            message.setAvater(null);
        }

        columnIndex = cursor.getColumnIndex("msg");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setMsg(cursor.getString(columnIndex));
        } else {
            message.setMsg(null);
        }

        columnIndex = cursor.getColumnIndex("time");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setTime(cursor.getString(columnIndex));
        } else {
            message.setTime(null);
        }

        columnIndex = cursor.getColumnIndex("type");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setType(cursor.getString(columnIndex));
        } else {
            message.setType(null);
        }

        columnIndex = cursor.getColumnIndex("loginUserId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setLoginUserId(cursor.getString(columnIndex));
        } else {
            message.setLoginUserId(null);
        }

        // isOpenmsg and msgLines follow the isRead rule: an absent or NULL value becomes 0.
        columnIndex = cursor.getColumnIndex("isOpenmsg");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setIsOpenmsg(cursor.getInt(columnIndex));
        } else {
            message.setIsOpenmsg(0);
        }

        columnIndex = cursor.getColumnIndex("msgLines");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setMsgLines(cursor.getInt(columnIndex));
        } else {
            message.setMsgLines(0);
        }

        columnIndex = cursor.getColumnIndex("photo");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            message.setPhoto(cursor.getString(columnIndex));
        } else {
            message.setPhoto(null);
        }

    }

    /**
     * @return A new {@link ShowMessage}
     */
    public final ShowMessage newInstance() {
        // The new instance keeps whatever ShowMessage's constructor sets until loadFromCursor,
        // which assigns all twelve fields, overwrites them.
        return new ShowMessage();
    }

    /**
     * @param name The name of the column to look up.
     * @return The property for the specified column name.
     */
    public final BaseProperty getProperty(String name) {
        // Lookup, and the result for unknown names, are those of ShowMessage_Table.getProperty.
        return ShowMessage_Table.getProperty(name);
    }
}
