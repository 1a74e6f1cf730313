/*
 * Maps VideoInfo objects to and from rows of the VideoInfo table for DBFlow's ModelAdapter. The
 * table has four text columns, with id as primary key and userInfo_userId and data_id as foreign
 * keys to UserInfo and VideoData. Writing goes through bindToInsertValues or
 * bindToInsertStatement, and both save the related UserInfo and VideoData before copying their
 * keys, so storing a VideoInfo also stores what it points to. Reading goes through loadFromCursor,
 * which copies the text columns and loads each related object with its own single-row query by
 * key. Column keys and property objects come from VideoInfo_Table.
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

public final class VideoInfo_Adapter extends ModelAdapter<VideoInfo> {
  
  public VideoInfo_Adapter(b databaseDefinition) {
  }

  
  public final Class<VideoInfo> getModelClass() {
    return VideoInfo.class;
  }

  
  public final String getTableName() {
    return "`VideoInfo`";

  }

  public final IProperty[] getAllColumnProperties() {
    return VideoInfo_Table.getAllColumnProperties();
  }

  
  /**
   * Null fields become an explicit SQL NULL instead of being left out, so all four column keys are
   * present in the values after this call.
   */
  public final void bindToInsertValues(ContentValues values, VideoInfo model) {

    if (model.getId() != null) {
      values.put(VideoInfo_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(VideoInfo_Table.id.getCursorKey());
    }

    if (model.getUpdateTime() != null) {
      values.put(VideoInfo_Table.updateTime.getCursorKey(), model.getUpdateTime());
    } else {
      values.putNull(VideoInfo_Table.updateTime.getCursorKey());
    }

    // save() runs before the key is read, so the referenced UserInfo row is written in the same
    // pass; a UserInfo whose userId is null is still saved but yields a NULL foreign key.
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(VideoInfo_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(VideoInfo_Table.userInfo_userId.getCursorKey());
      }
    } else {
      values.putNull("`userInfo_userId`");
    }

    if (model.getData() != null) {
      model.getData().save();
      if (model.getData().getId() != null) {
        values.put(VideoInfo_Table.data_id.getCursorKey(), model.getData().getId());
      } else {
        values.putNull(VideoInfo_Table.data_id.getCursorKey());
      }
    } else {
      values.putNull("`data_id`");
    }
  }

  
  /**
   * Updates bind the same four columns as inserts, so this reuses the insert binding, including
   * its saves of related objects.
   */
  public final void bindToContentValues(ContentValues values, VideoInfo model) {
    bindToInsertValues(values, model);
  }

  
  /**
   * Placeholders are bound by position in the column order of getInsertStatementQuery: id,
   * updateTime, userInfo_userId and data_id go to start+1 through start+4. For example, start 0
   * binds 1 to 4, and start 2 binds 3 to 6.
   */
  public final void bindToInsertStatement(d statement, VideoInfo model, int start) {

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

    // As with the values binding, the related object is saved before its key is bound.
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

  
  public final void bindToStatement(d statement, VideoInfo model) {
    bindToInsertStatement(statement, model, 0);
  }

  
  public final String getInsertStatementQuery() {
    return "INSERT INTO `VideoInfo`(`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?)";
  }

  
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VideoInfo`(`id`,`updateTime`,`userInfo_userId`,`data_id`) VALUES (?,?,?,?)";
  }

  
  /**
   * id is the primary key, and both foreign keys take no action on update or delete, so changes to
   * the referenced rows are not cascaded to VideoInfo rows.
   */
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `VideoInfo`(`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`data_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES "
    + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION,"
    + " FOREIGN KEY(`data_id`) REFERENCES " + FlowManager.a(VideoData.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  
  /**
   * A column missing from the cursor, or holding NULL, sets id or updateTime to null.
   */
  public final void loadFromCursor(Cursor cursor, VideoInfo model) {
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

    // The related UserInfo is fetched with a separate query on userId; if the column is absent or
    // NULL, the model's current userInfo is left as it was.
    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      model.setUserInfo(new Select().from(UserInfo.class)
          .where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId)))
          .querySingle());
    }

    int index_data_id = cursor.getColumnIndex("data_id");
    if (index_data_id != -1 && !cursor.isNull(index_data_id)) {
      model.setData(new Select().from(VideoData.class)
          .where().and(VideoData_Table.id.eq(cursor.getString(index_data_id)))
          .querySingle());
    }
  }

  
  /**
   * Counts rows whose id equals the model's id; any count above zero means the row is present.
   */
  public final boolean exists(VideoInfo model, e wrapper) {
    return new Select(Method.count()).from(VideoInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  
  public final ConditionGroup getPrimaryConditionClause(VideoInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(VideoInfo_Table.id.eq(model.getId()));
    return clause;
  }

  
  public final BaseProperty getProperty(String name) {
    return VideoInfo_Table.getProperty(name);
  }

  
  public final VideoInfo newInstance() {
    return new VideoInfo();
  }

  


}
