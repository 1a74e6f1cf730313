/*
 * Maps CarouselData objects to and from rows of the CarouselData table for the DBFlow ModelAdapter
 * base class. Writes go either through ContentValues (bindToInsertValues, reused by
 * bindToContentValues) or through positional statement parameters (bindToInsertStatement, reused
 * by bindToStatement), whose 21 slots follow the column order of the INSERT text. Reads go through
 * loadFromCursor, which finds each column by name. Column keys and the id-based primary-key
 * condition come from CarouselData_Table, so both files must agree on every column name, and
 * existence checks count rows that match that id condition.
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

public final class CarouselData_Adapter extends ModelAdapter<CarouselData> {
  public CarouselData_Adapter(b databaseDefinition) {
  }

  @Override
  public final Class<CarouselData> getModelClass() {
    return CarouselData.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks, the same form used inside every SQL string below, so it
    // can be placed into queries as is.
    return "`CarouselData`";
  }

  /**
   * Delegates to the table class, which builds a new array on each call in the same column order
   * as the INSERT statement.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return CarouselData_Table.getAllColumnProperties();
  }

  /**
   * Writes all 21 columns every time, so a model always produces a full row. Reference getters
   * that return null become SQL NULL through putNull rather than being left out, which keeps the
   * key set the same for every model. Integer getters are written directly, and isPraise is stored
   * as the integer 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CarouselData model) {
    if (model.getType() != null) {
      values.put(CarouselData_Table.type.getCursorKey(), model.getType());
    } else {
      values.putNull( CarouselData_Table.type.getCursorKey());
    }
    if (model.getId() != null) {
      values.put(CarouselData_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull( CarouselData_Table.id.getCursorKey());
    }
    if (model.getAlbumId() != null) {
      values.put(CarouselData_Table.albumId.getCursorKey(), model.getAlbumId());
    } else {
      values.putNull( CarouselData_Table.albumId.getCursorKey());
    }
    if (model.getAlbumName() != null) {
      values.put(CarouselData_Table.albumName.getCursorKey(), model.getAlbumName());
    } else {
      values.putNull( CarouselData_Table.albumName.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(CarouselData_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull( CarouselData_Table.name.getCursorKey());
    }
    if (model.getVideoUrl() != null) {
      values.put(CarouselData_Table.videoUrl.getCursorKey(), model.getVideoUrl());
    } else {
      values.putNull( CarouselData_Table.videoUrl.getCursorKey());
    }
    if (model.getVideoNetUrl() != null) {
      values.put(CarouselData_Table.videoNetUrl.getCursorKey(), model.getVideoNetUrl());
    } else {
      values.putNull( CarouselData_Table.videoNetUrl.getCursorKey());
    }
    if (model.getThumbnail() != null) {
      values.put(CarouselData_Table.thumbnail.getCursorKey(), model.getThumbnail());
    } else {
      values.putNull( CarouselData_Table.thumbnail.getCursorKey());
    }
    // These three integer columns and the counters further down have no null branch. When the
    // column is NULL or absent, loadFromCursor reads them back as 0.
    values.put(CarouselData_Table.status.getCursorKey(), model.getStatus());
    values.put(CarouselData_Table.isComment.getCursorKey(), model.getIsComment());
    values.put(CarouselData_Table.isRecommend.getCursorKey(), model.getIsRecommend());
    if (model.getRemark() != null) {
      values.put(CarouselData_Table.remark.getCursorKey(), model.getRemark());
    } else {
      values.putNull( CarouselData_Table.remark.getCursorKey());
    }
    if (model.getPublishUser() != null) {
      values.put(CarouselData_Table.publishUser.getCursorKey(), model.getPublishUser());
    } else {
      values.putNull( CarouselData_Table.publishUser.getCursorKey());
    }
    if (model.getPublishTime() != null) {
      values.put(CarouselData_Table.publishTime.getCursorKey(), model.getPublishTime());
    } else {
      values.putNull( CarouselData_Table.publishTime.getCursorKey());
    }
    values.put(CarouselData_Table.playNum.getCursorKey(), model.getPlayNum());
    values.put(CarouselData_Table.supportNumber.getCursorKey(), model.getSupportNumber());
    values.put(CarouselData_Table.notSupportNumber.getCursorKey(), model.getNotSupportNumber());
    values.put(CarouselData_Table.replyNumber.getCursorKey(), model.getReplyNumber());
    values.put(CarouselData_Table.shareNumber.getCursorKey(), model.getShareNumber());
    if (model.getShareUrl() != null) {
      values.put(CarouselData_Table.shareUrl.getCursorKey(), model.getShareUrl());
    } else {
      values.putNull( CarouselData_Table.shareUrl.getCursorKey());
    }
    // The boolean becomes an integer, with true stored as 1 and false as 0. loadFromCursor treats
    // only the exact value 1 as true, so the two methods must keep the same encoding.
    values.put(CarouselData_Table.isPraise.getCursorKey(), model.getIsPraise() ? 1 : 0);
  }

  /**
   * Reuses the insert binding, so updates write the same 21 columns as inserts, including id.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CarouselData model) {
    bindToInsertValues(values, model);
  }

  /**
   * Binds parameters at positions start+1 through start+21, one for each ? in
   * getInsertStatementQuery and in the same column order. With start 0, type goes to slot 1,
   * status to slot 9 and isPraise to slot 21. Moving a column here without moving it in the query
   * text would put values into the wrong columns. Null reference values are bound as NULL, and
   * integer values go through bindLong.
   */
  @Override
  public final void bindToInsertStatement(d statement, CarouselData model,
      int start) {
    if (model.getType() != null) {
      statement.bindString(start + 1, model.getType());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getId() != null) {
      statement.bindString(start + 2, model.getId());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getAlbumId() != null) {
      statement.bindString(start + 3, model.getAlbumId());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getAlbumName() != null) {
      statement.bindString(start + 4, model.getAlbumName());
    } else {
      statement.bindNull(start + 4);
    }
    if (model.getName() != null) {
      statement.bindString(start + 5, model.getName());
    } else {
      statement.bindNull(start + 5);
    }
    if (model.getVideoUrl() != null) {
      statement.bindString(start + 6, model.getVideoUrl());
    } else {
      statement.bindNull(start + 6);
    }
    if (model.getVideoNetUrl() != null) {
      statement.bindString(start + 7, model.getVideoNetUrl());
    } else {
      statement.bindNull(start + 7);
    }
    if (model.getThumbnail() != null) {
      statement.bindString(start + 8, model.getThumbnail());
    } else {
      statement.bindNull(start + 8);
    }
    statement.bindLong(start + 9, model.getStatus());
    statement.bindLong(start + 10, model.getIsComment());
    statement.bindLong(start + 11, model.getIsRecommend());
    if (model.getRemark() != null) {
      statement.bindString(start + 12, model.getRemark());
    } else {
      statement.bindNull(start + 12);
    }
    if (model.getPublishUser() != null) {
      statement.bindString(start + 13, model.getPublishUser());
    } else {
      statement.bindNull(start + 13);
    }
    if (model.getPublishTime() != null) {
      statement.bindString(start + 14, model.getPublishTime());
    } else {
      statement.bindNull(start + 14);
    }
    statement.bindLong(start + 15, model.getPlayNum());
    statement.bindLong(start + 16, model.getSupportNumber());
    statement.bindLong(start + 17, model.getNotSupportNumber());
    statement.bindLong(start + 18, model.getReplyNumber());
    statement.bindLong(start + 19, model.getShareNumber());
    if (model.getShareUrl() != null) {
      statement.bindString(start + 20, model.getShareUrl());
    } else {
      statement.bindNull(start + 20);
    }
    // This is the last of the 21 slots; the flag is bound as 1 for true and 0 for false.
    statement.bindLong(start + 21, model.getIsPraise() ? 1 : 0);
  }

  /**
   * Offset 0 makes the bound slots 1 to 21 line up with the placeholders of the compiled query.
   */
  @Override
  public final void bindToStatement(d statement, CarouselData model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Lists 21 columns and has 21 placeholders. Both must stay in step with the slot numbers in
   * bindToInsertStatement.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CarouselData`(`type`,`id`,`albumId`,`albumName`,`name`,`videoUrl`,`videoNetUrl`,`thumbnail`,`status`,`isComment`,`isRecommend`,`remark`,`publishUser`,`publishTime`,`playNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`,`shareUrl`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The text is identical to the insert query, so a compiled statement is bound with the same slot
   * order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CarouselData`(`type`,`id`,`albumId`,`albumName`,`name`,`videoUrl`,`videoNetUrl`,`thumbnail`,`status`,`isComment`,`isRecommend`,`remark`,`publishUser`,`publishTime`,`playNum`,`supportNumber`,`notSupportNumber`,`replyNumber`,`shareNumber`,`shareUrl`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The table is created only when it is absent, so changing a column here does not alter a table
   * that already exists. The only primary key is id. Every other column is nullable TEXT or
   * INTEGER, and the boolean isPraise is kept as an INTEGER.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CarouselData`(`type` TEXT,`id` TEXT,`albumId` TEXT,`albumName` TEXT,`name` TEXT,`videoUrl` TEXT,`videoNetUrl` TEXT,`thumbnail` TEXT,`status` INTEGER,`isComment` INTEGER,`isRecommend` INTEGER,`remark` TEXT,`publishUser` TEXT,`publishTime` TEXT,`playNum` INTEGER,`supportNumber` INTEGER,`notSupportNumber` INTEGER,`replyNumber` INTEGER,`shareNumber` INTEGER,`shareUrl` TEXT,`isPraise` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Looks up each column by name, not by position, so a cursor with reordered, extra or missing
   * columns still loads. A column that is missing (index -1) or NULL resets its field to null for
   * text, 0 for integers or false for isPraise. Because every field is always written, a reused
   * model never keeps values from an earlier row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, CarouselData model) {
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getString(index_type));
    } else {
      model.setType(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_albumId = cursor.getColumnIndex("albumId");
    if (index_albumId != -1 && !cursor.isNull(index_albumId)) {
      model.setAlbumId(cursor.getString(index_albumId));
    } else {
      model.setAlbumId(null);
    }
    int index_albumName = cursor.getColumnIndex("albumName");
    if (index_albumName != -1 && !cursor.isNull(index_albumName)) {
      model.setAlbumName(cursor.getString(index_albumName));
    } else {
      model.setAlbumName(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_videoUrl = cursor.getColumnIndex("videoUrl");
    if (index_videoUrl != -1 && !cursor.isNull(index_videoUrl)) {
      model.setVideoUrl(cursor.getString(index_videoUrl));
    } else {
      model.setVideoUrl(null);
    }
    int index_videoNetUrl = cursor.getColumnIndex("videoNetUrl");
    if (index_videoNetUrl != -1 && !cursor.isNull(index_videoNetUrl)) {
      model.setVideoNetUrl(cursor.getString(index_videoNetUrl));
    } else {
      model.setVideoNetUrl(null);
    }
    int index_thumbnail = cursor.getColumnIndex("thumbnail");
    if (index_thumbnail != -1 && !cursor.isNull(index_thumbnail)) {
      model.setThumbnail(cursor.getString(index_thumbnail));
    } else {
      model.setThumbnail(null);
    }
    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1 && !cursor.isNull(index_status)) {
      model.setStatus(cursor.getInt(index_status));
    } else {
      model.setStatus(0);
    }
    int index_isComment = cursor.getColumnIndex("isComment");
    if (index_isComment != -1 && !cursor.isNull(index_isComment)) {
      model.setIsComment(cursor.getInt(index_isComment));
    } else {
      model.setIsComment(0);
    }
    int index_isRecommend = cursor.getColumnIndex("isRecommend");
    if (index_isRecommend != -1 && !cursor.isNull(index_isRecommend)) {
      model.setIsRecommend(cursor.getInt(index_isRecommend));
    } else {
      model.setIsRecommend(0);
    }
    int index_remark = cursor.getColumnIndex("remark");
    if (index_remark != -1 && !cursor.isNull(index_remark)) {
      model.setRemark(cursor.getString(index_remark));
    } else {
      model.setRemark(null);
    }
    int index_publishUser = cursor.getColumnIndex("publishUser");
    if (index_publishUser != -1 && !cursor.isNull(index_publishUser)) {
      model.setPublishUser(cursor.getString(index_publishUser));
    } else {
      model.setPublishUser(null);
    }
    int index_publishTime = cursor.getColumnIndex("publishTime");
    if (index_publishTime != -1 && !cursor.isNull(index_publishTime)) {
      model.setPublishTime(cursor.getString(index_publishTime));
    } else {
      model.setPublishTime(null);
    }
    int index_playNum = cursor.getColumnIndex("playNum");
    if (index_playNum != -1 && !cursor.isNull(index_playNum)) {
      model.setPlayNum(cursor.getInt(index_playNum));
    } else {
      model.setPlayNum(0);
    }
    int index_supportNumber = cursor.getColumnIndex("supportNumber");
    if (index_supportNumber != -1 && !cursor.isNull(index_supportNumber)) {
      model.setSupportNumber(cursor.getInt(index_supportNumber));
    } else {
      model.setSupportNumber(0);
    }
    int index_notSupportNumber = cursor.getColumnIndex("notSupportNumber");
    if (index_notSupportNumber != -1 && !cursor.isNull(index_notSupportNumber)) {
      model.setNotSupportNumber(cursor.getInt(index_notSupportNumber));
    } else {
      model.setNotSupportNumber(0);
    }
    int index_replyNumber = cursor.getColumnIndex("replyNumber");
    if (index_replyNumber != -1 && !cursor.isNull(index_replyNumber)) {
      model.setReplyNumber(cursor.getInt(index_replyNumber));
    } else {
      model.setReplyNumber(0);
    }
    int index_shareNumber = cursor.getColumnIndex("shareNumber");
    if (index_shareNumber != -1 && !cursor.isNull(index_shareNumber)) {
      model.setShareNumber(cursor.getInt(index_shareNumber));
    } else {
      model.setShareNumber(0);
    }
    int index_shareUrl = cursor.getColumnIndex("shareUrl");
    if (index_shareUrl != -1 && !cursor.isNull(index_shareUrl)) {
      model.setShareUrl(cursor.getString(index_shareUrl));
    } else {
      model.setShareUrl(null);
    }
    int index_isPraise = cursor.getColumnIndex("isPraise");
    if (index_isPraise != -1 && !cursor.isNull(index_isPraise)) {
      // Only the stored value 1 gives true. A value of 0, or any other integer such as 2, gives
      // false.
      model.setIsPraise(cursor.getInt(index_isPraise) == 1);
    } else {
      model.setIsPraise(false);
    }
  }

  /**
   * Runs a COUNT query over rows that match the id condition, using the given wrapper argument. It
   * returns true when at least one row matches.
   */
  @Override
  public final boolean exists(CarouselData model, e wrapper) {
    return new Select(Method.count()).from(CarouselData.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * A row is identified by id alone, which matches PRIMARY KEY(`id`) in getCreationQuery. exists
   * uses this clause.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(CarouselData model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CarouselData_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CarouselData newInstance() {
    return new CarouselData();
  }

  /**
   * Delegates to the table class, which throws IllegalArgumentException for a name that does not
   * belong to this table.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return CarouselData_Table.getProperty(name);
  }
}
