/*
 * Maps TopVideoInfo objects to and from the `TopVideoInfo` table through their getters and
 * setters. The table has three text columns plus userInfo_userId and data_id, which are foreign
 * keys to UserInfo.userId and VideoData.id. Binding for an insert or update saves the related
 * UserInfo and VideoData objects first and then writes their keys. Loading a row sets every field,
 * with one extra select per non-null foreign key to fetch the related object. Column properties
 * and name lookup are delegated to TopVideoInfo_Table.
 */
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
 * Provides access to information about the TopVideoInfo table and its columns.
 */
public final class TopVideoInfo_Adapter extends ModelAdapter<TopVideoInfo> {

  public TopVideoInfo_Adapter(b databaseDefinition) {
    
  }

  /**
   * @return The model class that this Adapter represents.
   */
  @Override
  public final Class<TopVideoInfo> getModelClass() {
    return TopVideoInfo.class;
  }

  /**
   * @return The name of the database table we reference.
   */
  @Override
  public final String getTableName() {
    return "`TopVideoInfo`";
  }

  /**
   * @return A new {@link IProperty[]} of {@link TopVideoInfo} for this table.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return TopVideoInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TopVideoInfo model) {
    if (model.getSubscribeStatus() != null) {
      values.put(TopVideoInfo_Table.subscribeStatus.getCursorKey(), model.getSubscribeStatus());
    } else {
      values.putNull(TopVideoInfo_Table.subscribeStatus.getCursorKey());
    }
    if (model.getId() != null) {
      values.put(TopVideoInfo_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(TopVideoInfo_Table.id.getCursorKey());
    }
    if (model.getUpdateTime() != null) {
      values.put(TopVideoInfo_Table.updateTime.getCursorKey(), model.getUpdateTime());
    } else {
      values.putNull(TopVideoInfo_Table.updateTime.getCursorKey());
    }
    // The related UserInfo is saved before its userId is read, so the referenced row is written as
    // part of binding this one. A null userInfo leaves the key NULL without saving anything.
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(TopVideoInfo_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(TopVideoInfo_Table.userInfo_userId.getCursorKey());
      }
    } else {
      values.putNull("`userInfo_userId`");
    }
    // Same for data: the VideoData row is saved first and its id becomes data_id.
    if (model.getData() != null) {
      model.getData().save();
      if (model.getData().getId() != null) {
        values.put(TopVideoInfo_Table.data_id.getCursorKey(), model.getData().getId());
      } else {
        values.putNull(TopVideoInfo_Table.data_id.getCursorKey());
      }
    } else {
      values.putNull("`data_id`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, TopVideoInfo model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, TopVideoInfo model, int start) {
    if (model.getSubscribeStatus() != null) {
      statement.bindString(start + 1, model.getSubscribeStatus());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getId() != null) {
      statement.bindString(start + 2, model.getId());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getUpdateTime() != null) {
      statement.bindString(start + 3, model.getUpdateTime());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        statement.bindString(start + 4, model.getUserInfo().getUserId());
      } else {
        statement.bindNull(start + 4);
      }
    } else {
      statement.bindNull(start + 4);
    }
    if (model.getData() != null) {
      model.getData().save();
      if (model.getData().getId() != null) {
        statement.bindString(start + 5, model.getData().getId());
      } else {
        statement.bindNull(start + 5);
      }
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToStatement(d statement, TopVideoInfo model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(TopVideoInfo model, e wrapper) {
    return new Select(Method.count()).from(TopVideoInfo.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Same text as getCompiledStatementQuery; the column list must stay in step with the bind
    // offsets above.
    return "INSERT INTO `TopVideoInfo`(`subscribeStatus`,`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TopVideoInfo`(`subscribeStatus`,`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. The two foreign keys reference UserInfo(userId) and VideoData(id)
    // with NO ACTION on update and delete, so changes to those rows do not cascade into this
    // table.
    return "CREATE TABLE IF NOT EXISTS `TopVideoInfo`(`subscribeStatus` TEXT,`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`data_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`data_id`) REFERENCES " + FlowManager.a(VideoData.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, TopVideoInfo model) {
    int index_subscribeStatus = cursor.getColumnIndex("subscribeStatus");
    if (index_subscribeStatus != -1 && !cursor.isNull(index_subscribeStatus)) {
      model.setSubscribeStatus(cursor.getString(index_subscribeStatus));
    } else {
      model.setSubscribeStatus(null);
    }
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
    // A non-null userInfo_userId runs a separate query for the UserInfo with that userId and
    // stores the single result, so one row load can issue two more selects.
    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      model.setUserInfo((UserInfo) new Select().from(UserInfo.class).where()
          .and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId))).querySingle());
    } else {
      model.setUserInfo(null);
    }
    // data_id is matched against VideoData.id the same way.
    int index_data_id = cursor.getColumnIndex("data_id");
    if (index_data_id != -1 && !cursor.isNull(index_data_id)) {
      model.setData((VideoData) new Select().from(VideoData.class).where()
          .and(VideoData_Table.id.eq(cursor.getString(index_data_id))).querySingle());
    } else {
      model.setData(null);
    }
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(TopVideoInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(TopVideoInfo_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Lookup is delegated to TopVideoInfo_Table, so the adapter and the table class resolve names
    // the same way.
    return TopVideoInfo_Table.getProperty(name);
  }

  @Override
  public final TopVideoInfo newInstance() {
    return new TopVideoInfo();
  }
}
