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
 * Adapter for TopCarouselInfo rows. The related UserInfo and CarouselData objects are stored only
 * by key, in the userInfo_userId and data_id columns.
 */
public final class TopCarouselInfo_Adapter extends ModelAdapter<TopCarouselInfo> {

  public TopCarouselInfo_Adapter(b databaseDefinition) {
  }

  /**
   * Returns the model class handled by this adapter.
   *
   * @return The model class associated with this adapter.
   */
  @Override
  public final Class<TopCarouselInfo> getModelClass() {
    return TopCarouselInfo.class;
  }

  /**
   * Returns the name of the table in the DB that this adapter refers to.
   *
   * @return The name of the table associated with this adapter.
   */
  @Override
  public final String getTableName() {
    return "`TopCarouselInfo`";
  }

  /**
   * Returns all the properties.
   *
   * @return The array of all the {@link com.raizlabs.android.dbflow.sql.language.property.IProperty}.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return TopCarouselInfo_Table.getAllColumnProperties();
  }

  /**
   * Binds the values of a {@link TopCarouselInfo} into a {@link android.content.ContentValues}.
   *
   * @param values The values to bind.
   * @param model  The model to query from
   */
  @Override
  public final void bindToInsertValues(ContentValues values, TopCarouselInfo model) {
    // Values are written in the same column order as the insert query: subscribeStatus, id,
    // updateTime, userInfo_userId, data_id.
    if (model.getSubscribeStatus() != null) {
      values.put(TopCarouselInfo_Table.subscribeStatus.getCursorKey(), model.getSubscribeStatus());
    } else {
      values.putNull(TopCarouselInfo_Table.subscribeStatus.getCursorKey());
    }

    if (model.getId() != null) {
      values.put(TopCarouselInfo_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(TopCarouselInfo_Table.id.getCursorKey());
    }

    if (model.getUpdateTime() != null) {
      values.put(TopCarouselInfo_Table.updateTime.getCursorKey(), model.getUpdateTime());
    } else {
      values.putNull(TopCarouselInfo_Table.updateTime.getCursorKey());
    }

    if (model.getUserInfo() != null) {
      // The related UserInfo is saved before its userId is read. Binding therefore writes to the
      // database as a side effect, and binding the same model twice saves it twice.
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(TopCarouselInfo_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(TopCarouselInfo_Table.userInfo_userId.getCursorKey());
      }
    } else {
      // This literal key has to stay equal to TopCarouselInfo_Table.userInfo_userId's cursor key,
      // or the column would be written under a different name.
      values.putNull("`userInfo_userId`");
    }

    if (model.getData() != null) {
      // The related CarouselData is saved before its id is used as this row's data_id, just as
      // UserInfo is above.
      model.getData().save();
      if (model.getData().getId() != null) {
        values.put(TopCarouselInfo_Table.data_id.getCursorKey(), model.getData().getId());
      } else {
        values.putNull(TopCarouselInfo_Table.data_id.getCursorKey());
      }
    } else {
      values.putNull("`data_id`");
    }
  }

  /**
   * Binds the values of a {@link TopCarouselInfo} into a {@link android.content.ContentValues}.
   *
   * @param values The values to bind.
   * @param model  The model to query from
   */
  @Override
  public final void bindToContentValues(ContentValues values, TopCarouselInfo model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, TopCarouselInfo model, int start) {
    // Positions are start+1 through start+5, in the column order of the insert query. With start 0
    // they are 1–5.
    if (model.getSubscribeStatus() != null) {
      statement.bindString(1 + start, model.getSubscribeStatus());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getId() != null) {
      statement.bindString(2 + start, model.getId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getUpdateTime() != null) {
      statement.bindString(3 + start, model.getUpdateTime());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getUserInfo() != null) {
      // Binding a statement also saves the related UserInfo and CarouselData, the same as
      // bindToInsertValues does.
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        statement.bindString(4 + start, model.getUserInfo().getUserId());
      } else {
        statement.bindNull(4 + start);
      }
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getData() != null) {
      model.getData().save();
      if (model.getData().getId() != null) {
        statement.bindString(5 + start, model.getData().getId());
      } else {
        statement.bindNull(5 + start);
      }
    } else {
      statement.bindNull(5 + start);
    }
  }

  /**
   * Binds the contents of the model into the specified {@link com.raizlabs.android.dbflow.structure.database.d}.
   *
   * @param statement The statement to bind the values to
   * @param model     The model to get values from.
   */
  @Override
  public final void bindToStatement(d statement, TopCarouselInfo model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Creates an SQLite INSERT statement query specific to this model.
   *
   * @return An SQLite INSERT statement to insert a single row of this model's data.
   */
  @Override
  public final String getInsertStatementQuery() {
    // The five placeholders and their column order must stay in step with the positions used in
    // bindToInsertStatement.
    return "INSERT INTO `TopCarouselInfo`(`subscribeStatus`,`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?,?)";
  }

  /**
   * Creates an SQLite compiled statement query specific to this model.
   *
   * @return An SQLite INSERT statement to insert a single row of this model's data.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // This is the same text as getInsertStatementQuery, so both rely on one binding order.
    return "INSERT INTO `TopCarouselInfo`(`subscribeStatus`,`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?,?)";
  }

  /**
   * Creates the SQLite CREATE TABLE query for this model.
   *
   * @return An SQLite statement that creates the table with its foreign keys.
   */
  @Override
  public final String getCreationQuery() {
    // id is the primary key. Both foreign keys use NO ACTION, so updates and deletes on UserInfo
    // or CarouselData never cascade into this table.
    return "CREATE TABLE IF NOT EXISTS `TopCarouselInfo`(`subscribeStatus` TEXT,`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`data_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES "+ FlowManager.a(UserInfo.class)+"(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`data_id`) REFERENCES "+ FlowManager.a(CarouselData.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Converts the specified {@link android.database.Cursor} into a {@link TopCarouselInfo}.
   * Foreign keys are resolved by querying the referenced tables.
   *
   * @param cursor  The cursor to load the value from.
   * @param model The destination to store the read data to.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, TopCarouselInfo model) {
    int index_subscribeStatus = cursor.getColumnIndex("subscribeStatus");
    // A missing column and an SQL NULL both set the field to null, so a reused model does not keep
    // its old value.
    if(index_subscribeStatus != -1 && !cursor.isNull(index_subscribeStatus)) {
      model.setSubscribeStatus(cursor.getString(index_subscribeStatus));
    } else {
      model.setSubscribeStatus(null);
    }

    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }

    int index_updateTime = cursor.getColumnIndex("updateTime");
    if(index_updateTime != -1 && !cursor.isNull(index_updateTime)) {
      model.setUpdateTime(cursor.getString(index_updateTime));
    } else {
      model.setUpdateTime(null);
    }

    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    // Each non-null key runs a separate query on UserInfo. A missing or NULL key has no else
    // branch, so a reused model keeps its earlier userInfo instead of having it cleared.
    if(index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      model.setUserInfo(new Select().from(UserInfo.class).where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId))).querySingle());
    }

