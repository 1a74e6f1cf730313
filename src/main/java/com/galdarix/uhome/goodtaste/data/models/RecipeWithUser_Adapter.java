/*
 * Maps RecipeWithUser objects to and from the `RecipeWithUser` SQLite table through DBFlow. The
 * table has four text columns: `id` is the primary key, and the other two hold the `userId` of a
 * UserInfo and the `recipeId` of a RecipeData as foreign keys. Writes go through
 * bindToInsertValues or bindToInsertStatement, and each saves any non-null related object before
 * storing its key. Reads go through loadFromCursor, which fetches each related row with its own
 * query. The column order `id`, `updateTime`, `userInfo_userId`, `recipeInfo_recipeId` is shared
 * by the insert SQL, the statement offsets and RecipeWithUser_Table.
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

public final class RecipeWithUser_Adapter extends ModelAdapter<RecipeWithUser> {
  public RecipeWithUser_Adapter(b databaseDefinition) {
  }

  @Override
  public final Class<RecipeWithUser> getModelClass() {
    return RecipeWithUser.class;
  }

  @Override
  public final String getTableName() {
    return "`RecipeWithUser`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RecipeWithUser_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecipeWithUser model) {
    // Every branch here puts a value or a null for its key, so the ContentValues always carries
    // all four columns.
    if (model.getId() != null) {
      values.put(RecipeWithUser_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(RecipeWithUser_Table.id.getCursorKey());
    }

    if (model.getUpdateTime() != null) {
      values.put(RecipeWithUser_Table.updateTime.getCursorKey(), model.getUpdateTime());
    } else {
      values.putNull(RecipeWithUser_Table.updateTime.getCursorKey());
    }

    // The related UserInfo is saved first so the row the foreign key points at is written along
    // with this one; only then is its userId read into the column.
    if (model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(RecipeWithUser_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(RecipeWithUser_Table.userInfo_userId.getCursorKey());
      }

    } else {
      values.putNull("`userInfo_userId`");
    }

    // RecipeData follows the same rule as UserInfo: save the related object first, then store its
    // recipeId, or store null when either the object or its id is null.
    if (model.getRecipeInfo() != null) {
      model.getRecipeInfo().save();
      if (model.getRecipeInfo().getRecipeId() != null) {
        values.put(RecipeWithUser_Table.recipeInfo_recipeId.getCursorKey(), model.getRecipeInfo().getRecipeId());
      } else {
        values.putNull(RecipeWithUser_Table.recipeInfo_recipeId.getCursorKey());
      }

    } else {
      values.putNull("`recipeInfo_recipeId`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, RecipeWithUser model) {
    // Updates bind exactly the same values as inserts, so an update also re-saves both related
    // objects.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, RecipeWithUser model, int start) {
    // Placeholders are 1-based and shifted by start; with start 0, id binds to ?1, updateTime to
    // ?2, userInfo_userId to ?3 and recipeInfo_recipeId to ?4, matching the column list in
    // getInsertStatementQuery.
    if (model.getId() != null) {
      statement.bindString(start + 1, model.getId());
    } else {
      statement.bindNull(start + 1);
    }

    if (model.getUpdateTime() != null) {
      statement.bindString(start + 2, model.getUpdateTime());
    } else {
      statement.bindNull(start + 2);
    }

    // The related object is saved here as well, so binding a statement writes the UserInfo row
    // just as bindToInsertValues does.
    if ( model.getUserInfo() != null) {
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        statement.bindString(start + 3, model.getUserInfo().getUserId());
      } else {
        statement.bindNull(start + 3);
      }

    } else {
      statement.bindNull(start + 3);
    }

    if ( model.getRecipeInfo() != null) {
      model.getRecipeInfo().save();
      if (model.getRecipeInfo().getRecipeId() != null) {
        statement.bindString(start + 4, model.getRecipeInfo().getRecipeId());
      } else {
        statement.bindNull(start + 4);
      }

    } else {
      statement.bindNull(start + 4);
    }

  }

  @Override
  public final void bindToStatement(d statement, RecipeWithUser model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RecipeWithUser`(`id`,`updateTime`,`userInfo_userId`,`recipeInfo_recipeId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecipeWithUser`(`id`,`updateTime`,`userInfo_userId`,`recipeInfo_recipeId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Both foreign keys use NO ACTION, so changing or deleting a UserInfo or RecipeData row
    // neither cascades into this table nor clears the key stored here.
    return "CREATE TABLE IF NOT EXISTS `RecipeWithUser`(`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`recipeInfo_recipeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`recipeInfo_recipeId`) REFERENCES " + FlowManager.a(RecipeData.class) + "(`recipeId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, RecipeWithUser model) {
    // A column absent from the cursor (index -1) and a SQL NULL are treated alike and set the
    // field to null, so a narrower projection gives nulls rather than an error.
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

    // Unlike id and updateTime, a missing or null key leaves userInfo unchanged instead of setting
    // it to null. Each key that is present costs one extra SELECT, and querySingle decides what is
    // set when no UserInfo row matches.
    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      model.setUserInfo(new Select().from(UserInfo.class).where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId))).querySingle());
    }

    int index_recipeInfo_recipeId = cursor.getColumnIndex("recipeInfo_recipeId");
    if (index_recipeInfo_recipeId != -1 && !cursor.isNull(index_recipeInfo_recipeId)) {
      model.setRecipeInfo(new Select().from(RecipeData.class).where().and(RecipeData_Table.recipeId.eq(cursor.getString(index_recipeInfo_recipeId))).querySingle());
    }

  }

  @Override
  public final boolean exists(RecipeWithUser model, e wrapper) {
    // Counts the rows whose id matches the model's id; any count above zero means the row exists.
    return new Select(Method.count()).from(RecipeWithUser.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RecipeWithUser model) {
    // The clause compares only id, the table's single primary-key column.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RecipeWithUser_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final RecipeWithUser newInstance() {
    return new RecipeWithUser();
  }

  @Override
  public final BaseProperty getProperty(String propertyName) {
    return RecipeWithUser_Table.getProperty(propertyName);
  }
}
