/*
 * Maps RecipeData records between the database and a ModelContainer, which holds column values as
 * a key-value map instead of as a RecipeData object. Reads go through loadFromCursor, which copies
 * one cursor row into the container, and then toModel, which turns the container into a
 * RecipeData. Writes go the other way: the bind methods pull each value back out of the container
 * by its column name and write it either into ContentValues or into positional statement
 * parameters. The 24 columns always appear in the same order: id through updateTime are strings,
 * and isPraise is a boolean. Row identity is recipeId alone, as shown by
 * getPrimaryConditionClause, exists and toForeignKeyContainer.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

/**
 * This is generated code. Please do not modify
 */
public final class RecipeData_Container extends ModelContainerAdapter<RecipeData> {

  /**
   * Registers each column name with its Java type in the inherited columnMap. Every name here must
   * match the string keys used by getStringValue, getBoolValue, put and putDefault further down,
   * or those lookups will miss.
   */
  public RecipeData_Container(b holder) {
    columnMap.put("id", String.class);
    columnMap.put("recipeId", String.class);
    columnMap.put("uid", String.class);
    columnMap.put("title", String.class);
    columnMap.put("level", String.class);
    columnMap.put("during", String.class);
    columnMap.put("cuisine", String.class);
    columnMap.put("tips", String.class);
    columnMap.put("path", String.class);
    columnMap.put("picName", String.class);
    columnMap.put("pic", String.class);
    columnMap.put("subject", String.class);
    columnMap.put("message", String.class);
    columnMap.put("technics", String.class);
    columnMap.put("cookers", String.class);
    columnMap.put("mainIngredient", String.class);
    columnMap.put("supportNumber", String.class);
    columnMap.put("favoriteNumber", String.class);
    columnMap.put("replyNumber", String.class);
    columnMap.put("shareNumber", String.class);
    columnMap.put("clickCount", String.class);
    columnMap.put("recomNumber", String.class);
    columnMap.put("updateTime", String.class);
    // isPraise is the only column not typed as String. It is written as a boolean or as 1/0 and
    // read back with getInt, so its handling differs from the other columns in every method.
    columnMap.put("isPraise", boolean.class);
  }

  /**
   * Tells the adapter base class which model type this container adapter serves; toModel builds
   * instances of this class.
   */
  @Override
  public final Class<RecipeData> getModelClass() {
    return RecipeData.class;
  }

  /**
   * The backticks quote the table name so it can be placed into SQL text directly as an
   * identifier.
   */
  @Override
  public final String getTableName() {
    return "`RecipeData`";
  }