    int index_data_id = cursor.getColumnIndex("data_id");
    // data follows the same rule as userInfo. It is queried by data_id and left unchanged when the
    // key is missing or NULL.
    if(index_data_id != -1 && !cursor.isNull(index_data_id)) {
      model.setData(new Select().from(CarouselData.class).where().and(CarouselData_Table.id.eq(cursor.getString(index_data_id))).querySingle());
    }
  }

  /**
   * Checks whether a row with the model's primary key exists.
   */
  @Override
  public final boolean exists(TopCarouselInfo model, e wrapper) {
    return new Select(Method.count())
      .from(TopCarouselInfo.class)
      .where(getPrimaryConditionClause(model))
      .count(wrapper) > 0L;
  }

  /**
   * Returns the {@link ConditionGroup} that reference the primary key for this {@link ModelAdapter}.
   *
   * @param model The model to get primary key from.
   * @return A new {@link ConditionGroup} that represents the primary key.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(TopCarouselInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is matched, so exists and the primary key clause ignore every other column.
    clause.and(TopCarouselInfo_Table.id.eq(model.getId()));
    return clause;
  }

  /**
   * Returns the {@link com.raizlabs.android.dbflow.sql.language.property.BaseProperty} for the specified columnName.
   *
   * @param columnName The column name to check
   * @return Returns the converted column name into a property.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return TopCarouselInfo_Table.getProperty(columnName);
  }

  /**
   * @return A new instance of the model class.
   */
  @Override
  public final TopCarouselInfo newInstance() {
    return new TopCarouselInfo();
  }
}
