/*
 * Does the same VideoInfo table mapping as the model adapter, but for ModelContainer objects,
 * which hold column values in a key-value store rather than in VideoInfo fields. Values are read
 * by the keys registered in the constructor, and the related UserInfo and VideoData are held under
 * the keys userInfo and data and wrapped as containers of their own type before use. Binding saves
 * those related containers and copies their userId and id into the foreign key columns.
 * loadFromCursor fills a container from a row plus one lookup query per foreign key, and toModel
 * turns a container into a VideoInfo.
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

public final class VideoInfo_Container extends ModelContainerAdapter<VideoInfo> {
  

  /**
   * Registers each key with its value type: the two text columns as String, and the relations
   * under their field names userInfo and data rather than their column names, which is why the
   * binding methods look them up by those names.
   */
  public VideoInfo_Container(b databaseDefinition) {


    columnMap.put("id", String.class);

    columnMap.put("updateTime", String.class);

    columnMap.put("userInfo", UserInfo.class);

    columnMap.put("data", VideoData.class);
  }

  public final Class<VideoInfo> getModelClass() {
    return VideoInfo.class;
  }

  public final String getTableName() {
    return "`VideoInfo`";
  }

  
  /**
   * Every column gets either a value or an explicit NULL.
   */
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<VideoInfo, ?> modelContainer) {

    String id = modelContainer.getStringValue("id");
    if (id != null) {
      values.put(VideoInfo_Table.id.getCursorKey(), id);
    } else {
      values.putNull(VideoInfo_Table.id.getCursorKey());
    }

    String updateTime = modelContainer.getStringValue("updateTime");
    if (updateTime != null) {
      values.put(VideoInfo_Table.updateTime.getCursorKey(), updateTime);
    } else {
      values.putNull(VideoInfo_Table.updateTime.getCursorKey());
    }

    // The raw value under userInfo is wrapped as a UserInfo container; saving it first writes the
    // related row, then its userId key becomes the foreign key.
    ModelContainer userInfo_container
    = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if (userInfo_container != null) {
      userInfo_container.save();
      String userId = userInfo_container.getStringValue("userId");
      if (userId != null) {
        values.put(VideoInfo_Table.userInfo_userId.getCursorKey(), userId);
      } else {
        values.putNull(VideoInfo_Table.userInfo_userId.getCursorKey());
      }
    } else {
      values.putNull("`userInfo_userId`");
    }

    ModelContainer data_container
    = modelContainer.getInstance(modelContainer.getValue("data"), VideoData.class);
    if (data_container != null) {
      data_container.save();
      String dataId = data_container.getStringValue("id");
      if (dataId != null) {
        values.put(VideoInfo_Table.data_id.getCursorKey(), dataId);
      } else {
        values.putNull(VideoInfo_Table.data_id.getCursorKey());
      }
    } else {
      values.putNull("`data_id`");
    }
  }

  
  /**
   * Reuses the insert binding, so updates also save the related containers.
   */
  public final void bindToContentValues(ContentValues values,
      ModelContainer<VideoInfo, ?> modelContainer) {
    bindToInsertValues(values, modelContainer);
  }

  
  /**
   * Same positional layout as the model adapter: start+1 to start+4 for id, updateTime,
   * userInfo_userId and data_id. For example, start 1 binds positions 2 to 5.
   */
  public final void bindToInsertStatement(d statement,
      ModelContainer<VideoInfo, ?> modelContainer, int start) {

    String id = modelContainer.getStringValue("id");
    if (id != null) {
      statement.bindString(1 + start, id);
    } else {
      statement.bindNull(1 + start);
    }

    String updateTime = modelContainer.getStringValue("updateTime");
    if (updateTime != null) {
      statement.bindString(2 + start, updateTime);
    } else {
      statement.bindNull(2 + start);
    }

    ModelContainer userInfo_container
    = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if (userInfo_container != null) {
      userInfo_container.save();
      String userId = userInfo_container.getStringValue("userId");
      if (userId != null) {
        statement.bindString(3 + start, userId);
      } else {
        statement.bindNull(3 + start);
      }
    } else {
      statement.bindNull(3 + start);
    }

    // Saved before its id is bound, as in the values binding.
    ModelContainer data_container
    = modelContainer.getInstance(modelContainer.getValue("data"), VideoData.class);
    if (data_container != null) {
      data_container.save();
      String dataId = data_container.getStringValue("id");
      if (dataId != null) {
        statement.bindString(4 + start, dataId);
      } else {
        statement.bindNull(4 + start);
      }
    } else {
      statement.bindNull(4 + start);
    }
  }

  
  public final void bindToStatement(d statement,
      ModelContainer<VideoInfo, ?> modelContainer) {
    bindToInsertStatement(statement, modelContainer, 0);
  }

  
  /**
   * Counts rows matching the container's id and reports true for any count above zero.
   */
  public final boolean exists(ModelContainer<VideoInfo, ?> modelContainer,
      e wrapper) {
    return new Select(Method.count())
        .from(VideoInfo.class).where(getPrimaryConditionClause(modelContainer))
        .count(wrapper) > 0;
  }

  
  /**
   * Matches on id only, read from the container's id key.
   */
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<VideoInfo, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(VideoInfo_Table.id.eq(modelContainer.getStringValue("id")));
    return clause;
  }

  
  /**
   * Builds a new VideoInfo rather than filling an existing one. Each nested container is converted
   * to its own model type with toModel, and a relation with no container leaves its setter
   * uncalled.
   */
  public final VideoInfo toModel(ModelContainer<VideoInfo, ?> modelContainer) {
    VideoInfo model = new VideoInfo();

    model.setId(modelContainer.getStringValue("id"));

    model.setUpdateTime(modelContainer.getStringValue("updateTime"));

    BaseModelContainer userInfo_object
    = modelContainer.getInstance(modelContainer.getValue("userInfo"), UserInfo.class);
    if (userInfo_object != null) {
      model.setUserInfo((UserInfo) FlowManager.h(UserInfo.class)
        .toModel(userInfo_object));
    }

    BaseModelContainer data_object
    = modelContainer.getInstance(modelContainer.getValue("data"), VideoData.class);
    if (data_object != null) {
      model.setData((VideoData) FlowManager.h(VideoData.class)
        .toModel(data_object));
    }
    return model;
  }

  
  /**
   * Unlike the model adapter, a missing or NULL column calls putDefault, so each of the four keys
   * is written on every load.
   */
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<VideoInfo, ?> modelContainer) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getString(index_id));
    } else {
      modelContainer.putDefault("id");
    }

    int index_updateTime = cursor.getColumnIndex("updateTime");
    if (index_updateTime != -1 && !cursor.isNull(index_updateTime)) {
      modelContainer.put("updateTime", cursor.getString(index_updateTime));
    } else {
      modelContainer.putDefault("updateTime");
    }

    // The related row is fetched by key into a fresh UserInfo container created from
    // newDataInstance, and that container's raw data, not a UserInfo object, is stored under
    // userInfo.
    int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
    if (index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
      modelContainer.put("userInfo", new Select().from(UserInfo.class)
          .where().and(UserInfo_Table.userId.eq(cursor.getString(index_userInfo_userId)))
          .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), UserInfo.class)).getData());
    } else {
      modelContainer.putDefault("userInfo");
    }
    int index_data_id = cursor.getColumnIndex("data_id");
    if (index_data_id != -1 && !cursor.isNull(index_data_id)) {
      modelContainer.put("data", new Select().from(VideoData.class)
          .where().and(VideoData_Table.id.eq(cursor.getString(index_data_id)))
          .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), VideoData.class)).getData());
    } else {
      modelContainer.putDefault("data");
    }
  }

  
  /**
   * Carries only id, the single primary key column, and none of the other fields.
   */
  public final ForeignKeyContainer<VideoInfo> toForeignKeyContainer(VideoInfo model) {
    ForeignKeyContainer<VideoInfo> foreignKeyContainer
    = new ForeignKeyContainer<VideoInfo>(VideoInfo.class);
    foreignKeyContainer.put(VideoInfo_Table.id, model.getId());
    return foreignKeyContainer;
  }

  
}