  /**
   * Copies all 24 container values into ContentValues, keyed by each column's cursor key from
   * RecipeData_Table. A null string goes in through putNull rather than being skipped, so the key
   * is always present and the column is written as SQL NULL. For example, a container with title
   * set to null still produces a title entry holding null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<RecipeData, ?> modelContainer) {
    // id is bound like any ordinary column. The key used to match rows is recipeId, not id, so a
    // changed id does not affect which row exists or getPrimaryConditionClause selects.
    String id = modelContainer.getStringValue("id");
    if (id != null) {
      values.put(RecipeData_Table.id.getCursorKey(), id);
    } else {
      values.putNull(RecipeData_Table.id.getCursorKey());
    }
    String recipeId = modelContainer.getStringValue("recipeId");
    if (recipeId != null) {
      values.put(RecipeData_Table.recipeId.getCursorKey(), recipeId);
    } else {
      values.putNull(RecipeData_Table.recipeId.getCursorKey());
    }
    String uid = modelContainer.getStringValue("uid");
    if (uid != null) {
      values.put(RecipeData_Table.uid.getCursorKey(), uid);
    } else {
      values.putNull(RecipeData_Table.uid.getCursorKey());
    }
    String title = modelContainer.getStringValue("title");
    if (title != null) {
      values.put(RecipeData_Table.title.getCursorKey(), title);
    } else {
      values.putNull(RecipeData_Table.title.getCursorKey());
    }
    String level = modelContainer.getStringValue("level");
    if (level != null) {
      values.put(RecipeData_Table.level.getCursorKey(), level);
    } else {
      values.putNull(RecipeData_Table.level.getCursorKey());
    }
    String during = modelContainer.getStringValue("during");
    if (during != null) {
      values.put(RecipeData_Table.during.getCursorKey(), during);
    } else {
      values.putNull(RecipeData_Table.during.getCursorKey());
    }
    String cuisine = modelContainer.getStringValue("cuisine");
    if (cuisine != null) {
      values.put(RecipeData_Table.cuisine.getCursorKey(), cuisine);
    } else {
      values.putNull(RecipeData_Table.cuisine.getCursorKey());
    }
    String tips = modelContainer.getStringValue("tips");
    if (tips != null) {
      values.put(RecipeData_Table.tips.getCursorKey(), tips);
    } else {
      values.putNull(RecipeData_Table.tips.getCursorKey());
    }
    String path = modelContainer.getStringValue("path");
    if (path != null) {
      values.put(RecipeData_Table.path.getCursorKey(), path);
    } else {
      values.putNull(RecipeData_Table.path.getCursorKey());
    }
    String picName = modelContainer.getStringValue("picName");
    if (picName != null) {
      values.put(RecipeData_Table.picName.getCursorKey(), picName);
    } else {
      values.putNull(RecipeData_Table.picName.getCursorKey());
    }
    String pic = modelContainer.getStringValue("pic");
    if (pic != null) {
      values.put(RecipeData_Table.pic.getCursorKey(), pic);
    } else {
      values.putNull(RecipeData_Table.pic.getCursorKey());
    }
    String subject = modelContainer.getStringValue("subject");
    if (subject != null) {
      values.put(RecipeData_Table.subject.getCursorKey(), subject);
    } else {
      values.putNull(RecipeData_Table.subject.getCursorKey());
    }
    String message = modelContainer.getStringValue("message");
    if (message != null) {
      values.put(RecipeData_Table.message.getCursorKey(), message);
    } else {
      values.putNull(RecipeData_Table.message.getCursorKey());
    }
    String technics = modelContainer.getStringValue("technics");
    if (technics != null) {
      values.put(RecipeData_Table.technics.getCursorKey(), technics);
    } else {
      values.putNull(RecipeData_Table.technics.getCursorKey());
    }
    String cookers = modelContainer.getStringValue("cookers");
    if (cookers != null) {
      values.put(RecipeData_Table.cookers.getCursorKey(), cookers);
    } else {
      values.putNull(RecipeData_Table.cookers.getCursorKey());
    }
    // The null-or-value pattern repeats the same way for every string column, so adding a column
    // means adding one block here in the same place as in the other bind method.
    String mainIngredient = modelContainer.getStringValue("mainIngredient");
    if (mainIngredient != null) {
      values.put(RecipeData_Table.mainIngredient.getCursorKey(), mainIngredient);
    } else {
      values.putNull(RecipeData_Table.mainIngredient.getCursorKey());
    }
    String supportNumber = modelContainer.getStringValue("supportNumber");
    if (supportNumber != null) {
      values.put(RecipeData_Table.supportNumber.getCursorKey(), supportNumber);
    } else {
      values.putNull(RecipeData_Table.supportNumber.getCursorKey());
    }
    String favoriteNumber = modelContainer.getStringValue("favoriteNumber");
    if (favoriteNumber != null) {
      values.put(RecipeData_Table.favoriteNumber.getCursorKey(), favoriteNumber);
    } else {
      values.putNull(RecipeData_Table.favoriteNumber.getCursorKey());
    }
    String replyNumber = modelContainer.getStringValue("replyNumber");
    if (replyNumber != null) {
      values.put(RecipeData_Table.replyNumber.getCursorKey(), replyNumber);
    } else {
      values.putNull(RecipeData_Table.replyNumber.getCursorKey());
    }
    String shareNumber = modelContainer.getStringValue("shareNumber");
    if (shareNumber != null) {
      values.put(RecipeData_Table.shareNumber.getCursorKey(), shareNumber);
    } else {
      values.putNull(RecipeData_Table.shareNumber.getCursorKey());
    }
    String clickCount = modelContainer.getStringValue("clickCount");
    if (clickCount != null) {
      values.put(RecipeData_Table.clickCount.getCursorKey(), clickCount);
    } else {
      values.putNull(RecipeData_Table.clickCount.getCursorKey());
    }
    String recomNumber = modelContainer.getStringValue("recomNumber");
    if (recomNumber != null) {
      values.put(RecipeData_Table.recomNumber.getCursorKey(), recomNumber);
    } else {
      values.putNull(RecipeData_Table.recomNumber.getCursorKey());
    }
    String updateTime = modelContainer.getStringValue("updateTime");
    if (updateTime != null) {
      values.put(RecipeData_Table.updateTime.getCursorKey(), updateTime);
    } else {
      values.putNull(RecipeData_Table.updateTime.getCursorKey());
    }
    // isPraise has no null branch. Whatever getBoolValue returns for the key is stored directly as
    // a boolean value.
    values.put(RecipeData_Table.isPraise.getCursorKey(), modelContainer.getBoolValue("isPraise"));
  }

  /**
   * Reuses the insert binding, so update values and insert values are identical, including the
   * recipeId key column and explicit nulls.
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<RecipeData, ?> modelContainer) {
    bindToInsertValues(values, modelContainer);
  }

  /**
   * Binds the same 24 values as positional parameters from start + 1 to start + 24. With start 0,
   * id goes to 1 and isPraise to 24; with start 1, they shift to 2 and 25. The order of the blocks
   * must match the placeholder order of the statement being bound, or values will land in the
   * wrong columns.
   */
  @Override
  public final void bindToInsertStatement(d statement,
      ModelContainer<RecipeData, ?> modelContainer, int start) {
    // Each string is bound with bindString when present and with bindNull otherwise, so every
    // position is always set, including for missing values.
    String id = modelContainer.getStringValue("id");
    if (id != null) {
      statement.bindString(1 + start, id);
    } else {
      statement.bindNull(1 + start);
    }
    String recipeId = modelContainer.getStringValue("recipeId");
    if (recipeId != null) {
      statement.bindString(2 + start, recipeId);
    } else {
      statement.bindNull(2 + start);
    }
    String uid = modelContainer.getStringValue("uid");
    if (uid != null) {
      statement.bindString(3 + start, uid);
    } else {
      statement.bindNull(3 + start);
    }
    String title = modelContainer.getStringValue("title");
    if (title != null) {
      statement.bindString(4 + start, title);
    } else {
      statement.bindNull(4 + start);
    }
    String level = modelContainer.getStringValue("level");
    if (level != null) {
      statement.bindString(5 + start, level);
    } else {
      statement.bindNull(5 + start);
    }
    String during = modelContainer.getStringValue("during");
    if (during != null) {
      statement.bindString(6 + start, during);
    } else {
      statement.bindNull(6 + start);
    }
    String cuisine = modelContainer.getStringValue("cuisine");
    if (cuisine != null) {
      statement.bindString(7 + start, cuisine);
    } else {
      statement.bindNull(7 + start);
    }
    String tips = modelContainer.getStringValue("tips");
    if (tips != null) {
      statement.bindString(8 + start, tips);
    } else {
      statement.bindNull(8 + start);
    }
    String path = modelContainer.getStringValue("path");
    if (path != null) {
      statement.bindString(9 + start, path);
    } else {
      statement.bindNull(9 + start);
    }
    String picName = modelContainer.getStringValue("picName");
    if (picName != null) {
      statement.bindString(10 + start, picName);
    } else {
      statement.bindNull(10 + start);
    }
    String pic = modelContainer.getStringValue("pic");
    if (pic != null) {
      statement.bindString(11 + start, pic);
    } else {
      statement.bindNull(11 + start);
    }
    String subject = modelContainer.getStringValue("subject");
    if (subject != null) {
      statement.bindString(12 + start, subject);
    } else {
      statement.bindNull(12 + start);
    }
    String message = modelContainer.getStringValue("message");
    if (message != null) {
      statement.bindString(13 + start, message);
    } else {
      statement.bindNull(13 + start);
    }
    String technics = modelContainer.getStringValue("technics");
    if (technics != null) {
      statement.bindString(14 + start, technics);
    } else {
      statement.bindNull(14 + start);
    }
    String cookers = modelContainer.getStringValue("cookers");
    if (cookers != null) {
      statement.bindString(15 + start, cookers);
    } else {
      statement.bindNull(15 + start);
    }
    // Positions count up by one per column in the same order as columnMap, so position 16 is
    // mainIngredient only because fifteen columns come before it.
    String mainIngredient = modelContainer.getStringValue("mainIngredient");
    if (mainIngredient != null) {
      statement.bindString(16 + start, mainIngredient);
    } else {
      statement.bindNull(16 + start);
    }
    String supportNumber = modelContainer.getStringValue("supportNumber");
    if (supportNumber != null) {
      statement.bindString(17 + start, supportNumber);
    } else {
      statement.bindNull(17 + start);
    }
    String favoriteNumber = modelContainer.getStringValue("favoriteNumber");
    if (favoriteNumber != null) {
      statement.bindString(18 + start, favoriteNumber);
    } else {
      statement.bindNull(18 + start);
    }
    String replyNumber = modelContainer.getStringValue("replyNumber");
    if (replyNumber != null) {
      statement.bindString(19 + start, replyNumber);
    } else {
      statement.bindNull(19 + start);
    }
    String shareNumber = modelContainer.getStringValue("shareNumber");
    if (shareNumber != null) {
      statement.bindString(20 + start, shareNumber);
    } else {
      statement.bindNull(20 + start);
    }
    String clickCount = modelContainer.getStringValue("clickCount");
    if (clickCount != null) {
      statement.bindString(21 + start, clickCount);
    } else {
      statement.bindNull(21 + start);
    }
    String recomNumber = modelContainer.getStringValue("recomNumber");
    if (recomNumber != null) {
      statement.bindString(22 + start, recomNumber);
    } else {
      statement.bindNull(22 + start);
    }
    String updateTime = modelContainer.getStringValue("updateTime");
    if (updateTime != null) {
      statement.bindString(23 + start, updateTime);
    } else {
      statement.bindNull(23 + start);
    }
    // Converts the boolean to 1L for true and 0L for false, the same integer form that
    // loadFromCursor later reads back with getInt.
    statement.bindLong(24 + start, modelContainer.getBoolValue("isPraise") ? 1L : 0L);
  }

