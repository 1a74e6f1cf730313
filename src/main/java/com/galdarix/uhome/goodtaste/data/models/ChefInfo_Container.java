/*
 * Maps a ChefInfo record between DBFlow model containers and its SQLite table, ChefInfo, where all
 * 21 columns are stored as strings. Writes go through bindToInsertValues or bindToInsertStatement,
 * which read each column from the container by name and write it either under a cursor key or at a
 * numbered statement position. Reads go through loadFromCursor, which fills a container from a
 * Cursor row; toModel then copies that container into a new ChefInfo. Row identity everywhere
 * rests on the single key column userId, which exists, getPrimaryConditionClause and
 * toForeignKeyContainer all use.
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

/**
 * Adapter that keeps no state of its own beyond the inherited columnMap. Every method works on the
 * container or model passed in, and column names are given as string literals that must match the
 * names in ChefInfo_Table.
 */
public final class ChefInfo_Container extends ModelContainerAdapter<ChefInfo> {

    /**
     * Registers the 21 column names with String as their type, in the same order the binding
     * methods use. The config argument is not read here.
     */
    public ChefInfo_Container(b config) {
        // The columnMap key strings must match the names passed to getStringValue, put and
        // putDefault below, because those calls look columns up by the same literal.
        columnMap.put("userId", String.class);
        columnMap.put("id", String.class);
        columnMap.put("loginId", String.class);
        columnMap.put("score", String.class);
        columnMap.put("nickName", String.class);
        columnMap.put("honorScore", String.class);
        columnMap.put("level", String.class);
        columnMap.put("levelName", String.class);
        columnMap.put("fansNumber", String.class);
        columnMap.put("followsNumber", String.class);
        columnMap.put("userType", String.class);
        columnMap.put("avater", String.class);
        columnMap.put("gender", String.class);
        columnMap.put("address", String.class);
        columnMap.put("introduction", String.class);
        columnMap.put("email", String.class);
        columnMap.put("phone", String.class);
        columnMap.put("birthday", String.class);
        columnMap.put("time", String.class);
        columnMap.put("inviteCode", String.class);
        columnMap.put("inviteNumber", String.class);
    }

    @Override
    public final Class<ChefInfo> getModelClass() {
        return ChefInfo.class;
    }

    /**
     * The table name is returned already quoted in backticks, ready to drop into SQL text.
     */
    @Override
    public final String getTableName() {
        return "`ChefInfo`";
    }

