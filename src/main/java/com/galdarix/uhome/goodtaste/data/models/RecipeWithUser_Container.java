/*
 * Performs the same table mapping as RecipeWithUser_Adapter, but for DBFlow ModelContainer
 * objects, which hold values under field names rather than behind typed getters. The related
 * objects sit under "userInfo" and "recipeInfo". getInstance wraps each one in a container of its
 * own class, which is saved and then read for "userId" or "recipeId" before binding.
 * loadFromCursor fills a container from a row, querying each related row into a nested container,
 * and toModel turns a container back into a RecipeWithUser. The keys in columnMap must match the
 * string keys used throughout these methods.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class RecipeWithUser_Container extends ModelContainerAdapter<RecipeWithUser> {
  public RecipeWithUser_Container(b databaseDefinition) {
    // columnMap records the Java type stored under each key; the related entries use the field
    // names userInfo and recipeInfo, not the column names userInfo_userId and recipeInfo_recipeId.
    columnMap.put("id", String.class);
    columnMap.put("updateTime", String.class);
    columnMap.put("userInfo", UserInfo.class);
    columnMap.put("recipeInfo", RecipeData.class);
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
  public final void bindToInsertValues(ContentValues values, ModelContainer<RecipeWithUser, ?> modelContainer) {
    String idValue = modelContainer.getStringValue("id");
    if (idValue != null) {
      values.put(RecipeWithUser_Table.id.getCursorKey(), idValue);
    } else {
      values.putNull(RecipeWithUser_Table.id.getCursorKey());
    }

    String updateTimeValue = modelContainer.getStringValue("updateTime");
    if (updateTimeValue != null) {
      values.put(RecipeWithUser_Table.updateTime.getCursorKey(), updateTimeValue);
    } else {
      values.putNull(RecipeWithUser_Table.updateTime.getCursorKey());
    }

    // The raw value under "userInfo" is wrapped as a UserInfo container; when that yields null,
    // the foreign-key column is written as null.
    ModelContainer<UserInfo, ?> userInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if (userInfoModelContainer != null) {
      // Saving the nested container first writes the referenced UserInfo row, and its "userId"
      // entry is read only after that save.
      userInfoModelContainer.save();
      String userIdValue = userInfoModelContainer.getStringValue("userId");
      if (userIdValue != null) {
        values.put(RecipeWithUser_Table.userInfo_userId.getCursorKey(), userIdValue);
      } else {
        values.putNull(RecipeWithUser_Table.userInfo_userId.getCursorKey());
      }

    } else {
      values.putNull("`userInfo_userId`");
    }

    // RecipeData follows the same pattern: wrap the value under "recipeInfo", save it, then take
    // its "recipeId".
    ModelContainer<RecipeData, ?> recipeInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("recipeInfo"), RecipeData.class);
    if (recipeInfoModelContainer != null) {
      recipeInfoModelContainer.save();
      String recipeIdValue = recipeInfoModelContainer.getStringValue("recipeId");
      if (recipeIdValue != null) {
        values.put(RecipeWithUser_Table.recipeInfo_recipeId.getCursorKey(), recipeIdValue);
      } else {
        values.putNull(RecipeWithUser_Table.recipeInfo_recipeId.getCursorKey());
      }

    } else {
      values.putNull("`recipeInfo_recipeId`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<RecipeWithUser, ?> modelContainer) {
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(d statement, ModelContainer<RecipeWithUser, ?> modelContainer, int start) {
    // Offsets match the model adapter: start+1 is id, start+2 is updateTime, start+3 is the user
    // key and start+4 is the recipe key.
    String idValue = modelContainer.getStringValue("id");
    if (idValue != null) {
      statement.bindString(start + 1, idValue);
    } else {
      statement.bindNull(start + 1);
    }

    String updateTimeValue = modelContainer.getStringValue("updateTime");
    if (updateTimeValue != null) {
      statement.bindString(start + 2, updateTimeValue);
    } else {
      statement.bindNull(start + 2);
    }

    ModelContainer<UserInfo, ?> userInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if ( userInfoModelContainer != null) {
      userInfoModelContainer.save();
      String userIdValue = userInfoModelContainer.getStringValue("userId");
      if (userIdValue != null) {
        statement.bindString(start + 3, userIdValue);
      } else {
        statement.bindNull(start + 3);
      }

    } else {
      statement.bindNull(start + 3);
    }

    ModelContainer<RecipeData, ?> recipeInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("recipeInfo"), RecipeData.class);
    if ( recipeInfoModelContainer != null) {
      recipeInfoModelContainer.save();
      String recipeIdValue = recipeInfoModelContainer.getStringValue("recipeId");
      if (recipeIdValue != null) {
        statement.bindString(start + 4, recipeIdValue);
      } else {
        statement.bindNull(start + 4);
      }

    } else {
      statement.bindNull(start + 4);
    }

  }

  @Override
  public final void bindToStatement(d statement, ModelContainer<RecipeWithUser, ?> modelContainer) {
    // With start 0 the values fill placeholders 1 through 4 of the insert query.
    bindToInsertStatement(statement, modelContainer, 0);
  }

  @Override
  public final boolean exists(ModelContainer<RecipeWithUser, ?> modelContainer, e wrapper) {
    return new Select(Method.count()).from(RecipeWithUser.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<RecipeWithUser, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key is read as the "id" string from the container, not from a model object.
    clause.and(RecipeWithUser_Table.id.eq(modelContainer.getStringValue("id")));
    return clause;
  }

  @Override
  public final RecipeWithUser toModel(ModelContainer<RecipeWithUser, ?> modelContainer) {
    // A fresh model is built; a related field is set only when getInstance returns a container,
    // otherwise it keeps the model's default.
    RecipeWithUser model = new RecipeWithUser();
    model.setId(modelContainer.getStringValue("id"));
    model.setUpdateTime(modelContainer.getStringValue("updateTime"));
    BaseModelContainer<UserInfo, ?> userInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if (userInfoModelContainer != null) {
      // The nested container is converted with the related class's own container adapter, so
      // UserInfo's own field rules apply.
      model.setUserInfo(FlowManager.h(UserInfo.class).toModel(userInfoModelContainer));
    }
    BaseModelContainer<RecipeData, ?> recipeInfoModelContainer = modelContainer.getInstance(modelContainer.getValue("recipeInfo"), RecipeData.class);
    if (recipeInfoModelContainer != null) {
      model.setRecipeInfo(FlowManager.h(RecipeData.class).toModel(recipeInfoModelContainer));
    }
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<RecipeWithUser, ?> modelContainer) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getString(index_id));
    } else {
      // putDefault runs for a missing or null column of every key, including the two related ones,
      // whereas the model adapter leaves related fields untouched in that case.
      modelContainer.putDefault("id");
    }

    int index_updateTime = cursor.getColumnIndex("updateTime");
    if (index_updateTime != -1 && !cursor.isNull(index_updateTime)) {
      modelContainer.put("updateTime", cursor.getString(index_updateTime));
    } else {
      modelContainer.putDefault("updateTime");
    }

    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      // The matching UserInfo row is queried into a new UserInfo container, and its raw data is
      // stored under "userInfo". That is the same raw form that bindToInsertValues and toModel
      // later pass to getInstance.
      modelContainer.put("userInfo", new Select().from(UserInfo.class).where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId))).queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), UserInfo.class)).getData());
    } else {
      modelContainer.putDefault("userInfo");
    }

    int index_recipeInfo_recipeId = cursor.getColumnIndex("recipeInfo_recipeId");
    if (index_recipeInfo_recipeId != -1 && !cursor.isNull(index_recipeInfo_recipeId)) {
      // Same lookup for the recipe key: one extra SELECT into a RecipeData container whose raw
      // data is stored under "recipeInfo".
      modelContainer.put("recipeInfo", new Select().from(RecipeData.class).where().and(RecipeData_Table.recipeId.eq(cursor.getString(index_recipeInfo_recipeId))).queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), RecipeData.class)).getData());
    } else {
      modelContainer.putDefault("recipeInfo");
    }

  }

  @Override
  public final ForeignKeyContainer<RecipeWithUser> toForeignKeyContainer(RecipeWithUser model) {
    // Only the primary key is copied, so the container identifies the row but carries no other
    // field values.
    ForeignKeyContainer<RecipeWithUser> foreignKeyContainer = new ForeignKeyContainer<>(RecipeWithUser.class);
    foreignKeyContainer.put(RecipeWithUser_Table.id, model.getId());

    return foreignKeyContainer;
  }
}
