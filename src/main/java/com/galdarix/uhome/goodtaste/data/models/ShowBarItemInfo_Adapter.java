/*
 * Maps ShowBarItemInfo objects to and from the ShowBarItemInfo SQLite table through DBFlow's
 * ModelAdapter hooks. Writes take one of two paths. bindToContentValues adds the id and then calls
 * bindToInsertValues. bindToStatement binds the id at position 1 and then calls
 * bindToInsertStatement shifted by one. Both paths save the linked UserInfo and ShowInfo before
 * storing their keys. Reads go through loadFromCursor, which sets each scalar to 0 when its column
 * is absent or NULL and fetches each linked record with its own query, while SQLite generates the
 * row id, which updateAutoIncrement writes back.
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

public final class ShowBarItemInfo_Adapter extends ModelAdapter<ShowBarItemInfo> {
  public ShowBarItemInfo_Adapter(b databaseHolder) {
  }

  @Override
  public final Class<ShowBarItemInfo> getModelClass() {
    return ShowBarItemInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`ShowBarItemInfo`";
  }

  @Override
  public final void updateAutoIncrement(ShowBarItemInfo model, Number id) {
    // Receives the key SQLite assigned on insert, since getInsertStatementQuery leaves id out and
    // the AUTOINCREMENT column chooses it. longValue accepts any Number subtype.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ShowBarItemInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the id column of getCreationQuery, the table's only AUTOINCREMENT column.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShowBarItemInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShowBarItemInfo model) {
    // Writes the six scalar columns but not id, so an insert lets SQLite pick the key.
    // bindToContentValues adds id when the full row is needed.
    values.put(ShowBarItemInfo_Table.sendTime.getCursorKey(), model.getSendTime());
    values.put(ShowBarItemInfo_Table.isOpenmsg.getCursorKey(), model.getIsOpenmsg());
    values.put(ShowBarItemInfo_Table.msgLines.getCursorKey(), model.getMsgLines());
    values.put(ShowBarItemInfo_Table.isSubscribe.getCursorKey(), model.getIsSubscribe());
    values.put(ShowBarItemInfo_Table.isCanLiked.getCursorKey(), model.getIsCanLiked());
    values.put(ShowBarItemInfo_Table.isSendShowSuccess.getCursorKey(), model.getIsSendShowSuccess());
    // The linked UserInfo is saved before its userId is read, so binding also writes that record.
    // A null link or a null userId leaves the foreign key column NULL.
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(ShowBarItemInfo_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(ShowBarItemInfo_Table.userInfo_userId.getCursorKey());
      }
    } else {
      values.putNull("`userInfo_userId`");
    }

    // Same pattern for ShowInfo, whose TEXT id becomes showInfo_id.
    if (model.getShowInfo() != null) {
      model.getShowInfo().save();
      if (model.getShowInfo().getId() != null) {
        values.put(ShowBarItemInfo_Table.showInfo_id.getCursorKey(), model.getShowInfo().getId());
      } else {
        values.putNull(ShowBarItemInfo_Table.showInfo_id.getCursorKey());
      }
    } else {
      values.putNull("`showInfo_id`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ShowBarItemInfo model) {
    // Puts id first and then reuses the insert bindings, giving all nine columns.
    values.put(ShowBarItemInfo_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, ShowBarItemInfo model, int start) {
    // Positions are offset by start. With start 0 the values fill placeholders 1 to 8 of
    // getInsertStatementQuery, and with start 1 they fill 2 to 9 of getCompiledStatementQuery, so
    // this order must match both column lists.
    statement.bindLong(1 + start, model.getSendTime());
    statement.bindLong(2 + start, model.getIsOpenmsg());
    statement.bindLong(3 + start, model.getMsgLines());
    statement.bindLong(4 + start, model.getIsSubscribe());
    statement.bindLong(5 + start, model.getIsCanLiked());
    statement.bindLong(6 + start, model.getIsSendShowSuccess());
    // As in bindToInsertValues, each linked record is saved before its key is bound, so binding a
    // statement also writes UserInfo and ShowInfo rows.
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        statement.bindString(7 + start, model.getUserInfo().getUserId());
      } else {
        statement.bindNull(7 + start);
      }
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getShowInfo() != null) {
      model.getShowInfo().save();
      if (model.getShowInfo().getId() != null) {
        statement.bindString(8 + start, model.getShowInfo().getId());
      } else {
        statement.bindNull(8 + start);
      }
    } else {
      statement.bindNull(8 + start);
    }

  }

  @Override
  public final void bindToStatement(d statement, ShowBarItemInfo model) {
    // Binds id at position 1 and shifts the rest by one: sendTime goes to 1 + 1 = 2 and
    // showInfo_id to 8 + 1 = 9, matching the nine placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ShowBarItemInfo`(`sendTime`,`isOpenmsg`,`msgLines`,`isSubscribe`,`isCanLiked`,`isSendShowSuccess`,`userInfo_userId`,`showInfo_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ShowBarItemInfo`(`id`,`sendTime`,`isOpenmsg`,`msgLines`,`isSubscribe`,`isCanLiked`,`isSendShowSuccess`,`userInfo_userId`,`showInfo_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is an INTEGER AUTOINCREMENT key, and the two foreign keys hold TEXT keys of the UserInfo
    // and ShowInfo tables. NO ACTION means deleting or rekeying a referenced row does not cascade
    // to rows here.
    return "CREATE TABLE IF NOT EXISTS `ShowBarItemInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`sendTime` INTEGER,`isOpenmsg` INTEGER,`msgLines` INTEGER,`isSubscribe` INTEGER,`isCanLiked` INTEGER,`isSendShowSuccess` INTEGER,`userInfo_userId` TEXT,`showInfo_id` TEXT, FOREIGN KEY(`userInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`showInfo_id`) REFERENCES " + FlowManager.a(ShowInfo.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShowBarItemInfo model) {
    // Columns are looked up by name, so a cursor over a partial projection works. A missing column
    // (index -1) or a NULL value sets the scalar to 0, so a row with NULL sendTime loads as
    // sendTime 0.
    final int indexId = cursor.getColumnIndex("id");
    if (indexId != -1 && !cursor.isNull(indexId)) {
      model.setId(cursor.getLong(indexId));
    } else {
      model.setId(0);
    }

    final int indexSendTime = cursor.getColumnIndex("sendTime");
    if (indexSendTime != -1 && !cursor.isNull(indexSendTime)) {
      model.setSendTime(cursor.getLong(indexSendTime));
    } else {
      model.setSendTime(0);
    }

    final int indexIsOpenmsg = cursor.getColumnIndex("isOpenmsg");
    if (indexIsOpenmsg != -1 && !cursor.isNull(indexIsOpenmsg)) {
      model.setIsOpenmsg(cursor.getInt(indexIsOpenmsg));
    } else {
      model.setIsOpenmsg(0);
    }

    final int indexMsgLines = cursor.getColumnIndex("msgLines");
    if (indexMsgLines != -1 && !cursor.isNull(indexMsgLines)) {
      model.setMsgLines(cursor.getInt(indexMsgLines));
    } else {
      model.setMsgLines(0);
    }

    final int indexIsSubscribe = cursor.getColumnIndex("isSubscribe");
    if (indexIsSubscribe != -1 && !cursor.isNull(indexIsSubscribe)) {
      model.setIsSubscribe(cursor.getInt(indexIsSubscribe));
    } else {
      model.setIsSubscribe(0);
    }

    final int indexIsCanLiked = cursor.getColumnIndex("isCanLiked");
    if (indexIsCanLiked != -1 && !cursor.isNull(indexIsCanLiked)) {
      model.setIsCanLiked(cursor.getInt(indexIsCanLiked));
    } else {
      model.setIsCanLiked(0);
    }

    final int indexIsSendShowSuccess = cursor.getColumnIndex("isSendShowSuccess");
    if (indexIsSendShowSuccess != -1 && !cursor.isNull(indexIsSendShowSuccess)) {
      model.setIsSendShowSuccess(cursor.getInt(indexIsSendShowSuccess));
    } else {
      model.setIsSendShowSuccess(0);
    }

    // Unlike the scalars, a missing or NULL foreign key leaves the model's current userInfo
    // untouched instead of clearing it. A present key runs a separate single-row query by userId,
    // so loading N rows costs up to 2N extra queries. querySingle yields null when no row matches.
    final int indexUserInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (indexUserInfo_userId != -1 && !cursor.isNull(indexUserInfo_userId)) {
      model.setUserInfo(new Select().from(UserInfo.class).where().and(UserInfo_Table.userId.eq(cursor.getString(indexUserInfo_userId))).querySingle());
    }

    final int indexShowInfo_id = cursor.getColumnIndex("showInfo_id");
    if (indexShowInfo_id != -1 && !cursor.isNull(indexShowInfo_id)) {
      model.setShowInfo(new Select().from(ShowInfo.class).where().and(ShowInfo_Table.id.eq(cursor.getString(indexShowInfo_id))).querySingle());
    }

  }

  @Override
  public final boolean exists(ShowBarItemInfo model, e wrapper) {
    // Returns false for an id at or below 0 without running the COUNT query, since AUTOINCREMENT
    // keys start at 1. Otherwise it counts rows whose id equals the model's.
    return model.getId() > 0 && new Select(Method.count()).from(ShowBarItemInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShowBarItemInfo model) {
    // The primary key is the id column alone, so this clause matches at most one row and is the
    // filter exists uses.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ShowBarItemInfo_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ShowBarItemInfo newInstance() {
    return new ShowBarItemInfo();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ShowBarItemInfo_Table.getProperty(columnName);
  }

}
