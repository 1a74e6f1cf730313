/*
 * Does the same table mapping as RecipeStep_Adapter, but for a ModelContainer, a key-value holder
 * of a step's fields looked up by name. The constructor registers each field name with its Java
 * type. The bind methods read values by those names and write the five columns in the adapter's
 * order. loadFromCursor fills the container from a row, and toModel turns a container into a
 * RecipeStep object. The recipe link is stored under the field name recipeDataForeignKeyContainer
 * as a nested container holding recipeId, while the table column is
 * recipeDataForeignKeyContainer_recipeId.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

public final class RecipeStep_Container extends ModelContainerAdapter<RecipeStep> {

  /**
   * Keys here are field names without backticks, and the get and put calls below use these same
   * keys. The link is registered under its field name with type ForeignKeyContainer, not under its
   * column name. The holder argument is otherwise unused.
   */
  public RecipeStep_Container(b databaseHolder) {
    columnMap.put("id", String.class);
    columnMap.put("pic", String.class);
    columnMap.put("picUrl", String.class);
    columnMap.put("note", String.class);
    columnMap.put("recipeDataForeignKeyContainer", ForeignKeyContainer.class);
  }

  @Override
  public final Class<RecipeStep> getModelClass() {
    return RecipeStep.class;
  }

  @Override
  public final String getTableName() {
    return "`RecipeStep`";
  }

  /**
   * Missing values are bound as NULL, so all five columns are always present in the result.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<RecipeStep, ?> model) {
    String tempRecipeDataIdSave = model.getStringValue("id");
    if (tempRecipeDataIdSave != null) {
      values.put(RecipeStep_Table.id.getCursorKey(), tempRecipeDataIdSave);
    } else {
      values.putNull(RecipeStep_Table.id.getCursorKey());
    }
    String tempRecipeDataPicSave = model.getStringValue("pic");
    if (tempRecipeDataPicSave != null) {
      values.put(RecipeStep_Table.pic.getCursorKey(), tempRecipeDataPicSave);
    } else {
      values.putNull(RecipeStep_Table.pic.getCursorKey());
    }
    String tempRecipeDataPicUrlSave = model.getStringValue("picUrl");
    if (tempRecipeDataPicUrlSave != null) {
      values.put(RecipeStep_Table.picUrl.getCursorKey(), tempRecipeDataPicUrlSave);
    } else {
      values.putNull(RecipeStep_Table.picUrl.getCursorKey());
    }
    String tempRecipeDataNoteSave = model.getStringValue("note");
    if (tempRecipeDataNoteSave != null) {
      values.put(RecipeStep_Table.note.getCursorKey(), tempRecipeDataNoteSave);
    } else {
      values.putNull(RecipeStep_Table.note.getCursorKey());
    }
    // getInstance turns whatever is stored under the link key into a RecipeData container, so
    // recipeId can be read from it. A null result leaves the link column NULL.
    ModelContainer tempcontainerRecipeDataForeignKeyContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
    if (tempcontainerRecipeDataForeignKeyContainer != null) {
      String tempcontainerRecipeDataRecipeIdSave = tempcontainerRecipeDataForeignKeyContainer.getStringValue("recipeId");
      if (tempcontainerRecipeDataRecipeIdSave != null) {
         values.put(RecipeStep_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey(), tempcontainerRecipeDataRecipeIdSave);
      } else {
         values.putNull(RecipeStep_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey());
      }
    } else {
      values.putNull("`recipeDataForeignKeyContainer_recipeId`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<RecipeStep, ?> model) {
    bindToInsertValues(values, model);
  }

  /**
   * Uses the same one-based positions as the adapter, from start plus 1 for id to start plus 5 for
   * the link, matching the insert query's column order.
   */
  @Override
  public final void bindToInsertStatement(d statement, ModelContainer<RecipeStep, ?> model, int start) {
    String tempRecipeDataIdSave = model.getStringValue("id");
    if (tempRecipeDataIdSave != null) {
      statement.bindString(start + 1, tempRecipeDataIdSave);
    } else {
      statement.bindNull(start + 1);
    }
    String tempRecipeDataPicSave = model.getStringValue("pic");
    if (tempRecipeDataPicSave != null) {
      statement.bindString(start + 2, tempRecipeDataPicSave);
    } else {
      statement.bindNull(start + 2);
    }
    String tempRecipeDataPicUrlSave = model.getStringValue("picUrl");
    if (tempRecipeDataPicUrlSave != null) {
      statement.bindString(start + 3, tempRecipeDataPicUrlSave);
    } else {
      statement.bindNull(start + 3);
    }
    String tempRecipeDataNoteSave = model.getStringValue("note");
    if (tempRecipeDataNoteSave != null) {
      statement.bindString(start + 4, tempRecipeDataNoteSave);
    } else {
      statement.bindNull(start + 4);
    }
    ModelContainer tempcontainerRecipeDataForeignKeyContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
    if (tempcontainerRecipeDataForeignKeyContainer != null) {
      String tempcontainerRecipeDataRecipeIdSave = tempcontainerRecipeDataForeignKeyContainer.getStringValue("recipeId");
      if (tempcontainerRecipeDataRecipeIdSave != null) {
         statement.bindString(start + 5, tempcontainerRecipeDataRecipeIdSave);
      } else {
         statement.bindNull(start + 5);
      }
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToStatement(d statement, ModelContainer<RecipeStep, ?> model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Counts rows whose id equals the container's id value; a positive count means the step exists.
   */
  @Override
  public final boolean exists(ModelContainer<RecipeStep, ?> model, e wrapper) {
    return new Select(Method.count()).from(RecipeStep.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Matches on the id entry only, read as a String from the container.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<RecipeStep, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RecipeStep_Table.id.eq(model.getStringValue("id")));
    return clause;
  }

  /**
   * Builds a fresh RecipeStep and copies the four text fields as they are, null included. The link
   * field is set only when the container has a link entry, and it then wraps the nested container
   * instead of copying its values one by one.
   */
  @Override
  public final RecipeStep toModel(ModelContainer<RecipeStep, ?> model) {
    RecipeStep recipeStep = new RecipeStep();
    String temprecipeStepIdSave = model.getStringValue("id");
    recipeStep.setId(temprecipeStepIdSave);
    String temprecipeStepPicSave = model.getStringValue("pic");
    recipeStep.setPic(temprecipeStepPicSave);
    String temprecipeStepPicUrlSave = model.getStringValue("picUrl");
    recipeStep.setPicUrl(temprecipeStepPicUrlSave);
    String temprecipeStepNoteSave = model.getStringValue("note");
    recipeStep.setNote(temprecipeStepNoteSave);
    BaseModelContainer RecipeDataForeignKeyContainerContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
    if (RecipeDataForeignKeyContainerContainer != null) {
      recipeStep.recipeDataForeignKeyContainer = new ForeignKeyContainer<>(RecipeDataForeignKeyContainerContainer);
    }
    return recipeStep;
  }

  /**
   * Where the adapter sets null, this method calls putDefault for a column that is absent (index
   * -1) or NULL, leaving the value for that key to the container's default handling.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<RecipeStep, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getString(index_id));
    } else {
      model.putDefault("id");
    }
    int index_pic = cursor.getColumnIndex("pic");
    if(index_pic != -1 && !cursor.isNull(index_pic)) {
      model.put("pic", cursor.getString(index_pic));
    } else {
      model.putDefault("pic");
    }
    int index_picUrl = cursor.getColumnIndex("picUrl");
    if(index_picUrl != -1 && !cursor.isNull(index_picUrl)) {
      model.put("picUrl", cursor.getString(index_picUrl));
    } else {
      model.putDefault("picUrl");
    }
    int index_note = cursor.getColumnIndex("note");
    if(index_note != -1 && !cursor.isNull(index_note)) {
      model.put("note", cursor.getString(index_note));
    } else {
      model.putDefault("note");
    }
    // The flat column becomes a nested container. A row whose link column holds r7 stores, under
    // key recipeDataForeignKeyContainer, a RecipeData container with recipeId r7, which
    // bindToInsertValues and toModel later read back.
    int index_recipeDataForeignKeyContainer_recipeId = cursor.getColumnIndex("recipeDataForeignKeyContainer_recipeId");
    if(index_recipeDataForeignKeyContainer_recipeId != -1 && !cursor.isNull(index_recipeDataForeignKeyContainer_recipeId)) {
      ForeignKeyContainer foreignKeyContainerRecipeData = new ForeignKeyContainer<>(RecipeData.class);
      foreignKeyContainerRecipeData.put("recipeId", cursor.getString(index_recipeDataForeignKeyContainer_recipeId));
      model.put("recipeDataForeignKeyContainer", foreignKeyContainerRecipeData);
    } else {
      model.putDefault("recipeDataForeignKeyContainer");
    }
  }

  /**
   * The returned container carries the step's id, keyed by the id property, and no other field,
   * which is enough to reference the step by primary key.
   */
  @Override
  public final ForeignKeyContainer<RecipeStep> toForeignKeyContainer(RecipeStep model) {
    ForeignKeyContainer<RecipeStep> foreignKeyContainer = new ForeignKeyContainer<>(RecipeStep.class);
    foreignKeyContainer.put(RecipeStep_Table.id, model.getId());
    return foreignKeyContainer;
  }
}
