/*
 * Maps CommsInfo objects to and from the `CommsInfo` SQLite table. It writes eleven columns into
 * ContentValues or a prepared statement, supplies the CREATE TABLE and INSERT text, and fills a
 * model back from a Cursor. The column order is shared by getInsertStatementQuery,
 * bindToInsertStatement and CommsInfo_Table.getAllColumnProperties, so adding or moving a column
 * means changing all three together. The two UserInfo links are saved before their userId is
 * written, but the ShowInfo link is stored only as the id held in its container. A row is
 * identified by the text `id` column alone.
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
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class CommsInfo_Adapter extends ModelAdapter<CommsInfo> {
  public CommsInfo_Adapter(b config) {
  }

  @Override
  public final Class<CommsInfo> getModelClass() {
    return CommsInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`CommsInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CommsInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CommsInfo model) {
    // Each nullable text field is written either as its value or as an explicit SQL NULL, so every
    // column gets a key whether or not the model holds a value.
    if (model.getId() != null) {
      contentValues.put(CommsInfo_Table.id.getCursorKey(), model.getId());
    } else {
      contentValues.putNull(CommsInfo_Table.id.getCursorKey());
    }

    if (model.getShowId() != null) {
      contentValues.put(CommsInfo_Table.showId.getCursorKey(), model.getShowId());
    } else {
      contentValues.putNull(CommsInfo_Table.showId.getCursorKey());
    }

    if (model.getFromUser() != null) {
      contentValues.put(CommsInfo_Table.fromUser.getCursorKey(), model.getFromUser());
    } else {
      contentValues.putNull(CommsInfo_Table.fromUser.getCursorKey());
    }

    if (model.getToUser() != null) {
      contentValues.put(CommsInfo_Table.toUser.getCursorKey(), model.getToUser());
    } else {
      contentValues.putNull(CommsInfo_Table.toUser.getCursorKey());
    }

    if (model.getContent() != null) {
      contentValues.put(CommsInfo_Table.content.getCursorKey(), model.getContent());
    } else {
      contentValues.putNull(CommsInfo_Table.content.getCursorKey());
    }

    if (model.getFromUserInfo() != null) {
      // The linked UserInfo is saved first so that its row exists before this row points at its
      // userId. The save runs every time this model is bound, and a UserInfo with a null userId
      // still leaves the column NULL.
      model.getFromUserInfo().save();
      if (model.getFromUserInfo().getUserId() != null) {
        contentValues.put(CommsInfo_Table.fromUserInfo_userId.getCursorKey(), model.getFromUserInfo().getUserId());
      } else {
        contentValues.putNull(CommsInfo_Table.fromUserInfo_userId.getCursorKey());
      }
    } else {
      contentValues.putNull("`fromUserInfo_userId`");
    }

    if (model.getToUserInfo() != null) {
      model.getToUserInfo().save();
      if (model.getToUserInfo().getUserId() != null) {
        contentValues.put(CommsInfo_Table.toUserInfo_userId.getCursorKey(), model.getToUserInfo().getUserId());
      } else {
        contentValues.putNull(CommsInfo_Table.toUserInfo_userId.getCursorKey());
      }
    } else {
      contentValues.putNull("`toUserInfo_userId`");
    }

    if (model.getCreateTime() != null) {
      contentValues.put(CommsInfo_Table.createTime.getCursorKey(), model.getCreateTime());
    } else {
      contentValues.putNull(CommsInfo_Table.createTime.getCursorKey());
    }

    // The ShowInfo link is not saved here. Only the string stored under "id" in the container is
    // written, and a missing container or a missing id both give NULL.
    if (model.showInfoForeignKeyContainer != null) {
      if (model.showInfoForeignKeyContainer.getStringValue("id") != null) {
        contentValues.put(CommsInfo_Table.showInfoForeignKeyContainer_id.getCursorKey(), model.showInfoForeignKeyContainer.getStringValue("id"));
      } else {
        contentValues.putNull(CommsInfo_Table.showInfoForeignKeyContainer_id.getCursorKey());
      }
    } else {
      contentValues.putNull("`showInfoForeignKeyContainer_id`");
    }

    // These two counters are written without a null check, unlike every text column above.
    contentValues.put(CommsInfo_Table.isOpenmsg.getCursorKey(), model.getIsOpenmsg());
    contentValues.put(CommsInfo_Table.msgLines.getCursorKey(), model.getMsgLines());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CommsInfo model) {
    // Update values are the same as insert values because id is a text key supplied by the model
    // rather than assigned by the database.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, CommsInfo model, int start) {
    // Placeholders count from 1 and start shifts them. With start 0, id goes to ?1 and msgLines to
    // ?11, which matches the column list in getInsertStatementQuery.
    if (model.getId() != null) {
      statement.bindString(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getShowId() != null) {
      statement.bindString(2 + start, model.getShowId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getFromUser() != null) {
      statement.bindString(3 + start, model.getFromUser());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getToUser() != null) {
      statement.bindString(4 + start, model.getToUser());
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getContent() != null) {
      statement.bindString(5 + start, model.getContent());
    } else {
      statement.bindNull(5 + start);
    }

    // The save-then-bind order is the same as in bindToInsertValues, so binding a statement also
    // writes the linked UserInfo rows.
    if (model.getFromUserInfo() != null) {
      model.getFromUserInfo().save();
      if (model.getFromUserInfo().getUserId() != null) {
        statement.bindString(6 + start, model.getFromUserInfo().getUserId());
      } else {
        statement.bindNull(6 + start);
      }
    } else {
      statement.bindNull(6 + start);
    }

    if (model.getToUserInfo() != null) {
      model.getToUserInfo().save();
      if (model.getToUserInfo().getUserId() != null) {
        statement.bindString(7 + start, model.getToUserInfo().getUserId());
      } else {
        statement.bindNull(7 + start);
      }
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getCreateTime() != null) {
      statement.bindString(8 + start, model.getCreateTime());
    } else {
      statement.bindNull(8 + start);
    }

    if (model.showInfoForeignKeyContainer != null) {
      if (model.showInfoForeignKeyContainer.getStringValue("id") != null) {
        statement.bindString(9 + start, model.showInfoForeignKeyContainer.getStringValue("id"));
      } else {
        statement.bindNull(9 + start);
      }
    } else {
      statement.bindNull(9 + start);
    }

    statement.bindLong(10 + start, model.getIsOpenmsg());
    statement.bindLong(11 + start, model.getMsgLines());
  }

  @Override
  public final void bindToStatement(d statement, CommsInfo model) {
    // The offset is 0 because id is already the first insert column, so the full statement and the
    // insert statement share one layout.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists eleven columns in the order bindToInsertStatement binds them.
    return "INSERT INTO `CommsInfo`(`id`,`showId`,`fromUser`,`toUser`,`content`,`fromUserInfo_userId`,`toUserInfo_userId`,`createTime`,`showInfoForeignKeyContainer_id`,`isOpenmsg`,`msgLines`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Uses the same text as the insert query, since no column is left for the database to fill.
    return "INSERT INTO `CommsInfo`(`id`,`showId`,`fromUser`,`toUser`,`content`,`fromUserInfo_userId`,`toUserInfo_userId`,`createTime`,`showInfoForeignKeyContainer_id`,`isOpenmsg`,`msgLines`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the TEXT primary key. fromUserInfo_userId and toUserInfo_userId are declared as
    // foreign keys to UserInfo's userId, and showInfoForeignKeyContainer_id to ShowInfo's id. The
    // referenced table names are fetched from FlowManager each time this string is built.
    return "CREATE TABLE IF NOT EXISTS `CommsInfo`(`id` TEXT,`showId` TEXT,`fromUser` TEXT,`toUser` TEXT,`content` TEXT,`fromUserInfo_userId` TEXT,`toUserInfo_userId` TEXT,`createTime` TEXT,`showInfoForeignKeyContainer_id` TEXT,`isOpenmsg` INTEGER,`msgLines` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`fromUserInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`toUserInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`showInfoForeignKeyContainer_id`) REFERENCES " + FlowManager.a(ShowInfo.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CommsInfo model) {
    // Columns are looked up by name, so a cursor that lacks some columns is still accepted. A
    // missing or NULL text column sets the field to null.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }

    int index_showId = cursor.getColumnIndex("showId");
    if(index_showId != -1 && !cursor.isNull(index_showId)) {
      model.setShowId(cursor.getString(index_showId));
    } else {
      model.setShowId(null);
    }

    int index_fromUser = cursor.getColumnIndex("fromUser");
    if(index_fromUser != -1 && !cursor.isNull(index_fromUser)) {
      model.setFromUser(cursor.getString(index_fromUser));
    } else {
      model.setFromUser(null);
    }

    int index_toUser = cursor.getColumnIndex("toUser");
    if(index_toUser != -1 && !cursor.isNull(index_toUser)) {
      model.setToUser(cursor.getString(index_toUser));
    } else {
      model.setToUser(null);
    }

    int index_content = cursor.getColumnIndex("content");
    if(index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(cursor.getString(index_content));
    } else {
      model.setContent(null);
    }

    int index_fromUserInfo_userId = cursor.getColumnIndex("fromUserInfo_userId");
    if(index_fromUserInfo_userId != -1 && !cursor.isNull(index_fromUserInfo_userId)) {
      // Each non-null userId runs its own single-row query on UserInfo, so loading N rows can cost
      // up to 2N extra queries, and whatever querySingle returns is set as is. When the column is
      // absent or NULL, the model's existing fromUserInfo is left untouched rather than cleared.
      model.setFromUserInfo(new Select().from(UserInfo.class).where()
        .and(UserInfo_Table.userId.eq(cursor.getString(index_fromUserInfo_userId))).querySingle());
    }

    int index_toUserInfo_userId = cursor.getColumnIndex("toUserInfo_userId");
    if(index_toUserInfo_userId != -1 && !cursor.isNull(index_toUserInfo_userId)) {
      model.setToUserInfo(new Select().from(UserInfo.class).where()
        .and(UserInfo_Table.userId.eq(cursor.getString(index_toUserInfo_userId))).querySingle());
    }

    int index_createTime = cursor.getColumnIndex("createTime");
    if(index_createTime != -1 && !cursor.isNull(index_createTime)) {
      model.setCreateTime(cursor.getString(index_createTime));
    } else {
      model.setCreateTime(null);
    }

    int index_showInfoForeignKeyContainer_id = cursor.getColumnIndex("showInfoForeignKeyContainer_id");
    if(index_showInfoForeignKeyContainer_id != -1 && !cursor.isNull(index_showInfoForeignKeyContainer_id)) {
      // No ShowInfo query is made here; only the id is kept, in a new container. A NULL or absent
      // column leaves the model's previous container in place.
      ForeignKeyContainer<ShowInfo> foreignKeyContainerShowInfo = new ForeignKeyContainer<ShowInfo>(ShowInfo.class);
      foreignKeyContainerShowInfo.put("id", cursor.getString(index_showInfoForeignKeyContainer_id));
      model.showInfoForeignKeyContainer = foreignKeyContainerShowInfo;
    }

    int index_isOpenmsg = cursor.getColumnIndex("isOpenmsg");
    if(index_isOpenmsg != -1 && !cursor.isNull(index_isOpenmsg)) {
      // A missing or NULL integer loads as 0, so a stored 0 and an absent value look the same
      // after loading.
      model.setIsOpenmsg(cursor.getInt(index_isOpenmsg));
    } else {
      model.setIsOpenmsg(0);
    }

    int index_msgLines = cursor.getColumnIndex("msgLines");
    if(index_msgLines != -1 && !cursor.isNull(index_msgLines)) {
      model.setMsgLines(cursor.getInt(index_msgLines));
    } else {
      model.setMsgLines(0);
    }
  }

  @Override
  public final boolean exists(CommsInfo model, e wrapper) {
    // Runs a COUNT query with the primary-key clause and returns true for any count above zero.
    // Unlike FocusUser_Adapter, there is no id check that could skip the query.
    return new com.raizlabs.android.dbflow.sql.language.Select(Method.count()).from(CommsInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
  @Override
  public final ConditionGroup getPrimaryConditionClause(CommsInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause compares id alone, matching the single-column PRIMARY KEY in getCreationQuery.
    clause.and(CommsInfo_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CommsInfo newInstance() {
    return new CommsInfo();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Delegates to the table class, which throws IllegalArgumentException for unknown names.
    return CommsInfo_Table.getProperty(columnName);
  }
}