  /**
   * Binds with no offset, so parameters start at position 1.
   */
  @Override
  public final void bindToStatement(d statement,
      ModelContainer<RecipeData, ?> modelContainer) {
    bindToInsertStatement(statement, modelContainer, 0);
  }

  /**
   * Runs a SELECT COUNT over RecipeData filtered by the primary-key clause. It returns true when
   * at least one row has the container's recipeId.
   */
  @Override
  public final boolean exists(ModelContainer<RecipeData, ?> modelContainer, e wrapper) {
    // Because the test is greater than zero, a count of 0 gives false, while a count of 1 or of 3
    // duplicate rows both give true.
    return new Select(Method.count()).from(RecipeData.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper)
        > 0;
  }

  /**
   * Builds the WHERE condition that identifies a row: a single equality on recipeId taken from the
   * container. No other column, including id, takes part in matching.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<RecipeData, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RecipeData_Table.recipeId.eq(modelContainer.getStringValue("recipeId")));
    return clause;
  }

  /**
   * Builds a new RecipeData and copies each container value into it through the matching setter,
   * in the same column order. Each call returns a separate object, so later changes to the
   * container do not affect a model already returned.
   */
  @Override
  public final RecipeData toModel(ModelContainer<RecipeData, ?> modelContainer) {
    RecipeData model = new RecipeData();
    model.setId(modelContainer.getStringValue("id"));
    model.setRecipeId(modelContainer.getStringValue("recipeId"));
    model.setUid(modelContainer.getStringValue("uid"));
    model.setTitle(modelContainer.getStringValue("title"));
    model.setLevel(modelContainer.getStringValue("level"));
    model.setDuring(modelContainer.getStringValue("during"));
    model.setCuisine(modelContainer.getStringValue("cuisine"));
    model.setTips(modelContainer.getStringValue("tips"));
    model.setPath(modelContainer.getStringValue("path"));
    model.setPicName(modelContainer.getStringValue("picName"));
    model.setPic(modelContainer.getStringValue("pic"));
    model.setSubject(modelContainer.getStringValue("subject"));
    model.setMessage(modelContainer.getStringValue("message"));
    model.setTechnics(modelContainer.getStringValue("technics"));
    model.setCookers(modelContainer.getStringValue("cookers"));
    model.setMainIngredient(modelContainer.getStringValue("mainIngredient"));
    model.setSupportNumber(modelContainer.getStringValue("supportNumber"));
    model.setFavoriteNumber(modelContainer.getStringValue("favoriteNumber"));
    model.setReplyNumber(modelContainer.getStringValue("replyNumber"));
    model.setShareNumber(modelContainer.getStringValue("shareNumber"));
    model.setClickCount(modelContainer.getStringValue("clickCount"));
    model.setRecomNumber(modelContainer.getStringValue("recomNumber"));
    model.setUpdateTime(modelContainer.getStringValue("updateTime"));
    // isPraise is read with getBoolValue, the same accessor the bind methods use, so the integer
    // stored by loadFromCursor must be convertible by it for this value to round-trip.
    model.setIsPraise(modelContainer.getBoolValue("isPraise"));
    return model;
  }

