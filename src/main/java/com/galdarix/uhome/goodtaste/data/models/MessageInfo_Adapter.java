/*
 * Maps MessageInfo objects to and from rows of the MessageInfo table under the ModelAdapter
 * contract. Writes go through bindToInsertValues for ContentValues or bindToInsertStatement for
 * compiled statements. Both fill nine columns in one fixed order, which must match the column list
 * in the insert query. Reads go through loadFromCursor, which finds each column by name. The id
 * column is the primary key and drives both exists and getPrimaryConditionClause, while column
 * handles and name lookup come from MessageInfo_Table.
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

public final class MessageInfo_Adapter extends ModelAdapter<MessageInfo> {
    /**
     * The constructor body is empty, and the adapter holds no fields of its own.
     */
    public MessageInfo_Adapter(b database) {
    }

    @Override
    public final Class<MessageInfo> getModelClass() {
        return MessageInfo.class;
    }

    @Override
    public final String getTableName() {
        // The name is already backtick-quoted, the same form the literal queries below use.
        return "`MessageInfo`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return MessageInfo_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MessageInfo model) {
        // Each null string field is written as an explicit SQL NULL rather than left out, so every
        // one of the nine keys is always present in values.
        if (model.getId() != null) {
            values.put(MessageInfo_Table.id.getCursorKey(), model.getId());
        } else {
            values.putNull(MessageInfo_Table.id.getCursorKey());
        }
        if (model.getTargetUid() != null) {
            values.put(MessageInfo_Table.targetUid.getCursorKey(), model.getTargetUid());
        } else {
            values.putNull(MessageInfo_Table.targetUid.getCursorKey());
        }
        if (model.getMsg() != null) {
            values.put(MessageInfo_Table.msg.getCursorKey(), model.getMsg());
        } else {
            values.putNull(MessageInfo_Table.msg.getCursorKey());
        }
        if (model.getNickName() != null) {
            values.put(MessageInfo_Table.nickName.getCursorKey(), model.getNickName());
        } else {
            values.putNull(MessageInfo_Table.nickName.getCursorKey());
        }
        if (model.getAvater() != null) {
            values.put(MessageInfo_Table.avater.getCursorKey(), model.getAvater());
        } else {
            values.putNull(MessageInfo_Table.avater.getCursorKey());
        }
        if (model.getTime() != null) {
            values.put(MessageInfo_Table.time.getCursorKey(), model.getTime());
        } else {
            values.putNull(MessageInfo_Table.time.getCursorKey());
        }
        if (model.getFromUid() != null) {
            values.put(MessageInfo_Table.fromUid.getCursorKey(), model.getFromUid());
        } else {
            values.putNull(MessageInfo_Table.fromUid.getCursorKey());
        }
        // The boolean is stored as 1 or 0 because the column is INTEGER; loadFromCursor reads only
        // 1 back as true.
        values.put(MessageInfo_Table.isMeSend.getCursorKey(), model.isMeSend() ? 1 : 0);
        values.put(MessageInfo_Table.readState.getCursorKey(), model.getReadState());
    }

    @Override
    public final void bindToContentValues(ContentValues values, MessageInfo model) {
        // Content values reuse the insert binding, so they include the id column as well.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(d statement, MessageInfo model, int start) {
        if (model.getId() != null) {
            statement.bindString(1 + start, model.getId());
        } else {
            statement.bindNull(1 + start);
        }
        if (model.getTargetUid() != null) {
            statement.bindString(2 + start, model.getTargetUid());
        } else {
            statement.bindNull(2 + start);
        }
        if (model.getMsg() != null) {
            statement.bindString(3 + start, model.getMsg());
        } else {
            statement.bindNull(3 + start);
        }
        if (model.getNickName() != null) {
            statement.bindString(4 + start, model.getNickName());
        } else {
            statement.bindNull(4 + start);
        }
        if (model.getAvater() != null) {
            statement.bindString(5 + start, model.getAvater());
        } else {
            statement.bindNull(5 + start);
        }
        if (model.getTime() != null) {
            statement.bindString(6 + start, model.getTime());
        } else {
            statement.bindNull(6 + start);
        }
        if (model.getFromUid() != null) {
            statement.bindString(7 + start, model.getFromUid());
        } else {
            statement.bindNull(7 + start);
        }
        // Uses the same 1/0 encoding as bindToInsertValues for the INTEGER column.
        statement.bindLong(8 + start, model.isMeSend() ? 1 : 0);
        statement.bindLong(9 + start, model.getReadState());
    }

    @Override
    public final void bindToStatement(d statement, MessageInfo model) {
        // Start 0 binds slots 1 to 9, matching the nine placeholders of the compiled query.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // This column order fixes the meaning of slots 1 through 9 in bindToInsertStatement;
        // reordering one without the other would write values into the wrong columns.
        return "INSERT INTO `MessageInfo`(`id`,`targetUid`,`msg`,`nickName`,`avater`,`time`,`fromUid`,`isMeSend`,`readState`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Identical to the insert query, so the compiled statement uses the same slot layout.
        return "INSERT INTO `MessageInfo`(`id`,`targetUid`,`msg`,`nickName`,`avater`,`time`,`fromUid`,`isMeSend`,`readState`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // All string fields are TEXT, isMeSend and readState are INTEGER, and id is the primary
        // key. IF NOT EXISTS makes a repeated creation do nothing.
        return "CREATE TABLE IF NOT EXISTS `MessageInfo`(`id` TEXT,`targetUid` TEXT,`msg` TEXT,`nickName` TEXT,`avater` TEXT,`time` TEXT,`fromUid` TEXT,`isMeSend` INTEGER,`readState` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, MessageInfo model) {
        // getColumnIndex returns -1 when the cursor lacks the column. A missing or NULL column
        // sets the field to null rather than keeping its prior value, so a reused model carries
        // nothing stale.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getString(index_id));
        } else {
            model.setId(null);
        }
        int index_targetUid = cursor.getColumnIndex("targetUid");
        if (index_targetUid != -1 && !cursor.isNull(index_targetUid)) {
            model.setTargetUid(cursor.getString(index_targetUid));
        } else {
            model.setTargetUid(null);
        }
        int index_msg = cursor.getColumnIndex("msg");
        if (index_msg != -1 && !cursor.isNull(index_msg)) {
            model.setMsg(cursor.getString(index_msg));
        } else {
            model.setMsg(null);
        }
        int index_nickName = cursor.getColumnIndex("nickName");
        if (index_nickName != -1 && !cursor.isNull(index_nickName)) {
            model.setNickName(cursor.getString(index_nickName));
        } else {
            model.setNickName(null);
        }
        int index_avater = cursor.getColumnIndex("avater");
        if (index_avater != -1 && !cursor.isNull(index_avater)) {
            model.setAvater(cursor.getString(index_avater));
        } else {
            model.setAvater(null);
        }
        int index_time = cursor.getColumnIndex("time");
        if (index_time != -1 && !cursor.isNull(index_time)) {
            model.setTime(cursor.getString(index_time));
        } else {
            model.setTime(null);
        }
        int index_fromUid = cursor.getColumnIndex("fromUid");
        if (index_fromUid != -1 && !cursor.isNull(index_fromUid)) {
            model.setFromUid(cursor.getString(index_fromUid));
        } else {
            model.setFromUid(null);
        }
        int index_isMeSend = cursor.getColumnIndex("isMeSend");
        // Only the value 1 reads as true; 0 or any other integer reads as false, and a missing or
        // NULL column also gives false.
        if (index_isMeSend != -1 && !cursor.isNull(index_isMeSend)) {
            model.setIsMeSend(cursor.getInt(index_isMeSend) == 1);
        } else {
            model.setIsMeSend(false);
        }
        int index_readState = cursor.getColumnIndex("readState");
        if (index_readState != -1 && !cursor.isNull(index_readState)) {
            // A missing or NULL readState becomes 0.
            model.setReadState(cursor.getInt(index_readState));
        } else {
            model.setReadState(0);
        }
    }

    @Override
    public final boolean exists(MessageInfo model, e wrapper) {
        // Counts the rows whose id equals the model's id; for example, a count of 1 returns true
        // and a count of 0 returns false.
        return new Select(Method.count()).from(MessageInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(MessageInfo model) {
        // Only id is in the clause, so a row is identified by its primary key alone.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(MessageInfo_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final MessageInfo newInstance() {
        return new MessageInfo();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Delegates to the table class, so an unknown name throws IllegalArgumentException there.
        return MessageInfo_Table.getProperty(name);
    }
}
