/*
 * Maps RecomRecipe objects to the `RecomRecipe` table and back for DBFlow. The table has four
 * columns: id as primary key, and two foreign keys holding the linked user's userId and the linked
 * recipe's recipeId. Writing binds id and updateTime directly. For each linked object it first
 * saves that object, then binds its key, or null when the object or key is absent. Reading fills
 * id and updateTime from the cursor and fetches each linked row by key with one query. Existence
 * and the primary condition both rest on id alone.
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
 * Written like RecipeWithUser_Adapter, for the `RecomRecipe` table (the generated pair that was
 * missing).
 */
public final class RecomRecipe_Adapter extends ModelAdapter<RecomRecipe> {
  public RecomRecipe_Adapter(b databaseDefinition) {
  }

  @Override
  public final Class<RecomRecipe> getModelClass() {
    return RecomRecipe.class;
  }

  @Override
  public final String getTableName() {
    return "`RecomRecipe`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RecomRecipe_Table.getAllColumnProperties();
  }

  /**
   * Used for ContentValues writes; bindToContentValues routes here too, so both paths save the
   * linked objects first.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RecomRecipe model) {
    if (model.getId() != null) {
      values.put(RecomRecipe_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(RecomRecipe_Table.id.getCursorKey());
    }

    if (model.getUpdateTime() != null) {
      values.put(RecomRecipe_Table.updateTime.getCursorKey(), model.getUpdateTime());
    } else {
      values.putNull(RecomRecipe_Table.updateTime.getCursorKey());
    }

    if (model.getUserInfo() != null) {
      // The user is saved before its userId is bound, so the row the foreign key in
      // getCreationQuery points at is written along with this one.
      model.getUserInfo().save();
      if (model.getUserInfo().getUserId() != null) {
        values.put(RecomRecipe_Table.userInfo_userId.getCursorKey(), model.getUserInfo().getUserId());
      } else {
        values.putNull(RecomRecipe_Table.userInfo_userId.getCursorKey());
      }

    } else {
      // With no user linked, the column is set to null and the row is stored without a user
      // reference.
      values.putNull("`userInfo_userId`");
    }

    if (model.getRecipeInfo() != null) {
      // Same order as for the user: the recipe is saved first, then its recipeId fills the
      // foreign-key column.
      model.getRecipeInfo().save();
      if (model.getRecipeInfo().getRecipeId() != null) {
        values.put(RecomRecipe_Table.recipeInfo_recipeId.getCursorKey(), model.getRecipeInfo().getRecipeId());
      } else {
        values.putNull(RecomRecipe_Table.recipeInfo_recipeId.getCursorKey());
      }

    } else {
      values.putNull("`recipeInfo_recipeId`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, RecomRecipe model) {
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are numbered from start + 1 in the column order of getInsertStatementQuery: id,
   * updateTime, userInfo_userId, recipeInfo_recipeId. With start 0, id binds to 1 and
   * recipeInfo_recipeId binds to 4. Reordering either side breaks the match.
   */
  @Override
  public final void bindToInsertStatement(d statement, RecomRecipe model, int start) {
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

    if ( model.getUserInfo() != null) {
      // Like the ContentValues path, this bind saves the linked user first, so every insert
      // through either path also saves the linked rows.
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
  public final void bindToStatement(d statement, RecomRecipe model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RecomRecipe`(`id`,`updateTime`,`userInfo_userId`,`recipeInfo_recipeId`) VALUES (?,?,?,?)";
  }

  /**
   * Same text as the insert query, so the compiled statement also takes the four values bound by
   * bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecomRecipe`(`id`,`updateTime`,`userInfo_userId`,`recipeInfo_recipeId`) VALUES (?,?,?,?)";
  }

  /**
   * Creates the table only when it is absent. REFERENCES is followed by the value FlowManager.a
   * returns for UserInfo and for RecipeData, and the keys point at their userId and recipeId
   * columns with no action on update or delete.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RecomRecipe`(`id` TEXT,`updateTime` TEXT,`userInfo_userId` TEXT,`recipeInfo_recipeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_userId`) REFERENCES " + FlowManager.a(UserInfo.class) + "(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`recipeInfo_recipeId`) REFERENCES " + FlowManager.a(RecipeData.class) + "(`recipeId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Each column is looked up by name; a missing column (index -1) or an SQL NULL sets id or
   * updateTime to null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, RecomRecipe model) {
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

    // When the key column is present and non-null, one single-row query loads the UserInfo with
    // that userId; otherwise the model's current userInfo is left as it was. Example:
    // userInfo_userId "7" yields the stored user whose userId is "7", or null from querySingle if
    // none exists.
    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      model.setUserInfo(new Select().from(UserInfo.class).where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId))).querySingle());
    }

    // Same lookup for the recipe, matched on RecipeData's recipeId column.
    int index_recipeInfo_recipeId = cursor.getColumnIndex("recipeInfo_recipeId");
    if (index_recipeInfo_recipeId != -1 && !cursor.isNull(index_recipeInfo_recipeId)) {
      model.setRecipeInfo(new Select().from(RecipeData.class).where().and(RecipeData_Table.recipeId.eq(cursor.getString(index_recipeInfo_recipeId))).querySingle());
    }

  }

  @Override
  public final boolean exists(RecomRecipe model, e wrapper) {
    // Counts the rows that match the primary clause, so true means a row with this id is already
    // stored.
    return new Select(Method.count()).from(RecomRecipe.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RecomRecipe model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Identity is id alone; updateTime and both foreign keys play no part in matching a row.
    clause.and(RecomRecipe_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final RecomRecipe newInstance() {
    return new RecomRecipe();
  }

  @Override
  public final BaseProperty getProperty(String propertyName) {
    return RecomRecipe_Table.getProperty(propertyName);
  }
}
