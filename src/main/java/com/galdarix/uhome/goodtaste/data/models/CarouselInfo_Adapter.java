package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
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
 * Maps CarouselInfo onto the `CarouselInfo` table with four text columns. Every bind method writes
 * them in the order id, updateTime, userInfo_userId, data_id. That order must match the column
 * list in the insert query.
 */
public final class CarouselInfo_Adapter extends ModelAdapter<CarouselInfo> {
    /**
     * Creates an instance of {@link com.raizlabs.android.dbflow.structure.ModelAdapter}.
     *
     * @param databaseDefinition The database that this table is associated with
     */
    public CarouselInfo_Adapter(b databaseDefinition) {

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
        // Returned with backtick quotes, the same quoting used for the table in every query string
        // below.
        return "`CarouselInfo`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return CarouselInfo_Table.getAllColumnProperties();
    }

    /**
     * Store values specifically with this class's {@link CarouselInfo} model
     *
     * @param contentValues
     * @param model         the model object
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, CarouselInfo model) {

        if (model.getId() != null) {
            contentValues.put(CarouselInfo_Table.id.getCursorKey(), model.getId());
        } else {
            contentValues.putNull(CarouselInfo_Table.id.getCursorKey());
        }

        if (model.getUpdateTime() != null) {
            contentValues.put(CarouselInfo_Table.updateTime.getCursorKey(), model.getUpdateTime());
        } else {
            contentValues.putNull(CarouselInfo_Table.updateTime.getCursorKey());
        }

        if (model.getUserInfo() != null) {
            // The referenced UserInfo is saved before its userId is read, so the row it points at
            // is written first. Whatever key that save leaves on it is the one stored here. The
            // save runs every time this row is bound, even if the UserInfo did not change.
            model.getUserInfo().save();
            if (model.getUserInfo().getUserId() != null) {
                contentValues.put(CarouselInfo_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
            } else {
                contentValues.putNull(CarouselInfo_Table.userInfo_userId.getCursorKey());
            }
        } else {
            // This literal column name must stay the same as the key of
            // CarouselInfo_Table.userInfo_userId. Both write to the same column.
            contentValues.putNull("`userInfo_userId`");
        }
        if (model.getData() != null) {
            // The CarouselData is saved before its id is read, as with userInfo above.
            model.getData().save();
            if (model.getData().getId() != null) {
                contentValues.put(CarouselInfo_Table.data_id.getCursorKey(), model.getData().getId());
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
    public final void bindToContentValues(ContentValues contentValues, CarouselInfo model) {
        // Updates bind exactly the insert values. So an update through content values also saves
        // the referenced UserInfo and CarouselData again.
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
    public final void bindToInsertStatement(d statement, CarouselInfo model, int start) {

        // Statement positions are 1-based and shifted by start. For example, start 0 binds
        // positions 1 to 4, and start 4 binds 5 to 8. The order follows the column list of
        // getInsertStatementQuery.
        if (model.getId() != null) {
            statement.bindString(1 + start, model.getId());
        } else {
            statement.bindNull(1 + start);
        }

        if (model.getUpdateTime() != null) {
            statement.bindString(2 + start, model.getUpdateTime());
        } else {
            statement.bindNull(2 + start);
        }

        if (model.getUserInfo() != null) {
            model.getUserInfo().save();
            if (model.getUserInfo().getUserId() != null) {
                statement.bindString(3 + start, model.getUserInfo().getUserId());
            } else {
                statement.bindNull(3 + start);
            }
        } else {
            statement.bindNull(3 + start);
        }
        if (model.getData() != null) {
            model.getData().save();
            if (model.getData().getId() != null) {
                statement.bindString(4 + start, model.getData().getId());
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
    public final void bindToStatement(d statement, CarouselInfo model) {
        // A start of 0 binds positions 1 to 4.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // This column order fixes the bind positions used in bindToInsertStatement. Change both
        // together.
        return "INSERT INTO `CarouselInfo`(`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CarouselInfo`(`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The foreign keys use NO ACTION, so deleting or changing a UserInfo or CarouselData row
        // is not carried over to this table.
        return "CREATE TABLE IF NOT EXISTS `CarouselInfo`(`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`data_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`data_id`) REFERENCES " + FlowManager.a(CarouselData.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Pulls values from the {@link Cursor} and into the object.
     *
     * @param cursor The cursor with our results
     * @param model  the model object
     */
    @Override
    public final void loadFromCursor(Cursor cursor, CarouselInfo model) {
        // A column absent from the cursor (index -1) and a NULL value are treated alike. Both set
        // the field to null, so a partial projection clears id and updateTime.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getString(index_id));
        } else {
            model.setId(null);
        }

        int index_updateTime = cursor.getColumnIndex("updateTime");
        if (index_updateTime != -1 && !cursor.isNull(index_updateTime)) {
            model.setUpdateTime(cursor.getString(index_updateTime));
        } else {
            model.setUpdateTime(null);
        }

        // A missing or NULL key leaves userInfo as it was instead of clearing it. A present key
        // costs one extra query per loaded row.
        int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
        if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
            model.setUserInfo(new Select().from(UserInfo.class).where()
                    .and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId)))
                    .querySingle());
        }

        int index_data_id = cursor.getColumnIndex("data_id");
        if (index_data_id != -1 && !cursor.isNull(index_data_id)) {
            // Same rule as userInfo: a missing or NULL data_id leaves data untouched, and a
            // present one runs one extra query.
            model.setData(new Select().from(CarouselData.class).where()
                    .and(CarouselData_Table.id.eq(cursor.getString(index_data_id)))
                    .querySingle());
        }
    }

    /**
     * @param model the model object
     * @return true if model exists in DB.
     */
    @Override
    public final boolean exists(CarouselInfo model, e wrapper) {
        // The row exists when a COUNT over the primary key clause, run on the given wrapper, is
        // above zero.
        return new Select(Method.count()).from(CarouselInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Creates a {@link ConditionGroup} that has its main condition set.
     *
     * @param model the model object
     * @return A new {@link ConditionGroup} for this model.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(CarouselInfo model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The row is identified by id alone. updateTime and the relations play no part in
        // matching.
        clause.and(CarouselInfo_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * @return The new instance of the singular item this adapter coordinates.
     */
    @Override
    public final CarouselInfo newInstance() {
        return new CarouselInfo();
    }

    /**
     * @param name The name of the property we want.
     * @return An instance of {@link BaseProperty} from the column name.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        return CarouselInfo_Table.getProperty(name);
    }
}
