/*
 * Moves RecipeStep objects to and from the `RecipeStep` table: it writes their fields into
 * ContentValues or a prepared statement, reads them back from a Cursor, and supplies the table's
 * SQL. Five columns are handled in one fixed order: id, pic, picUrl, note and the recipe foreign
 * key. The insert query, the statement bind positions and RecipeStep_Table all follow that order.
 * The recipe link is kept as a ForeignKeyContainer holding only the recipeId of a RecipeData row,
 * so reading a step does not load the recipe itself. Row identity rests on the id column alone.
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

public final class RecipeStep_Adapter extends ModelAdapter<RecipeStep> {

  /**
   * The holder argument is not used.
   */
  public RecipeStep_Adapter(b databaseHolder) {
  }

  @Override
  public final Class<RecipeStep> getModelClass() {
    return RecipeStep.class;
  }

  @Override
  public final String getTableName() {
    return "`RecipeStep`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RecipeStep_Table.getAllColumnProperties();
  }

  /**
   * Each of the five columns is always put, with putNull for missing values, so a write through
   * these values clears a column rather than leaving its old content. A step with no container, or
   * a container lacking recipeId, gets a NULL link.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RecipeStep model) {
    if (model.getId() != null) {
      values.put(RecipeStep_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(RecipeStep_Table.id.getCursorKey());
    }
    if (model.getPic() != null) {
      values.put(RecipeStep_Table.pic.getCursorKey(), model.getPic());
    } else {
      values.putNull(RecipeStep_Table.pic.getCursorKey());
    }
    if (model.getPicUrl() != null) {
      values.put(RecipeStep_Table.picUrl.getCursorKey(), model.getPicUrl());
    } else {
      values.putNull(RecipeStep_Table.picUrl.getCursorKey());
    }
    if (model.getNote() != null) {
      values.put(RecipeStep_Table.note.getCursorKey(), model.getNote());
    } else {
      values.putNull(RecipeStep_Table.note.getCursorKey());
    }
    if (model.recipeDataForeignKeyContainer != null) {
      if (model.recipeDataForeignKeyContainer.getStringValue("recipeId") != null) {
        values.put(RecipeStep_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey(), model.recipeDataForeignKeyContainer.getStringValue("recipeId"));
      } else {
        values.putNull(RecipeStep_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey());
      }
    } else {
      values.putNull("`recipeDataForeignKeyContainer_recipeId`");
    }
  }

  /**
   * Updates reuse the insert binding, so they also write id and every other column.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RecipeStep model) {
    bindToInsertValues(values, model);
  }

  /**
   * Positions are offset by start and are one-based. With start 0, id binds at 1 and the recipeId
   * link at 5, matching the column list of the insert query. Reordering either side shifts values
   * into the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(d statement, RecipeStep model, int start) {
    if (model.getId() != null) {
      statement.bindString(start + 1, model.getId());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getPic() != null) {
      statement.bindString(start + 2, model.getPic());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getPicUrl() != null) {
      statement.bindString(start + 3, model.getPicUrl());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getNote() != null) {
      statement.bindString(start + 4, model.getNote());
    } else {
      statement.bindNull(start + 4);
    }
    if (model.recipeDataForeignKeyContainer != null) {
      if (model.recipeDataForeignKeyContainer.getStringValue("recipeId") != null) {
        statement.bindString(start + 5, model.recipeDataForeignKeyContainer.getStringValue("recipeId"));
      } else {
        statement.bindNull(start + 5);
      }
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToStatement(d statement, RecipeStep model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RecipeStep`(`id`,`pic`,`picUrl`,`note`,`recipeDataForeignKeyContainer_recipeId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecipeStep`(`id`,`pic`,`picUrl`,`note`,`recipeDataForeignKeyContainer_recipeId`) VALUES (?,?,?,?,?)";
  }

  /**
   * id is the primary key, and the link column references recipeId of the RecipeData table. Both
   * update and delete use NO ACTION, so changing or removing a recipe does not rewrite or remove
   * its step rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RecipeStep`(`id` TEXT,`pic` TEXT,`picUrl` TEXT,`note` TEXT,`recipeDataForeignKeyContainer_recipeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`recipeDataForeignKeyContainer_recipeId`) REFERENCES " + FlowManager.a(RecipeData.class) + "(`recipeId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * getColumnIndex gives -1 for a column absent from the query, and that case is handled like SQL
   * NULL by setting the field to null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, RecipeStep model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_pic = cursor.getColumnIndex("pic");
    if (index_pic != -1 && !cursor.isNull(index_pic)) {
      model.setPic(cursor.getString(index_pic));
    } else {
      model.setPic(null);
    }
    int index_picUrl = cursor.getColumnIndex("picUrl");
    if (index_picUrl != -1 && !cursor.isNull(index_picUrl)) {
      model.setPicUrl(cursor.getString(index_picUrl));
    } else {
      model.setPicUrl(null);
    }
    int index_note = cursor.getColumnIndex("note");
    if (index_note != -1 && !cursor.isNull(index_note)) {
      model.setNote(cursor.getString(index_note));
    } else {
      model.setNote(null);
    }
    int index_recipeDataForeignKeyContainer_recipeId = cursor.getColumnIndex("recipeDataForeignKeyContainer_recipeId");
    // Unlike the other fields, this one has no else branch: when the link is absent or NULL, the
    // model keeps whatever container it already had. A non-null value such as r7 yields a new
    // container holding recipeId r7 and nothing else.
    if (index_recipeDataForeignKeyContainer_recipeId != -1 && !cursor.isNull(index_recipeDataForeignKeyContainer_recipeId)) {
      model.recipeDataForeignKeyContainer = new ForeignKeyContainer<RecipeData>(RecipeData.class);
      model.recipeDataForeignKeyContainer.put("recipeId", cursor.getString(index_recipeDataForeignKeyContainer_recipeId));
    }
  }

  /**
   * Runs a SELECT COUNT over rows matching the id clause; any count above zero means the step is
   * stored.
   */
  @Override
  public final boolean exists(RecipeStep model, e wrapper) {
    return new Select(Method.count()).from(RecipeStep.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Only id takes part in matching, so two steps with equal id count as the same row whatever
   * their other fields.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(RecipeStep model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RecipeStep_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final RecipeStep newInstance() {
    return new RecipeStep();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return RecipeStep_Table.getProperty(columnName);
  }

}