    /**
     * Copies each column value from the container into ContentValues, keyed by that column's
     * getCursorKey() from ChefInfo_Table. Every one of the 21 columns is always written, so a
     * column missing from the container still produces an explicit entry rather than being left
     * out.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<ChefInfo, ?> model) {
        {
            // Each block follows the same rule: a non-null string is stored as is, and null
            // becomes an explicit SQL NULL through putNull. An update built from these values
            // therefore clears a column whose container value is null instead of keeping the old
            // value.
            String _v = model.getStringValue("userId");
            if (_v != null) {
                values.put(ChefInfo_Table.userId.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.userId.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("id");
            if (_v != null) {
                values.put(ChefInfo_Table.id.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.id.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("loginId");
            if (_v != null) {
                values.put(ChefInfo_Table.loginId.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.loginId.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("score");
            if (_v != null) {
                values.put(ChefInfo_Table.score.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.score.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("nickName");
            if (_v != null) {
                values.put(ChefInfo_Table.nickName.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.nickName.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("honorScore");
            if (_v != null) {
                values.put(ChefInfo_Table.honorScore.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.honorScore.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("level");
            if (_v != null) {
                values.put(ChefInfo_Table.level.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.level.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("levelName");
            if (_v != null) {
                values.put(ChefInfo_Table.levelName.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.levelName.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("fansNumber");
            if (_v != null) {
                values.put(ChefInfo_Table.fansNumber.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.fansNumber.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("followsNumber");
            if (_v != null) {
                values.put(ChefInfo_Table.followsNumber.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.followsNumber.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("userType");
            if (_v != null) {
                values.put(ChefInfo_Table.userType.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.userType.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("avater");
            if (_v != null) {
                values.put(ChefInfo_Table.avater.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.avater.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("gender");
            if (_v != null) {
                values.put(ChefInfo_Table.gender.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.gender.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("address");
            if (_v != null) {
                values.put(ChefInfo_Table.address.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.address.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("introduction");
            if (_v != null) {
                values.put(ChefInfo_Table.introduction.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.introduction.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("email");
            if (_v != null) {
                values.put(ChefInfo_Table.email.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.email.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("phone");
            if (_v != null) {
                values.put(ChefInfo_Table.phone.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.phone.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("birthday");
            if (_v != null) {
                values.put(ChefInfo_Table.birthday.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.birthday.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("time");
            if (_v != null) {
                values.put(ChefInfo_Table.time.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.time.getCursorKey());
            }

        }
        {
            String _v = model.getStringValue("inviteCode");
            if (_v != null) {
                values.put(ChefInfo_Table.inviteCode.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.inviteCode.getCursorKey());
            }

        }
        {
            // Last of the 21 columns. A new column needs a matching block here, in
            // bindToInsertStatement, in loadFromCursor and in toModel, and its name must be
            // registered in the constructor.
            String _v = model.getStringValue("inviteNumber");
            if (_v != null) {
                values.put(ChefInfo_Table.inviteNumber.getCursorKey(), _v);
            } else {
                values.putNull(ChefInfo_Table.inviteNumber.getCursorKey());
            }

        }
    }

    /**
     * Update values are the same as insert values. The key column userId is included, so it is
     * rewritten with whatever the container holds.
     */
    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<ChefInfo, ?> model) {
        bindToInsertValues(values, model);
    }

    /**
     * Binds the 21 columns to positional parameters numbered column position plus start, in the
     * same order as ChefInfo_Table.getAllColumnProperties. Worked example: with start 0, userId
     * goes to parameter 1 and inviteNumber to 21. With start 1, userId goes to 2 and inviteNumber
     * to 22, leaving parameter 1 for whatever the caller binds first. The statement's column list
     * must follow this order, or values land in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(d statement, ModelContainer<ChefInfo, ?> model, int start) {
        {
            // A null value is bound with bindNull rather than bindString, so the parameter becomes
            // an SQL NULL instead of being left unbound.
            String _v = model.getStringValue("userId");
            if (_v != null) {
                statement.bindString(1 + start, _v);
            } else {
                statement.bindNull(1 + start);
            }

        }
        {
            String _v = model.getStringValue("id");
            if (_v != null) {
                statement.bindString(2 + start, _v);
            } else {
                statement.bindNull(2 + start);
            }

        }
        {
            String _v = model.getStringValue("loginId");
            if (_v != null) {
                statement.bindString(3 + start, _v);
            } else {
                statement.bindNull(3 + start);
            }

        }
        {
            String _v = model.getStringValue("score");
            if (_v != null) {
                statement.bindString(4 + start, _v);
            } else {
                statement.bindNull(4 + start);
            }

        }
        {
            String _v = model.getStringValue("nickName");
            if (_v != null) {
                statement.bindString(5 + start, _v);
            } else {
                statement.bindNull(5 + start);
            }

        }
        {
            String _v = model.getStringValue("honorScore");
            if (_v != null) {
                statement.bindString(6 + start, _v);
            } else {
                statement.bindNull(6 + start);
            }

        }
        {
            String _v = model.getStringValue("level");
            if (_v != null) {
                statement.bindString(7 + start, _v);
            } else {
                statement.bindNull(7 + start);
            }

        }
        {
            String _v = model.getStringValue("levelName");
            if (_v != null) {
                statement.bindString(8 + start, _v);
            } else {
                statement.bindNull(8 + start);
            }

        }
        {
            String _v = model.getStringValue("fansNumber");
            if (_v != null) {
                statement.bindString(9 + start, _v);
            } else {
                statement.bindNull(9 + start);
            }

        }
        {
            String _v = model.getStringValue("followsNumber");
            if (_v != null) {
                statement.bindString(10 + start, _v);
            } else {
                statement.bindNull(10 + start);
            }

        }
        {
            String _v = model.getStringValue("userType");
            if (_v != null) {
                statement.bindString(11 + start, _v);
            } else {
                statement.bindNull(11 + start);
            }

        }
        {
            String _v = model.getStringValue("avater");
            if (_v != null) {
                statement.bindString(12 + start, _v);
            } else {
                statement.bindNull(12 + start);
            }

        }
        {
            String _v = model.getStringValue("gender");
            if (_v != null) {
                statement.bindString(13 + start, _v);
            } else {
                statement.bindNull(13 + start);
            }

        }
        {
            String _v = model.getStringValue("address");
            if (_v != null) {
                statement.bindString(14 + start, _v);
            } else {
                statement.bindNull(14 + start);
            }

        }
        {
            String _v = model.getStringValue("introduction");
            if (_v != null) {
                statement.bindString(15 + start, _v);
            } else {
                statement.bindNull(15 + start);
            }

        }
        {
            String _v = model.getStringValue("email");
            if (_v != null) {
                statement.bindString(16 + start, _v);
            } else {
                statement.bindNull(16 + start);
            }

        }
        {
            String _v = model.getStringValue("phone");
            if (_v != null) {
                statement.bindString(17 + start, _v);
            } else {
                statement.bindNull(17 + start);
            }

        }
        {
            String _v = model.getStringValue("birthday");
            if (_v != null) {
                statement.bindString(18 + start, _v);
            } else {
                statement.bindNull(18 + start);
            }

        }
        {
            String _v = model.getStringValue("time");
            if (_v != null) {
                statement.bindString(19 + start, _v);
            } else {
                statement.bindNull(19 + start);
            }

        }
        {
            String _v = model.getStringValue("inviteCode");
            if (_v != null) {
                statement.bindString(20 + start, _v);
            } else {
                statement.bindNull(20 + start);
            }

        }
        {
            // The highest position used is 21 + start, so the statement must have at least that
            // many parameters.
            String _v = model.getStringValue("inviteNumber");
            if (_v != null) {
                statement.bindString(21 + start, _v);
            } else {
                statement.bindNull(21 + start);
            }

        }
    }

    /**
     * Binds with start 0, so parameters 1 to 21 map to userId through inviteNumber in order.
     */
    @Override
    public final void bindToStatement(d statement, ModelContainer<ChefInfo, ?> model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Reports whether a row whose userId equals the container's userId is already present. It runs
     * a COUNT query instead of loading the row, and is true when the count is above 0. If
     * duplicate userId rows were ever stored, a count of 2 still returns true.
     */
    @Override
    public final boolean exists(ModelContainer<ChefInfo, ?> model, e wrapper) {
        // The query is roughly SELECT COUNT(*) FROM ChefInfo WHERE userId = ?, with the WHERE part
        // taken from getPrimaryConditionClause. It runs against the wrapper argument passed in.
        return new Select(Method.count()).from(ChefInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Builds the WHERE condition that identifies one row. Only userId is used, so two containers
     * with the same userId but different other fields are treated as the same row by exists and by
     * any update or delete built from this clause.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ChefInfo, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The userId is read from the container at call time, so the clause reflects the
        // container's contents when this method is called, not when the container was created.
        clause.and(ChefInfo_Table.userId.eq(model.getStringValue("userId")));
        return clause;
    }

    /**
     * Builds a fresh ChefInfo and sets all 21 fields from the container through the model's
     * setters. No values are checked or converted: each setter receives exactly what
     * getStringValue returns for that column name.
     */
    @Override
    public final ChefInfo toModel(ModelContainer<ChefInfo, ?> model) {
        // A new instance is created on every call, so changes to the returned model do not flow
        // back into the container.
        ChefInfo chefInfo = new ChefInfo();
        chefInfo.setUserId(model.getStringValue("userId"));
        chefInfo.setId(model.getStringValue("id"));
        chefInfo.setLoginId(model.getStringValue("loginId"));
        chefInfo.setScore(model.getStringValue("score"));
        chefInfo.setNickName(model.getStringValue("nickName"));
        chefInfo.setHonorScore(model.getStringValue("honorScore"));
        chefInfo.setLevel(model.getStringValue("level"));
        chefInfo.setLevelName(model.getStringValue("levelName"));
        chefInfo.setFansNumber(model.getStringValue("fansNumber"));
        chefInfo.setFollowsNumber(model.getStringValue("followsNumber"));
        chefInfo.setUserType(model.getStringValue("userType"));
        chefInfo.setAvater(model.getStringValue("avater"));
        chefInfo.setGender(model.getStringValue("gender"));
        chefInfo.setAddress(model.getStringValue("address"));
        chefInfo.setIntroduction(model.getStringValue("introduction"));
        chefInfo.setEmail(model.getStringValue("email"));
        chefInfo.setPhone(model.getStringValue("phone"));
        chefInfo.setBirthday(model.getStringValue("birthday"));
        chefInfo.setTime(model.getStringValue("time"));
        chefInfo.setInviteCode(model.getStringValue("inviteCode"));
        chefInfo.setInviteNumber(model.getStringValue("inviteNumber"));
        return chefInfo;
    }

    /**
     * Fills the container from the cursor's current row, one column at a time. The cursor must
     * already be positioned on a row. Columns are looked up by name, not position, so the cursor
     * may list them in any order or include only some of them.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<ChefInfo, ?> adapter) {
        // getColumnIndex returns -1 when the cursor has no column by that name, for example when a
        // query selected only some columns.
        int index_userId = cursor.getColumnIndex("userId");
        if (index_userId != -1) {
            // Only a non-NULL value is read with getString. A NULL value and a missing column both
            // fall through to putDefault.
            if (!cursor.isNull(index_userId)) {
                adapter.put("userId", cursor.getString(index_userId));
            } else {
                adapter.putDefault("userId");
            }
        } else {
            // The missing-column case is handled the same way as an SQL NULL, so afterwards the
            // container cannot tell a column that was not selected from one that was NULL.
            adapter.putDefault("userId");
        }
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1) {
            if (!cursor.isNull(index_id)) {
                adapter.put("id", cursor.getString(index_id));
            } else {
                adapter.putDefault("id");
            }
        } else {
            adapter.putDefault("id");
        }
        int index_loginId = cursor.getColumnIndex("loginId");
        if (index_loginId != -1) {
            if (!cursor.isNull(index_loginId)) {
                adapter.put("loginId", cursor.getString(index_loginId));
            } else {
                adapter.putDefault("loginId");
            }
        } else {
            adapter.putDefault("loginId");
        }
        int index_score = cursor.getColumnIndex("score");
        if (index_score != -1) {
            if (!cursor.isNull(index_score)) {
                adapter.put("score", cursor.getString(index_score));
            } else {
                adapter.putDefault("score");
            }
        } else {
            adapter.putDefault("score");
        }
        int index_nickName = cursor.getColumnIndex("nickName");
        if (index_nickName != -1) {
            if (!cursor.isNull(index_nickName)) {
                adapter.put("nickName", cursor.getString(index_nickName));
            } else {
                adapter.putDefault("nickName");
            }
        } else {
            adapter.putDefault("nickName");
        }
        int index_honorScore = cursor.getColumnIndex("honorScore");
        if (index_honorScore != -1) {
            if (!cursor.isNull(index_honorScore)) {
                adapter.put("honorScore", cursor.getString(index_honorScore));
            } else {
                adapter.putDefault("honorScore");
            }
        } else {
            adapter.putDefault("honorScore");
        }
        int index_level = cursor.getColumnIndex("level");
        if (index_level != -1) {
            if (!cursor.isNull(index_level)) {
                adapter.put("level", cursor.getString(index_level));
            } else {
                adapter.putDefault("level");
            }
        } else {
            adapter.putDefault("level");
        }
        int index_levelName = cursor.getColumnIndex("levelName");
        if (index_levelName != -1) {
            if (!cursor.isNull(index_levelName)) {
                adapter.put("levelName", cursor.getString(index_levelName));
            } else {
                adapter.putDefault("levelName");
            }
        } else {
            adapter.putDefault("levelName");
        }
        int index_fansNumber = cursor.getColumnIndex("fansNumber");
        if (index_fansNumber != -1) {
            if (!cursor.isNull(index_fansNumber)) {
                adapter.put("fansNumber", cursor.getString(index_fansNumber));
            } else {
                adapter.putDefault("fansNumber");
            }
        } else {
            adapter.putDefault("fansNumber");
        }
        int index_followsNumber = cursor.getColumnIndex("followsNumber");
        if (index_followsNumber != -1) {
            if (!cursor.isNull(index_followsNumber)) {
                adapter.put("followsNumber", cursor.getString(index_followsNumber));
            } else {
                adapter.putDefault("followsNumber");
            }
        } else {
            adapter.putDefault("followsNumber");
        }
        int index_userType = cursor.getColumnIndex("userType");
        if (index_userType != -1) {
            if (!cursor.isNull(index_userType)) {
                adapter.put("userType", cursor.getString(index_userType));
            } else {
                adapter.putDefault("userType");
            }
        } else {
            adapter.putDefault("userType");
        }
        int index_avater = cursor.getColumnIndex("avater");
        if (index_avater != -1) {
            if (!cursor.isNull(index_avater)) {
                adapter.put("avater", cursor.getString(index_avater));
            } else {
                adapter.putDefault("avater");
            }
        } else {
            adapter.putDefault("avater");
        }
        int index_gender = cursor.getColumnIndex("gender");
        if (index_gender != -1) {
            if (!cursor.isNull(index_gender)) {
                adapter.put("gender", cursor.getString(index_gender));
            } else {
                adapter.putDefault("gender");
            }
        } else {
            adapter.putDefault("gender");
        }
        int index_address = cursor.getColumnIndex("address");
        if (index_address != -1) {
            if (!cursor.isNull(index_address)) {
                adapter.put("address", cursor.getString(index_address));
            } else {
                adapter.putDefault("address");
            }
        } else {
            adapter.putDefault("address");
        }
        int index_introduction = cursor.getColumnIndex("introduction");
        if (index_introduction != -1) {
            if (!cursor.isNull(index_introduction)) {
                adapter.put("introduction", cursor.getString(index_introduction));
            } else {
                adapter.putDefault("introduction");
            }
        } else {
            adapter.putDefault("introduction");
        }
        int index_email = cursor.getColumnIndex("email");
        if (index_email != -1) {
            if (!cursor.isNull(index_email)) {
                adapter.put("email", cursor.getString(index_email));
            } else {
                adapter.putDefault("email");
            }
        } else {
            adapter.putDefault("email");
        }
        int index_phone = cursor.getColumnIndex("phone");
        if (index_phone != -1) {
            if (!cursor.isNull(index_phone)) {
                adapter.put("phone", cursor.getString(index_phone));
            } else {
                adapter.putDefault("phone");
            }
        } else {
            adapter.putDefault("phone");
        }
        int index_birthday = cursor.getColumnIndex("birthday");
        if (index_birthday != -1) {
            if (!cursor.isNull(index_birthday)) {
                adapter.put("birthday", cursor.getString(index_birthday));
            } else {
                adapter.putDefault("birthday");
            }
        } else {
            adapter.putDefault("birthday");
        }
        int index_time = cursor.getColumnIndex("time");
        if (index_time != -1) {
            if (!cursor.isNull(index_time)) {
                adapter.put("time", cursor.getString(index_time));
            } else {
                adapter.putDefault("time");
            }
        } else {
            adapter.putDefault("time");
        }
        int index_inviteCode = cursor.getColumnIndex("inviteCode");
        if (index_inviteCode != -1) {
            if (!cursor.isNull(index_inviteCode)) {
                adapter.put("inviteCode", cursor.getString(index_inviteCode));
            } else {
                adapter.putDefault("inviteCode");
            }
        } else {
            adapter.putDefault("inviteCode");
        }
        // Final column. Every column read in this method is also written by both binding methods,
        // so a load followed by a save round-trips all 21 values.
        int index_inviteNumber = cursor.getColumnIndex("inviteNumber");
        if (index_inviteNumber != -1) {
            if (!cursor.isNull(index_inviteNumber)) {
                adapter.put("inviteNumber", cursor.getString(index_inviteNumber));
            } else {
                adapter.putDefault("inviteNumber");
            }
        } else {
            adapter.putDefault("inviteNumber");
        }

    }

    /**
     * Builds a container for use as a foreign-key reference to this row. Only userId is copied,
     * because the primary condition uses that column alone; the other 20 fields of the model are
     * not carried over.
     */
    @Override
    public final ForeignKeyContainer<ChefInfo> toForeignKeyContainer(ChefInfo model) {
        ForeignKeyContainer<ChefInfo> foreignKeyContainer = new ForeignKeyContainer<>(ChefInfo.class);
        // The value comes from model.getUserId(), so a model whose userId is null yields a
        // reference whose only key value is null.
        foreignKeyContainer.put(ChefInfo_Table.userId, model.getUserId());
        return foreignKeyContainer;
    }
}
