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

/**
 * Same table mapping as CarouselInfo_Adapter, but values are read and written through a
 * ModelContainer keyed by field name instead of a CarouselInfo object.
 */
public final class CarouselInfo_Container extends ModelContainerAdapter<CarouselInfo> {
    /**
     * Creates an instance of {@link ModelContainerAdapter}.
     *
     * @param databaseDefinition The database that this table is associated with
     */
    public CarouselInfo_Container(b databaseDefinition) {
        // Relations are keyed by field name ("userInfo", "data") with their model class. The table
        // columns are named userInfo_userId and data_id instead.
        columnMap.put("id", String.class);
        columnMap.put("updateTime", String.class);
        columnMap.put("userInfo", UserInfo.class);
        columnMap.put("data", CarouselData.class);
    }

    /**
     * @return The model class that the adapter is models for.
     */
    @Override
    public final Class<CarouselInfo> getModelClass() {
        return CarouselInfo.class;
    }

    /**
     * @return The name of the table in the DB that we save information in
     */
    @Override
    public final String getTableName() {
        return "`CarouselInfo`";
    }

    /**
     * Store values specifically with this class's {@link CarouselInfo} model
     *
     * @param contentValues
     * @param model         the model object
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<CarouselInfo, ?> model) {

        String id = model.getStringValue("id");
        if (id != null) {
            contentValues.put(CarouselInfo_Table.id.getCursorKey(), id);
        } else {
            contentValues.putNull(CarouselInfo_Table.id.getCursorKey());
        }

        String updateTime = model.getStringValue("updateTime");
        if (updateTime != null) {
            contentValues.put(CarouselInfo_Table.updateTime.getCursorKey(), updateTime);
        } else {
            contentValues.putNull(CarouselInfo_Table.updateTime.getCursorKey());
        }

        // The stored userInfo value is wrapped as a UserInfo container. It is saved before its
        // userId is read, so the referenced row is written first.
        ModelContainer userInfo = model.getInstance(model.getValue("userInfo"), UserInfo.class);
        if (userInfo != null) {
            userInfo.save();
            String userId = userInfo.getStringValue("userId");
            if (userId != null) {
                contentValues.put(CarouselInfo_Table.userInfo_userId.getCursorKey(), userId);
            } else {
                contentValues.putNull(CarouselInfo_Table.userInfo_userId.getCursorKey());
            }
        } else {
            // This literal column name must match the key of CarouselInfo_Table.userInfo_userId.
            contentValues.putNull("`userInfo_userId`");
        }

        ModelContainer data = model.getInstance(model.getValue("data"), CarouselData.class);
        if (data != null) {
            // The CarouselData container is saved before its id is read, as with userInfo above.
            data.save();
            String dataId = data.getStringValue("id");
            if (dataId != null) {
                contentValues.put(CarouselInfo_Table.data_id.getCursorKey(), dataId);
            } else {
                contentValues.putNull(CarouselInfo_Table.data_id.getCursorKey());
            }
        } else {
            contentValues.putNull("`data_id`");
        }
    }

    /**
     * Bind the specific values of this model class's {@link CarouselInfo} into the specified {@link ContentValues}.
     *
     * @param contentValues
     * @param model         the model object
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<CarouselInfo, ?> model) {
        // Updates bind the same values as inserts, including saving both referenced containers
        // again.
        bindToInsertValues(contentValues, model);
    }

    /**
     * Bind the specific values of this model class's {@link CarouselInfo} into the incoming {@link d} statement.
     *
     * @param statement The wrapper to {@link SQLiteStatement}
     * @param model     the model object
     * @param start     The index in the {@link d} to start with.
     */
    @Override
    public final void bindToInsertStatement(d statement, ModelContainer<CarouselInfo, ?> model, int start) {

        // Positions are 1-based plus start, in the same column order as the adapter's insert
        // query. Start 0 gives positions 1 to 4.
        String id = model.getStringValue("id");
        if (id != null) {
            statement.bindString(1 + start, id);
        } else {
            statement.bindNull(1 + start);
        }

        String updateTime = model.getStringValue("updateTime");
        if (updateTime != null) {
            statement.bindString(2 + start, updateTime);
        } else {
            statement.bindNull(2 + start);
        }

        ModelContainer userInfo = model.getInstance(model.getValue("userInfo"), UserInfo.class);
        if (userInfo != null) {
            userInfo.save();
            String userId = userInfo.getStringValue("userId");
            if (userId != null) {
                statement.bindString(3 + start, userId);
            } else {
                statement.bindNull(3 + start);
            }
        } else {
            statement.bindNull(3 + start);
        }

        ModelContainer data = model.getInstance(model.getValue("data"), CarouselData.class);
        if (data != null) {
            data.save();
            String dataId = data.getStringValue("id");
            if (dataId != null) {
                statement.bindString(4 + start, dataId);
            } else {
                statement.bindNull(4 + start);
            }
        } else {
            statement.bindNull(4 + start);
        }
    }

