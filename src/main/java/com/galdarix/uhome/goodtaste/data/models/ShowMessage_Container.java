/*
 * Moves ShowMessage data between a ModelContainer, which holds values under string keys and is
 * read with getStringValue and getIntValue, and the `ShowMessage` table. The constructor registers
 * the twelve column names with their Java types. On the write path, bindToInsertValues fills
 * ContentValues and bindToInsertStatement fills a prepared statement, both walking the columns in
 * the same order from id to photo. On the read path, loadFromCursor copies a cursor row into the
 * container and toModel turns the container into a ShowMessage. exists and
 * getPrimaryConditionClause treat id as the only key column, and column keys come from the static
 * properties in ShowMessage_Table.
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

public final class ShowMessage_Container extends ModelContainerAdapter<ShowMessage> {

  /**
   * Registers each column name with its Java type in the inherited columnMap. These strings must
   * match the keys used with getStringValue, getIntValue and put further down, and the cursor
   * column names read in loadFromCursor. isRead, isOpenmsg and msgLines are int columns and the
   * other nine are String.
   */
  public ShowMessage_Container(b databaseDefinition) {
    columnMap.put("id", String.class);
    columnMap.put("isRead", int.class);
    columnMap.put("userId", String.class);
    columnMap.put("nickName", String.class);
    columnMap.put("avater", String.class);
    columnMap.put("msg", String.class);
    columnMap.put("time", String.class);
    columnMap.put("type", String.class);
    columnMap.put("loginUserId", String.class);
    columnMap.put("isOpenmsg", int.class);
    columnMap.put("msgLines", int.class);
    columnMap.put("photo", String.class);
  }

  @Override
  public final Class<ShowMessage> getModelClass() {
    return ShowMessage.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks so it can be dropped into SQL as a quoted identifier, the
    // same quoting ShowMessage_Table.getProperty expects for column names.
    return "`ShowMessage`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<ShowMessage, ?> model) {
    // A string column with no value is written with putNull rather than skipped, so values ends up
    // holding all twelve keys, with SQL NULL where the container had nothing.
    String idValue = model.getStringValue("id");
    if (idValue != null) {
        values.put(ShowMessage_Table.id.getCursorKey(), idValue);
    } else {
        values.putNull(ShowMessage_Table.id.getCursorKey());
    }
    // getIntValue returns a primitive int, so the int columns have no null branch and are put
    // directly.
    values.put(ShowMessage_Table.isRead.getCursorKey(), model.getIntValue("isRead"));
    String userIdValue = model.getStringValue("userId");
    if (userIdValue != null) {
        values.put(ShowMessage_Table.userId.getCursorKey(), userIdValue);
    } else {
        values.putNull(ShowMessage_Table.userId.getCursorKey());
    }
    String nickNameValue = model.getStringValue("nickName");
    if (nickNameValue != null) {
        values.put(ShowMessage_Table.nickName.getCursorKey(), nickNameValue);
    } else {
        values.putNull(ShowMessage_Table.nickName.getCursorKey());
    }
    String avaterValue = model.getStringValue("avater");
    if (avaterValue != null) {
        values.put(ShowMessage_Table.avater.getCursorKey(), avaterValue);
    } else {
        values.putNull(ShowMessage_Table.avater.getCursorKey());
    }
    String msgValue = model.getStringValue("msg");
    if (msgValue != null) {
        values.put(ShowMessage_Table.msg.getCursorKey(), msgValue);
    } else {
        values.putNull(ShowMessage_Table.msg.getCursorKey());
    }
    String timeValue = model.getStringValue("time");
    if (timeValue != null) {
        values.put(ShowMessage_Table.time.getCursorKey(), timeValue);
    } else {
        values.putNull(ShowMessage_Table.time.getCursorKey());
    }
    String typeValue = model.getStringValue("type");
    if (typeValue != null) {
        values.put(ShowMessage_Table.type.getCursorKey(), typeValue);
    } else {
        values.putNull(ShowMessage_Table.type.getCursorKey());
    }
    String loginUserIdValue = model.getStringValue("loginUserId");
    if (loginUserIdValue != null) {
        values.put(ShowMessage_Table.loginUserId.getCursorKey(), loginUserIdValue);
    } else {
        values.putNull(ShowMessage_Table.loginUserId.getCursorKey());
    }
    values.put(ShowMessage_Table.isOpenmsg.getCursorKey(), model.getIntValue("isOpenmsg"));
    values.put(ShowMessage_Table.msgLines.getCursorKey(), model.getIntValue("msgLines"));
    String photoValue = model.getStringValue("photo");
    if (photoValue != null) {
        values.put(ShowMessage_Table.photo.getCursorKey(), photoValue);
    } else {
        values.putNull(ShowMessage_Table.photo.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<ShowMessage, ?> model) {
    // Updates use exactly the same twelve columns as inserts, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d statement, ModelContainer<ShowMessage, ?> model, int start) {
    // Statement positions are 1-based and shifted by start: id binds at 1+start and photo at
    // 12+start. With start 0, id goes to 1 and photo to 12; with start 3, id goes to 4 and photo
    // to 15. Reordering these binds would put values into the wrong placeholders.
    String idValue = model.getStringValue("id");
    if (idValue != null) {
        statement.bindString(1 + start, idValue);
    } else {
        statement.bindNull(1 + start);
    }
    // The int column is widened to long for bindLong, so 1 binds as 1L.
    statement.bindLong(2 + start, model.getIntValue("isRead"));
    String userIdValue = model.getStringValue("userId");
    if (userIdValue != null) {
        statement.bindString(3 + start, userIdValue);
    } else {
        statement.bindNull(3 + start);
    }
    String nickNameValue = model.getStringValue("nickName");
    if (nickNameValue != null) {
        statement.bindString(4 + start, nickNameValue);
    } else {
        statement.bindNull(4 + start);
    }
    String avaterValue = model.getStringValue("avater");
    if (avaterValue != null) {
        statement.bindString(5 + start, avaterValue);
    } else {
        statement.bindNull(5 + start);
    }
    String msgValue = model.getStringValue("msg");
    if (msgValue != null) {
        statement.bindString(6 + start, msgValue);
    } else {
        statement.bindNull(6 + start);
    }
    String timeValue = model.getStringValue("time");
    if (timeValue != null) {
        statement.bindString(7 + start, timeValue);
    } else {
        statement.bindNull(7 + start);
    }
    String typeValue = model.getStringValue("type");
    if (typeValue != null) {
        statement.bindString(8 + start, typeValue);
    } else {
        statement.bindNull(8 + start);
    }
    String loginUserIdValue = model.getStringValue("loginUserId");
    if (loginUserIdValue != null) {
        statement.bindString(9 + start, loginUserIdValue);
    } else {
        statement.bindNull(9 + start);
    }
    // isOpenmsg and msgLines take positions 10 and 11, matching their place in columnMap and in
    // ShowMessage_Table.getAllColumnProperties.
    statement.bindLong(10 + start, model.getIntValue("isOpenmsg"));
    statement.bindLong(11 + start, model.getIntValue("msgLines"));
    String photoValue = model.getStringValue("photo");
    if (photoValue != null) {
        statement.bindString(12 + start, photoValue);
    } else {
        statement.bindNull(12 + start);
    }
  }

  @Override
  public final void bindToStatement(d statement, ModelContainer<ShowMessage, ?> model) {
    // Passing 0 as start makes the first column bind at position 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<ShowMessage, ?> model, e wrapper) {
    // Runs a COUNT(*) restricted to the container's id and returns true when at least one row
    // matches.
    return new Select(Method.count()).from(ShowMessage.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ShowMessage, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key condition compares only id; no other column takes part in identifying a row.
    clause.and(ShowMessage_Table.id.eq(model.getStringValue("id")));
    return clause;
  }

  @Override
  public final ShowMessage toModel(ModelContainer<ShowMessage, ?> container) {
    // Only copies values already in the container into a new ShowMessage through its setters; it
    // runs no query.
    ShowMessage model = new ShowMessage();
    model.setId(container.getStringValue("id"));
    model.setIsRead(container.getIntValue("isRead"));
    model.setUserId(container.getStringValue("userId"));
    model.setNickName(container.getStringValue("nickName"));
    model.setAvater(container.getStringValue("avater"));
    model.setMsg(container.getStringValue("msg"));
    model.setTime(container.getStringValue("time"));
    model.setType(container.getStringValue("type"));
    model.setLoginUserId(container.getStringValue("loginUserId"));
    model.setIsOpenmsg(container.getIntValue("isOpenmsg"));
    model.setMsgLines(container.getIntValue("msgLines"));
    model.setPhoto(container.getStringValue("photo"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ShowMessage, ?> model) {
    // getColumnIndex returns -1 when the cursor has no column with that name. A missing column and
    // a SQL NULL are both handled by putDefault. For example, a query that selects only id and msg
    // still leaves entries for the other ten keys.
    int i_id = cursor.getColumnIndex("id");
    if (i_id != -1 && !cursor.isNull(i_id)) {
        model.put("id", cursor.getString(i_id));
    } else {
        model.putDefault("id");
    }
    int i_isRead = cursor.getColumnIndex("isRead");
    if (i_isRead != -1 && !cursor.isNull(i_isRead)) {
        // Int columns are read with getInt; the string columns use getString.
        model.put("isRead", cursor.getInt(i_isRead));
    } else {
        model.putDefault("isRead");
    }
    int i_userId = cursor.getColumnIndex("userId");
    if (i_userId != -1 && !cursor.isNull(i_userId)) {
        model.put("userId", cursor.getString(i_userId));
    } else {
        model.putDefault("userId");
    }
    int i_nickName = cursor.getColumnIndex("nickName");
    if (i_nickName != -1 && !cursor.isNull(i_nickName)) {
        model.put("nickName", cursor.getString(i_nickName));
    } else {
        model.putDefault("nickName");
    }
    int i_avater = cursor.getColumnIndex("avater");
    if (i_avater != -1 && !cursor.isNull(i_avater)) {
        model.put("avater", cursor.getString(i_avater));
    } else {
        model.putDefault("avater");
    }
    int i_msg = cursor.getColumnIndex("msg");
    if (i_msg != -1 && !cursor.isNull(i_msg)) {
        model.put("msg", cursor.getString(i_msg));
    } else {
        model.putDefault("msg");
    }
    int i_time = cursor.getColumnIndex("time");
    if (i_time != -1 && !cursor.isNull(i_time)) {
        model.put("time", cursor.getString(i_time));
    } else {
        model.putDefault("time");
    }
    int i_type = cursor.getColumnIndex("type");
    if (i_type != -1 && !cursor.isNull(i_type)) {
        model.put("type", cursor.getString(i_type));
    } else {
        model.putDefault("type");
    }
    int i_loginUserId = cursor.getColumnIndex("loginUserId");
    if (i_loginUserId != -1 && !cursor.isNull(i_loginUserId)) {
        model.put("loginUserId", cursor.getString(i_loginUserId));
    } else {
        model.putDefault("loginUserId");
    }
    int i_isOpenmsg = cursor.getColumnIndex("isOpenmsg");
    if (i_isOpenmsg != -1 && !cursor.isNull(i_isOpenmsg)) {
        model.put("isOpenmsg", cursor.getInt(i_isOpenmsg));
    } else {
        model.putDefault("isOpenmsg");
    }
    int i_msgLines = cursor.getColumnIndex("msgLines");
    if (i_msgLines != -1 && !cursor.isNull(i_msgLines)) {
        model.put("msgLines", cursor.getInt(i_msgLines));
    } else {
        model.putDefault("msgLines");
    }
    int i_photo = cursor.getColumnIndex("photo");
    if (i_photo != -1 && !cursor.isNull(i_photo)) {
        model.put("photo", cursor.getString(i_photo));
    } else {
        model.putDefault("photo");
    }
  }

  @Override
  public final ForeignKeyContainer<ShowMessage> toForeignKeyContainer(ShowMessage model) {
    // Unlike the other methods, this one reads id straight from a ShowMessage instance rather than
    // from a container, and fills the foreign key container with that single key column.
    ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer(ShowMessage.class);
    foreignKeyContainer.put(ShowMessage_Table.id, model.getId());
    return foreignKeyContainer;
  }

}