  /**
   * Copies one cursor row into the container by column name. getColumnIndex returns -1 when the
   * cursor has no such column, so a partial projection is tolerated. Both a missing column and an
   * SQL NULL fall through to putDefault for that key instead of storing a value.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<RecipeData, ?> modelContainer) {
    // The index is looked up by name on every call rather than by a fixed position, so the
    // cursor's column order does not matter.
    int idIndex = cursor.getColumnIndex("id");
    // The -1 check must come before isNull, because isNull would be called with an invalid index
    // otherwise.
    if (idIndex != -1 && !cursor.isNull(idIndex)) {
      modelContainer.put("id", cursor.getString(idIndex));
    } else {
      modelContainer.putDefault("id");
    }

    int recipeIdIndex = cursor.getColumnIndex("recipeId");
    if (recipeIdIndex != -1 && !cursor.isNull(recipeIdIndex)) {
      modelContainer.put("recipeId", cursor.getString(recipeIdIndex));
    } else {
      modelContainer.putDefault("recipeId");
    }

    int uidIndex = cursor.getColumnIndex("uid");
    if (uidIndex != -1 && !cursor.isNull(uidIndex)) {
      modelContainer.put("uid", cursor.getString(uidIndex));
    } else {
      modelContainer.putDefault("uid");
    }

    int titleIndex = cursor.getColumnIndex("title");
    if (titleIndex != -1 && !cursor.isNull(titleIndex)) {
      modelContainer.put("title", cursor.getString(titleIndex));
    } else {
      modelContainer.putDefault("title");
    }

    int levelIndex = cursor.getColumnIndex("level");
    if (levelIndex != -1 && !cursor.isNull(levelIndex)) {
      modelContainer.put("level", cursor.getString(levelIndex));
    } else {
      modelContainer.putDefault("level");
    }

    int duringIndex = cursor.getColumnIndex("during");
    if (duringIndex != -1 && !cursor.isNull(duringIndex)) {
      modelContainer.put("during", cursor.getString(duringIndex));
    } else {
      modelContainer.putDefault("during");
    }

    int cuisineIndex = cursor.getColumnIndex("cuisine");
    if (cuisineIndex != -1 && !cursor.isNull(cuisineIndex)) {
      modelContainer.put("cuisine", cursor.getString(cuisineIndex));
    } else {
      modelContainer.putDefault("cuisine");
    }

    int tipsIndex = cursor.getColumnIndex("tips");
    if (tipsIndex != -1 && !cursor.isNull(tipsIndex)) {
      modelContainer.put("tips", cursor.getString(tipsIndex));
    } else {
      modelContainer.putDefault("tips");
    }

    int pathIndex = cursor.getColumnIndex("path");
    if (pathIndex != -1 && !cursor.isNull(pathIndex)) {
      modelContainer.put("path", cursor.getString(pathIndex));
    } else {
      modelContainer.putDefault("path");
    }

    int picNameIndex = cursor.getColumnIndex("picName");
    if (picNameIndex != -1 && !cursor.isNull(picNameIndex)) {
      modelContainer.put("picName", cursor.getString(picNameIndex));
    } else {
      modelContainer.putDefault("picName");
    }

    int picIndex = cursor.getColumnIndex("pic");
    if (picIndex != -1 && !cursor.isNull(picIndex)) {
      modelContainer.put("pic", cursor.getString(picIndex));
    } else {
      modelContainer.putDefault("pic");
    }

    int subjectIndex = cursor.getColumnIndex("subject");
    if (subjectIndex != -1 && !cursor.isNull(subjectIndex)) {
      modelContainer.put("subject", cursor.getString(subjectIndex));
    } else {
      modelContainer.putDefault("subject");
    }

    int messageIndex = cursor.getColumnIndex("message");
    if (messageIndex != -1 && !cursor.isNull(messageIndex)) {
      modelContainer.put("message", cursor.getString(messageIndex));
    } else {
      modelContainer.putDefault("message");
    }

    int technicsIndex = cursor.getColumnIndex("technics");
    if (technicsIndex != -1 && !cursor.isNull(technicsIndex)) {
      modelContainer.put("technics", cursor.getString(technicsIndex));
    } else {
      modelContainer.putDefault("technics");
    }

    int cookersIndex = cursor.getColumnIndex("cookers");
    if (cookersIndex != -1 && !cursor.isNull(cookersIndex)) {
      modelContainer.put("cookers", cursor.getString(cookersIndex));
    } else {
      modelContainer.putDefault("cookers");
    }

    // Every string column is read with getString; columns holding numbers such as supportNumber or
    // clickCount stay text in both the container and the model.
    int mainIngredientIndex = cursor.getColumnIndex("mainIngredient");
    if (mainIngredientIndex != -1 && !cursor.isNull(mainIngredientIndex)) {
      modelContainer.put("mainIngredient", cursor.getString(mainIngredientIndex));
    } else {
      modelContainer.putDefault("mainIngredient");
    }

    int supportNumberIndex = cursor.getColumnIndex("supportNumber");
    if (supportNumberIndex != -1 && !cursor.isNull(supportNumberIndex)) {
      modelContainer.put("supportNumber", cursor.getString(supportNumberIndex));
    } else {
      modelContainer.putDefault("supportNumber");
    }

    int favoriteNumberIndex = cursor.getColumnIndex("favoriteNumber");
    if (favoriteNumberIndex != -1 && !cursor.isNull(favoriteNumberIndex)) {
      modelContainer.put("favoriteNumber", cursor.getString(favoriteNumberIndex));
    } else {
      modelContainer.putDefault("favoriteNumber");
    }

    int replyNumberIndex = cursor.getColumnIndex("replyNumber");
    if (replyNumberIndex != -1 && !cursor.isNull(replyNumberIndex)) {
      modelContainer.put("replyNumber", cursor.getString(replyNumberIndex));
    } else {
      modelContainer.putDefault("replyNumber");
    }

    int shareNumberIndex = cursor.getColumnIndex("shareNumber");
    if (shareNumberIndex != -1 && !cursor.isNull(shareNumberIndex)) {
      modelContainer.put("shareNumber", cursor.getString(shareNumberIndex));
    } else {
      modelContainer.putDefault("shareNumber");
    }

    int clickCountIndex = cursor.getColumnIndex("clickCount");
    if (clickCountIndex != -1 && !cursor.isNull(clickCountIndex)) {
      modelContainer.put("clickCount", cursor.getString(clickCountIndex));
    } else {
      modelContainer.putDefault("clickCount");
    }

    int recomNumberIndex = cursor.getColumnIndex("recomNumber");
    if (recomNumberIndex != -1 && !cursor.isNull(recomNumberIndex)) {
      modelContainer.put("recomNumber", cursor.getString(recomNumberIndex));
    } else {
      modelContainer.putDefault("recomNumber");
    }

    int updateTimeIndex = cursor.getColumnIndex("updateTime");
    if (updateTimeIndex != -1 && !cursor.isNull(updateTimeIndex)) {
      modelContainer.put("updateTime", cursor.getString(updateTimeIndex));
    } else {
      modelContainer.putDefault("updateTime");
    }

    // isPraise is read as an int, not a string, and stored in the container as that integer value.
    // It was written as 1 or 0 by bindToInsertStatement, so a stored true comes back as 1.
    int isPraiseIndex = cursor.getColumnIndex("isPraise");
    if (isPraiseIndex != -1 && !cursor.isNull(isPraiseIndex)) {
      modelContainer.put("isPraise", cursor.getInt(isPraiseIndex));
    } else {
      modelContainer.putDefault("isPraise");
    }
  }

  /**
   * Builds a foreign-key container holding only recipeId from the model. This is the same single
   * key column that getPrimaryConditionClause uses to match a row.
   */
  @Override
  public final ForeignKeyContainer<RecipeData> toForeignKeyContainer(RecipeData model) {
    ForeignKeyContainer<RecipeData> foreignKeyContainer = new ForeignKeyContainer<>(RecipeData.class);
    foreignKeyContainer.put(RecipeData_Table.recipeId, model.getRecipeId());
    return foreignKeyContainer;
  }
}
