/*
 * Converts TopVideoInfo rows between a key/value model container, insert values, bound statements,
 * cursor rows and the plain TopVideoInfo object. On reading, loadFromCursor fills the container
 * from a cursor row, resolving each stored foreign key with an extra query, and toModel then turns
 * the container into a TopVideoInfo. On writing, the bind methods read the container's values and
 * save the related UserInfo and VideoData first so that only their keys are stored in this row.
 * The id column alone is the primary key, used by exists, getPrimaryConditionClause and
 * toForeignKeyContainer.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class TopVideoInfo_Container extends ModelContainerAdapter<TopVideoInfo> {
    /**
     * Registers each container key with the type its value is read as; userInfo and data are
     * registered as their model classes rather than String because they hold nested related
     * records. The constructor argument is not used.
     */
    public TopVideoInfo_Container(b db) {
        this.columnMap.put("subscribeStatus", String.class);
        this.columnMap.put("id", String.class);
        this.columnMap.put("updateTime", String.class);
        this.columnMap.put("userInfo", UserInfo.class);
        this.columnMap.put("data", VideoData.class);
    }

    public final Class<TopVideoInfo> getModelClass() {
        return TopVideoInfo.class;
    }

    public final String getTableName() {
        return "`TopVideoInfo`";
    }

    /**
     * Each column is written under its property's cursor key, and a null value is put as an
     * explicit null so the column is cleared rather than left out of the values.
     */
    public final void bindToInsertValues(ContentValues values, ModelContainer<TopVideoInfo, ?> model) {
        String subscribeStatus = model.getStringValue("subscribeStatus");
        if (subscribeStatus != null) {
            values.put(TopVideoInfo_Table.subscribeStatus.getCursorKey(), subscribeStatus);
        } else {
            values.putNull(TopVideoInfo_Table.subscribeStatus.getCursorKey());
        }
        subscribeStatus = model.getStringValue("id");
        if (subscribeStatus != null) {
            values.put(TopVideoInfo_Table.id.getCursorKey(), subscribeStatus);
        } else {
            values.putNull(TopVideoInfo_Table.id.getCursorKey());
        }
        subscribeStatus = model.getStringValue("updateTime");
        if (subscribeStatus != null) {
            values.put(TopVideoInfo_Table.updateTime.getCursorKey(), subscribeStatus);
        } else {
            values.putNull(TopVideoInfo_Table.updateTime.getCursorKey());
        }
        // The related UserInfo is saved before its userId is read, so writing this row also writes
        // the referenced row; only that key is kept here, in userInfo_userId.
        ModelContainer foreignKeyContainerAdapter = model.getInstance(model.getValue("userInfo"), UserInfo.class);
        if (foreignKeyContainerAdapter != null) {
            foreignKeyContainerAdapter.save();
            String userId = foreignKeyContainerAdapter.getStringValue("userId");
            if (userId != null) {
                values.put(TopVideoInfo_Table.userInfo_userId.getCursorKey(), userId);
            } else {
                values.putNull(TopVideoInfo_Table.userInfo_userId.getCursorKey());
            }
        } else {
            // With no related UserInfo in the container, the foreign key column is set to null.
            values.putNull("`userInfo_userId`");
        }
        // Same pattern as userInfo: the VideoData is saved first and only its id goes into
        // data_id, or null when there is no VideoData.
        foreignKeyContainerAdapter = model.getInstance(model.getValue("data"), VideoData.class);
        if (foreignKeyContainerAdapter != null) {
            foreignKeyContainerAdapter.save();
            String dataId = foreignKeyContainerAdapter.getStringValue("id");
            if (dataId != null) {
                values.put(TopVideoInfo_Table.data_id.getCursorKey(), dataId);
            } else {
                values.putNull(TopVideoInfo_Table.data_id.getCursorKey());
            }
        } else {
            values.putNull("`data_id`");
        }
    }

    /**
     * Update values are the same as insert values, so this delegates unchanged.
     */
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<TopVideoInfo, ?> model) {
        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds five values at index+1 through index+5 in the order subscribeStatus, id, updateTime,
     * userInfo userId, data id, the same order getAllColumnProperties lists the columns; for
     * example index 0 uses positions 1 to 5.
     */
    public final void bindToInsertStatement(d statement, ModelContainer<TopVideoInfo, ?> model, int index) {
        String subscribeStatus = model.getStringValue("subscribeStatus");
        if (subscribeStatus != null) {
            statement.bindString(index + 1, subscribeStatus);
        } else {
            statement.bindNull(index + 1);
        }
        subscribeStatus = model.getStringValue("id");
        if (subscribeStatus != null) {
            statement.bindString(index + 2, subscribeStatus);
        } else {
            statement.bindNull(index + 2);
        }
        subscribeStatus = model.getStringValue("updateTime");
        if (subscribeStatus != null) {
            statement.bindString(index + 3, subscribeStatus);
        } else {
            statement.bindNull(index + 3);
        }
        // As in bindToInsertValues, the related record is saved before its key is bound, and a
        // missing record or a null key binds NULL at the same position.
        ModelContainer foreignKeyContainerAdapter = model.getInstance(model.getValue("userInfo"), UserInfo.class);
        if (foreignKeyContainerAdapter != null) {
            foreignKeyContainerAdapter.save();
            String userId = foreignKeyContainerAdapter.getStringValue("userId");
            if (userId != null) {
                statement.bindString(index + 4, userId);
            } else {
                statement.bindNull(index + 4);
            }
        } else {
            statement.bindNull(index + 4);
        }
        foreignKeyContainerAdapter = model.getInstance(model.getValue("data"), VideoData.class);
        if (foreignKeyContainerAdapter != null) {
            foreignKeyContainerAdapter.save();
            String dataId = foreignKeyContainerAdapter.getStringValue("id");
            if (dataId != null) {
                statement.bindString(index + 5, dataId);
            } else {
                statement.bindNull(index + 5);
            }
        } else {
            statement.bindNull(index + 5);
        }
    }

    /**
     * Offset 0 puts the five values at positions 1 to 5.
     */
    public final void bindToStatement(d statement, ModelContainer<TopVideoInfo, ?> model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Counts rows whose id equals the container's id and reports true when that count is greater
     * than zero.
     */
    public final boolean exists(ModelContainer<TopVideoInfo, ?> model, e wrapper) {
        return new Select(Method.count()).from(TopVideoInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * The condition holds a single equality on id, because id is the only primary key column.
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<TopVideoInfo, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(TopVideoInfo_Table.id.eq(model.getStringValue("id")));
        return clause;
    }

    /**
     * Builds a new TopVideoInfo from the container's values. A nested entry with no container
     * leaves userInfo or data unset instead of setting it to an empty object.
     */
    public final TopVideoInfo toModel(ModelContainer<TopVideoInfo, ?> modelContainer) {
        TopVideoInfo singleTopVideoInfo = new TopVideoInfo();
        singleTopVideoInfo.setSubscribeStatus(modelContainer.getStringValue("subscribeStatus"));
        singleTopVideoInfo.setId(modelContainer.getStringValue("id"));
        singleTopVideoInfo.setUpdateTime(modelContainer.getStringValue("updateTime"));
        BaseModelContainer instance = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
        if (instance != null) {
            singleTopVideoInfo.setUserInfo((UserInfo) FlowManager.h(UserInfo.class).toModel(instance));
        }
        instance = modelContainer.getInstance(modelContainer.getValue("data"), VideoData.class);
        if (instance != null) {
            singleTopVideoInfo.setData((VideoData) FlowManager.h(VideoData.class).toModel(instance));
        }
        return singleTopVideoInfo;
    }

    /**
     * Each column is found by name, and a missing column (index -1) or an SQL NULL gives the key
     * its default through putDefault, so a cursor that holds only some columns still loads.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<TopVideoInfo, ?> modelContainer) {
        int columnIndex = cursor.getColumnIndex("subscribeStatus");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelContainer.put("subscribeStatus", cursor.getString(columnIndex));
        } else {
            modelContainer.putDefault("subscribeStatus");
        }
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelContainer.put("id", cursor.getString(columnIndex));
        } else {
            modelContainer.putDefault("id");
        }
        columnIndex = cursor.getColumnIndex("updateTime");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelContainer.put("updateTime", cursor.getString(columnIndex));
        } else {
            modelContainer.putDefault("updateTime");
        }
        // The stored userId is resolved with a second query on UserInfo, so loading one row can
        // run up to two extra selects, one for each foreign key; the nested container's data
        // becomes the userInfo entry.
        columnIndex = cursor.getColumnIndex("userInfo_userId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelContainer.put("userInfo",
                    new Select().from(UserInfo.class).where()
                    .and(UserInfo_Table.userId.eq(cursor.getString(columnIndex)))
                    .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), UserInfo.class)).getData());
        } else {
            modelContainer.putDefault("userInfo");
        }
        // Same lookup as userInfo, keyed on VideoData's id through data_id.
        columnIndex = cursor.getColumnIndex("data_id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelContainer.put("data",
                    new Select().from(VideoData.class).where()
                    .and(VideoData_Table.id.eq(cursor.getString(columnIndex)))
                    .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), VideoData.class)).getData());
        } else {
            modelContainer.putDefault("data");
        }
    }

    /**
     * Only the id is put, so the container identifies the row by its primary key alone and carries
     * none of the other fields.
     */
    public final ForeignKeyContainer<TopVideoInfo> toForeignKeyContainer(TopVideoInfo model) {
        ForeignKeyContainer<TopVideoInfo> foreignKeyContainer = new ForeignKeyContainer<>(TopVideoInfo.class);
        foreignKeyContainer.put(TopVideoInfo_Table.id, model.getId());
        return foreignKeyContainer;
    }
}
