/*
 * Maps FocusUser objects to the `FocusUser` table, whose integer id is assigned by the database
 * through AUTOINCREMENT. Inserts bind only userId and loginUserId, and the new id is written back
 * into the model through updateAutoIncrement. The full statement and the update values put id in
 * front of those two columns. loadFromCursor reads all three columns back by name.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class FocusUser_Adapter extends ModelAdapter<FocusUser> {
  public FocusUser_Adapter(b config) {
  }

  @Override
  public final Class<FocusUser> getModelClass() {
    return FocusUser.class;
  }

  @Override
  public final String getTableName() {
    return "`FocusUser`";
  }

  @Override
  public final void updateAutoIncrement(FocusUser model, Number id) {
    // Stores the database-assigned id through longValue, so any Number type reported for the new
    // row is accepted.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FocusUser model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column that is left out of the insert query.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return FocusUser_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, FocusUser model) {
    // Only the two text columns are written here; id is left out so that an insert lets the
    // database choose it.
    if (model.getUserId() != null) {
      contentValues.put(FocusUser_Table.userId.getCursorKey(), model.getUserId());
    } else {
      contentValues.putNull(FocusUser_Table.userId.getCursorKey());
    }

    if (model.getLoginUserId() != null) {
      contentValues.put(FocusUser_Table.loginUserId.getCursorKey(), model.getLoginUserId());
    } else {
      contentValues.putNull(FocusUser_Table.loginUserId.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FocusUser model) {
    // Update values also carry id, so the written row keeps the model's current id.
    contentValues.put(FocusUser_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, FocusUser model, int start) {
    // With start 0 these fill ?1 and ?2 of the insert query; with start 1 they fill ?2 and ?3 of
    // the compiled query.
    if (model.getUserId() != null) {
      statement.bindString(1 + start, model.getUserId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getLoginUserId() != null) {
      statement.bindString(2 + start, model.getLoginUserId());
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToStatement(d statement, FocusUser model) {
    // id takes ?1, so the other columns are shifted by one to match getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `FocusUser`(`userId`,`loginUserId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FocusUser`(`id`,`userId`,`loginUserId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `FocusUser`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`userId` TEXT,`loginUserId` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FocusUser model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // A missing or NULL id loads as 0, which exists() treats as not yet saved.
      model.setId(0);
    }

    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getString(index_userId));
    } else {
      model.setUserId(null);
    }

    int index_loginUserId = cursor.getColumnIndex("loginUserId");
    if(index_loginUserId != -1 && !cursor.isNull(index_loginUserId)) {
      model.setLoginUserId(cursor.getString(index_loginUserId));
    } else {
      model.setLoginUserId(null);
    }
  }

  @Override
  public final boolean exists(FocusUser model, e wrapper) {
    // An id of 0 or below is treated as unsaved without any query; otherwise a COUNT by id
    // decides.
    return model.getId() > 0
    && new com.raizlabs.android.dbflow.sql.language.Select(Method.count()).from(FocusUser.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
  @Override
  public final ConditionGroup getPrimaryConditionClause(FocusUser model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(FocusUser_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final FocusUser newInstance() {
    return new FocusUser();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return FocusUser_Table.getProperty(columnName);
  }
}
