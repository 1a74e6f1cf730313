/*
 * Maps ShowInfo objects to and from the ShowInfo table, whose primary key is a TEXT id supplied by
 * the model rather than generated. Insert and full-row bindings use the same eleven columns in the
 * same order, so the ContentValues path and the statement path each delegate to a single method.
 * Null strings are written as NULL and read back as null, while the four counts are plain ints
 * read as 0 when their column is absent or NULL. save, insert, update and delete first run the
 * matching list transaction over the model's CommInfo children and then act on the ShowInfo row
 * itself.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.runtime.transaction.process.DeleteModelListTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.UpdateModelListTransaction;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class ShowInfo_Adapter extends ModelAdapter<ShowInfo> {
  public ShowInfo_Adapter(b databaseHolder) {
  }

  @Override
  public final Class<ShowInfo> getModelClass() {
    return ShowInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`ShowInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShowInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShowInfo model) {
    // Each string column gets an explicit putNull when its value is null, so the ContentValues
    // always carry all eleven keys. The id is included because no column is generated.
    if (model.getId() != null) {
      values.put(ShowInfo_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(ShowInfo_Table.id.getCursorKey());
    }

    if (model.getContent() != null) {
      values.put(ShowInfo_Table.content.getCursorKey(), model.getContent());
    } else {
      values.putNull(ShowInfo_Table.content.getCursorKey());
    }

    if (model.getImageUrl() != null) {
      values.put(ShowInfo_Table.imageUrl.getCursorKey(), model.getImageUrl());
    } else {
      values.putNull(ShowInfo_Table.imageUrl.getCursorKey());
    }

    if (model.getReminder() != null) {
      values.put(ShowInfo_Table.reminder.getCursorKey(), model.getReminder());
    } else {
      values.putNull(ShowInfo_Table.reminder.getCursorKey());
    }

    if (model.getCreateTime() != null) {
      values.put(ShowInfo_Table.createTime.getCursorKey(), model.getCreateTime());
    } else {
      values.putNull(ShowInfo_Table.createTime.getCursorKey());
    }

    if (model.getCreateId() != null) {
      values.put(ShowInfo_Table.createId.getCursorKey(), model.getCreateId());
    } else {
      values.putNull(ShowInfo_Table.createId.getCursorKey());
    }

    if (model.getViewNum() != null) {
      values.put(ShowInfo_Table.viewNum.getCursorKey(), model.getViewNum());
    } else {
      values.putNull(ShowInfo_Table.viewNum.getCursorKey());
    }

    // Count getters are stored directly, with no null check, into INTEGER columns.
    values.put(ShowInfo_Table.supportNumber.getCursorKey(), model.getSupportNumber());
    values.put(ShowInfo_Table.notSupportNumber.getCursorKey(), model.getNotSupportNumber());
    values.put(ShowInfo_Table.replyNumber.getCursorKey(), model.getReplyNumber());
    values.put(ShowInfo_Table.shareNumber.getCursorKey(), model.getShareNumber());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ShowInfo model) {
    // The id is already part of the insert values, so the full row needs nothing more.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, ShowInfo model, int start) {
    // Positions 1 to 11, plus start, follow the column list of getInsertStatementQuery, and
    // reordering either one breaks the mapping.
    if (model.getId() != null) {
      statement.bindString(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getContent() != null) {
      statement.bindString(2 + start, model.getContent());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getImageUrl() != null) {
      statement.bindString(3 + start, model.getImageUrl());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getReminder() != null) {
      statement.bindString(4 + start, model.getReminder());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getCreateTime() != null) {
      statement.bindString(5 + start, model.getCreateTime());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getCreateId() != null) {
      statement.bindString(6 + start, model.getCreateId());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getViewNum() != null) {
      statement.bindString(7 + start, model.getViewNum());
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.getSupportNumber());
    statement.bindLong(9 + start, model.getNotSupportNumber());
    statement.bindLong(10 + start, model.getReplyNumber());
    statement.bindLong(11 + start, model.getShareNumber());
  }

  @Override
  public final void bindToStatement(d statement, ShowInfo model) {
    // start is 0 because the compiled query has the same eleven placeholders as the insert query,
    // with id at position 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ShowInfo`(`id`,`content`,`imageUrl`,`reminder`,`createTime`,`createId`,`viewNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to the insert query because there is no generated column to leave out.
    return "INSERT INTO `ShowInfo`(`id`,`content`,`imageUrl`,`reminder`,`createTime`,`createId`,`viewNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // createTime and viewNum are TEXT, so they round-trip as strings. No foreign keys are
    // declared, so CommInfo rows are linked to ShowInfo only through the save, insert, update and
    // delete overrides below.
    return "CREATE TABLE IF NOT EXISTS `ShowInfo`(`id` TEXT,`content` TEXT,`imageUrl` TEXT,`reminder` TEXT,`createTime` TEXT,`createId` TEXT,`viewNum` TEXT,`supportNumber` INTEGER,`notSupportNumber` INTEGER,`replyNumber` INTEGER,`shareNumber` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShowInfo model) {
    // A missing or NULL string column loads as null and a missing or NULL count as 0, so a row
    // with NULL replyNumber yields replyNumber 0.
    final int indexId = cursor.getColumnIndex("id");
    if (indexId != -1 && !cursor.isNull(indexId)) {
      model.setId(cursor.getString(indexId));
    } else {
      model.setId(null);
    }

    final int indexContent = cursor.getColumnIndex("content");
    if (indexContent != -1 && !cursor.isNull(indexContent)) {
      model.setContent(cursor.getString(indexContent));
    } else {
      model.setContent(null);
    }

    final int indexImageUrl = cursor.getColumnIndex("imageUrl");
    if (indexImageUrl != -1 && !cursor.isNull(indexImageUrl)) {
      model.setImageUrl(cursor.getString(indexImageUrl));
    } else {
      model.setImageUrl(null);
    }

    final int indexReminder = cursor.getColumnIndex("reminder");
    if (indexReminder != -1 && !cursor.isNull(indexReminder)) {
      model.setReminder(cursor.getString(indexReminder));
    } else {
      model.setReminder(null);
    }

    final int indexCreateTime = cursor.getColumnIndex("createTime");
    if (indexCreateTime != -1 && !cursor.isNull(indexCreateTime)) {
      model.setCreateTime(cursor.getString(indexCreateTime));
    } else {
      model.setCreateTime(null);
    }

    final int indexCreateId = cursor.getColumnIndex("createId");
    if (indexCreateId != -1 && !cursor.isNull(indexCreateId)) {
      model.setCreateId(cursor.getString(indexCreateId));
    } else {
      model.setCreateId(null);
    }

    final int indexViewNum = cursor.getColumnIndex("viewNum");
    if (indexViewNum != -1 && !cursor.isNull(indexViewNum)) {
      model.setViewNum(cursor.getString(indexViewNum));
    } else {
      model.setViewNum(null);
    }

    final int indexSupportNumber = cursor.getColumnIndex("supportNumber");
    if (indexSupportNumber != -1 && !cursor.isNull(indexSupportNumber)) {
      model.setSupportNumber(cursor.getInt(indexSupportNumber));
    } else {
      model.setSupportNumber(0);
    }

    final int indexNotSupportNumber = cursor.getColumnIndex("notSupportNumber");
    if (indexNotSupportNumber != -1 && !cursor.isNull(indexNotSupportNumber)) {
      model.setNotSupportNumber(cursor.getInt(indexNotSupportNumber));
    } else {
      model.setNotSupportNumber(0);
    }

    final int indexReplyNumber = cursor.getColumnIndex("replyNumber");
    if (indexReplyNumber != -1 && !cursor.isNull(indexReplyNumber)) {
      model.setReplyNumber(cursor.getInt(indexReplyNumber));
    } else {
      model.setReplyNumber(0);
    }

    final int indexShareNumber = cursor.getColumnIndex("shareNumber");
    if (indexShareNumber != -1 && !cursor.isNull(indexShareNumber)) {
      model.setShareNumber(cursor.getInt(indexShareNumber));
    } else {
      model.setShareNumber(0);
    }

  }

  @Override
  public final boolean exists(ShowInfo model, e wrapper) {
    // Runs the COUNT query without first checking the id, filtering by getPrimaryConditionClause,
    // and returns true when at least one row matches.
    return new Select(Method.count()).from(ShowInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShowInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The TEXT id alone identifies a row.
    clause.and(ShowInfo_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void delete(ShowInfo model) {
    (new DeleteModelListTransaction<CommInfo>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getCommInfos()))).onExecute();
    // Child CommInfo rows are deleted before the ShowInfo row, and the model's list is cleared in
    // between so it no longer holds rows that were just deleted.
    model.commInfos = null;
    super.delete(model);}

  @Override
  public final void save(ShowInfo model) {
    (new SaveModelTransaction<CommInfo>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getCommInfos()))).onExecute();
    // The CommInfo list is saved before the parent row, and if that transaction throws, super.save
    // is never reached.
    super.save(model);}

  @Override
  public final void insert(ShowInfo model) {
    (new InsertModelTransaction<CommInfo>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getCommInfos()))).onExecute();
    // Insert keeps the same order: children first, then the ShowInfo row.
    super.insert(model);}

  @Override
  public final void update(ShowInfo model) {
    (new UpdateModelListTransaction<CommInfo>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getCommInfos()))).onExecute();
    // Update likewise runs the CommInfo list update before updating the ShowInfo row.
    super.update(model);}

  @Override
  public final ShowInfo newInstance() {
    return new ShowInfo();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ShowInfo_Table.getProperty(columnName);
  }

}