    /**
     * Binds the properties from our {@link CarouselInfo} to the {@link d}.
     *
     * @param statement
     * @param model     the model object
     */
    @Override
    public final void bindToStatement(d statement, ModelContainer<CarouselInfo, ?> model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * @param model the model object
     * @return true if model exists in DB.
     */
    @Override
    public final boolean exists(ModelContainer<CarouselInfo, ?> model, e wrapper) {
        return new Select(Method.count()).from(CarouselInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Creates a {@link ConditionGroup} that has its main condition set.
     *
     * @param model the model object
     * @return A new {@link ConditionGroup} for this model.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<CarouselInfo, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The row is matched on the "id" value alone, so a container without "id" cannot be told
        // apart by any other field.
        clause.and(CarouselInfo_Table.id.eq(model.getStringValue("id")));
        return clause;
    }

    /**
     * Generates the {@link CarouselInfo} from this {@link ModelContainer}.
     *
     * @param model the model object
     * @return a new {@link CarouselInfo} that was constructed from this
     */
    @Override
    public final CarouselInfo toModel(ModelContainer<CarouselInfo, ?> model) {
        // Builds a fresh CarouselInfo each call. A missing userInfo or data value leaves that
        // field as the new instance has it.
        CarouselInfo returnModel = new CarouselInfo();
        returnModel.setId(model.getStringValue("id"));
        returnModel.setUpdateTime(model.getStringValue("updateTime"));
        BaseModelContainer userInfo = model.getInstance(model.getValue("userInfo"), UserInfo.class);
        if (userInfo != null) {
            returnModel.setUserInfo(FlowManager.h(UserInfo.class).toModel(userInfo));
        }
        BaseModelContainer data = model.getInstance(model.getValue("data"), CarouselData.class);
        if (data != null) {
            returnModel.setData(FlowManager.h(CarouselData.class).toModel(data));
        }
        return returnModel;
    }

    /**
     * Pulls values from the {@link Cursor} and into the object.
     *
     * @param cursor The cursor with our results
     * @param model  the model object
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<CarouselInfo, ?> model) {
        // Missing or NULL columns get putDefault instead of being skipped, so every key is set
        // after loading. Unlike the adapter, this also resets the relation keys.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.put("id", cursor.getString(index_id));
        } else {
            model.putDefault("id");
        }

        int index_updateTime = cursor.getColumnIndex("updateTime");
        if (index_updateTime != -1 && !cursor.isNull(index_updateTime)) {
            model.put("updateTime", cursor.getString(index_updateTime));
        } else {
            model.putDefault("updateTime");
        }

        int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
        if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
            // Runs one extra query. The result is loaded into a new UserInfo container and only
            // its data is stored under "userInfo", so the value is raw data, not a container.
            model.put("userInfo", new Select().from(UserInfo.class).where()
                    .and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId)))
                    .queryModelContainer(model.getInstance(model.newDataInstance(), UserInfo.class)).getData());
        } else {
            model.putDefault("userInfo");
        }

        int index_data_id = cursor.getColumnIndex("data_id");
        if (index_data_id != -1 && !cursor.isNull(index_data_id)) {
            // Same as userInfo: one extra query, and only the loaded data is stored under "data".
            model.put("data", new Select().from(CarouselData.class).where()
                    .and(CarouselData_Table.id.eq(cursor.getString(index_data_id)))
                    .queryModelContainer(model.getInstance(model.newDataInstance(), CarouselData.class)).getData());
        } else {
            model.putDefault("data");
        }
    }

    /**
     * Generates the {@link ForeignKeyContainer} from this model
     *
     * @param model the model object
     * @return this {@link ForeignKeyContainer}
     */
    @Override
    public final ForeignKeyContainer<CarouselInfo> toForeignKeyContainer(CarouselInfo model) {
        ForeignKeyContainer<CarouselInfo> foreignKeyContainer =
                new ForeignKeyContainer<>(CarouselInfo.class);
        // Only the primary key id is carried. This is enough to refer to the row without loading
        // updateTime or the relations.
        foreignKeyContainer.put(CarouselInfo_Table.id, model.getId());

        return foreignKeyContainer;
    }
}
