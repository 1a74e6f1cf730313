/*
 * Maps ChefInfo objects to and from a SQLite table of 21 TEXT columns keyed by userId, for the
 * DBFlow library. On the way in, bindToInsertValues fills ContentValues and bindToInsertStatement
 * fills the positional placeholders of the insert query. The two bind methods without an offset
 * just delegate to these. On the way out, loadFromCursor copies each named column of a cursor row
 * back through the model's setters. ContentValues keys come from ChefInfo_Table properties, while
 * loadFromCursor looks columns up by literal name, and the order of the 21 columns must agree
 * across the creation query, the insert query and the bind indexes.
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

/**
 * 厨师信息表
 */
public final class ChefInfo_Adapter extends ModelAdapter<ChefInfo> {


  public ChefInfo_Adapter(b databaseHolder) {

  }

  /**
   * Tells the library which model type this adapter builds and reads.
   */
  @Override
  public final Class<ChefInfo> getModelClass() {
    return ChefInfo.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks so it can be placed into SQL as a quoted identifier, the
    // same form the queries below use.
    return "`ChefInfo`";
  }


  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to the table class, so the column list lives in one place alongside the property
    // constants whose cursor keys are used below.
    return ChefInfo_Table.getAllColumnProperties();
  }

  /**
   * Writes all 21 fields, null or not, so the ContentValues always carries the full column set. A
   * null getter result becomes an explicit SQL NULL via putNull rather than an absent key. The
   * getters return Strings, matching the TEXT columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ChefInfo model) {
    // An absent key and a putNull differ: with putNull an update overwrites the stored value with
    // NULL instead of leaving it unchanged.
    if (model.getUserId() != null) {
      values.put(ChefInfo_Table.userId.getCursorKey(), model.getUserId());
    } else {
      values.putNull(ChefInfo_Table.userId.getCursorKey());
    }
    if (model.getId() != null) {
      values.put(ChefInfo_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(ChefInfo_Table.id.getCursorKey());
    }
    if (model.getLoginId() != null) {
      values.put(ChefInfo_Table.loginId.getCursorKey(), model.getLoginId());
    } else {
      values.putNull(ChefInfo_Table.loginId.getCursorKey());
    }
    if (model.getScore() != null) {
      values.put(ChefInfo_Table.score.getCursorKey(), model.getScore());
    } else {
      values.putNull(ChefInfo_Table.score.getCursorKey());
    }
    if (model.getNickName() != null) {
      values.put(ChefInfo_Table.nickName.getCursorKey(), model.getNickName());
    } else {
      values.putNull(ChefInfo_Table.nickName.getCursorKey());
    }
    if (model.getHonorScore() != null) {
      values.put(ChefInfo_Table.honorScore.getCursorKey(), model.getHonorScore());
    } else {
      values.putNull(ChefInfo_Table.honorScore.getCursorKey());
    }
    if (model.getLevel() != null) {
      values.put(ChefInfo_Table.level.getCursorKey(), model.getLevel());
    } else {
      values.putNull(ChefInfo_Table.level.getCursorKey());
    }
    if (model.getLevelName() != null) {
      values.put(ChefInfo_Table.levelName.getCursorKey(), model.getLevelName());
    } else {
      values.putNull(ChefInfo_Table.levelName.getCursorKey());
    }
    if (model.getFansNumber() != null) {
      values.put(ChefInfo_Table.fansNumber.getCursorKey(), model.getFansNumber());
    } else {
      values.putNull(ChefInfo_Table.fansNumber.getCursorKey());
    }
    if (model.getFollowsNumber() != null) {
      values.put(ChefInfo_Table.followsNumber.getCursorKey(), model.getFollowsNumber());
    } else {
      values.putNull(ChefInfo_Table.followsNumber.getCursorKey());
    }
    if (model.getUserType() != null) {
      values.put(ChefInfo_Table.userType.getCursorKey(), model.getUserType());
    } else {
      values.putNull(ChefInfo_Table.userType.getCursorKey());
    }
    if (model.getAvater() != null) {
      values.put(ChefInfo_Table.avater.getCursorKey(), model.getAvater());
    } else {
      values.putNull(ChefInfo_Table.avater.getCursorKey());
    }
    if (model.getGender() != null) {
      values.put(ChefInfo_Table.gender.getCursorKey(), model.getGender());
    } else {
      values.putNull(ChefInfo_Table.gender.getCursorKey());
    }
    if (model.getAddress() != null) {
      values.put(ChefInfo_Table.address.getCursorKey(), model.getAddress());
    } else {
      values.putNull(ChefInfo_Table.address.getCursorKey());
    }
    if (model.getIntroduction() != null) {
      values.put(ChefInfo_Table.introduction.getCursorKey(), model.getIntroduction());
    } else {
      values.putNull(ChefInfo_Table.introduction.getCursorKey());
    }
    if (model.getEmail() != null) {
      values.put(ChefInfo_Table.email.getCursorKey(), model.getEmail());
    } else {
      values.putNull(ChefInfo_Table.email.getCursorKey());
    }
    if (model.getPhone() != null) {
      values.put(ChefInfo_Table.phone.getCursorKey(), model.getPhone());
    } else {
      values.putNull(ChefInfo_Table.phone.getCursorKey());
    }
    if (model.getBirthday() != null) {
      values.put(ChefInfo_Table.birthday.getCursorKey(), model.getBirthday());
    } else {
      values.putNull(ChefInfo_Table.birthday.getCursorKey());
    }
    if (model.getTime() != null) {
      values.put(ChefInfo_Table.time.getCursorKey(), model.getTime());
    } else {
      values.putNull(ChefInfo_Table.time.getCursorKey());
    }
    if (model.getInviteCode() != null) {
      values.put(ChefInfo_Table.inviteCode.getCursorKey(), model.getInviteCode());
    } else {
      values.putNull(ChefInfo_Table.inviteCode.getCursorKey());
    }
    if (model.getInviteNumber() != null) {
      values.put(ChefInfo_Table.inviteNumber.getCursorKey(), model.getInviteNumber());
    } else {
      values.putNull(ChefInfo_Table.inviteNumber.getCursorKey());
    }
  }


  /**
   * Uses the same mapping as inserts, so a write through these ContentValues also carries userId,
   * the primary key, and nulls out any field the model leaves null.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ChefInfo model) {
    bindToInsertValues(values, model);
  }


  /**
   * Binds the 21 fields to placeholders start+1 through start+21, in the same order as the column
   * list in getInsertStatementQuery; the +1 is there because placeholder indexes are 1-based. For
   * example, with start 0 userId goes to 1 and inviteNumber to 21; with start 3 they go to 4 and
   * 24. Reordering any branch here without reordering the query would put values into the wrong
   * columns.
   */
  @Override
  public final void bindToInsertStatement(d statement, ChefInfo model, int start) {
    if (model.getUserId() != null) {
      statement.bindString(start + 1, model.getUserId());
    } else {
      // Each null field is bound as SQL NULL rather than skipped, so every placeholder receives a
      // value.
      statement.bindNull(start + 1);
    }
    if (model.getId() != null) {
      statement.bindString(start + 2, model.getId());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getLoginId() != null) {
      statement.bindString(start + 3, model.getLoginId());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getScore() != null) {
      statement.bindString(start + 4, model.getScore());
    } else {
      statement.bindNull(start + 4);
    }
    if (model.getNickName() != null) {
      statement.bindString(start + 5, model.getNickName());
    } else {
      statement.bindNull(start + 5);
    }
    if (model.getHonorScore() != null) {
      statement.bindString(start + 6, model.getHonorScore());
    } else {
      statement.bindNull(start + 6);
    }
    if (model.getLevel() != null) {
      statement.bindString(start + 7, model.getLevel());
    } else {
      statement.bindNull(start + 7);
    }
    if (model.getLevelName() != null) {
      statement.bindString(start + 8, model.getLevelName());
    } else {
      statement.bindNull(start + 8);
    }
    if (model.getFansNumber() != null) {
      statement.bindString(start + 9, model.getFansNumber());
    } else {
      statement.bindNull(start + 9);
    }
    if (model.getFollowsNumber() != null) {
      statement.bindString(start + 10, model.getFollowsNumber());
    } else {
      statement.bindNull(start + 10);
    }
    if (model.getUserType() != null) {
      statement.bindString(start + 11, model.getUserType());
    } else {
      statement.bindNull(start + 11);
    }
    if (model.getAvater() != null) {
      statement.bindString(start + 12, model.getAvater());
    } else {
      statement.bindNull(start + 12);
    }
    if (model.getGender() != null) {
      statement.bindString(start + 13, model.getGender());
    } else {
      statement.bindNull(start + 13);
    }
    if (model.getAddress() != null) {
      statement.bindString(start + 14, model.getAddress());
    } else {
      statement.bindNull(start + 14);
    }
    if (model.getIntroduction() != null) {
      statement.bindString(start + 15, model.getIntroduction());
    } else {
      statement.bindNull(start + 15);
    }
    if (model.getEmail() != null) {
      statement.bindString(start + 16, model.getEmail());
    } else {
      statement.bindNull(start + 16);
    }
    if (model.getPhone() != null) {
      statement.bindString(start + 17, model.getPhone());
    } else {
      statement.bindNull(start + 17);
    }
    if (model.getBirthday() != null) {
      statement.bindString(start + 18, model.getBirthday());
    } else {
      statement.bindNull(start + 18);
    }
    if (model.getTime() != null) {
      statement.bindString(start + 19, model.getTime());
    } else {
      statement.bindNull(start + 19);
    }
    if (model.getInviteCode() != null) {
      statement.bindString(start + 20, model.getInviteCode());
    } else {
      statement.bindNull(start + 20);
    }
    if (model.getInviteNumber() != null) {
      statement.bindString(start + 21, model.getInviteNumber());
    } else {
      statement.bindNull(start + 21);
    }
  }

  /**
   * Offset 0 makes the bind indexes 1 through 21, exactly the placeholder list of the insert
   * query.
   */
  @Override
  public final void bindToStatement(d statement, ChefInfo model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The 21 question marks line up one-to-one with the listed columns and with the bind indexes
    // start+1 to start+21 in bindToInsertStatement.
    return "INSERT INTO `ChefInfo`(`userId`,`id`,`loginId`,`score`,`nickName`,`honorScore`,`level`,`levelName`,`fansNumber`,`followsNumber`,`userType`,`avater`,`gender`,`address`,`introduction`,`email`,`phone`,`birthday`,`time`,`inviteCode`,`inviteNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Returns the very same text as getInsertStatementQuery, so both paths depend on the same
    // column order and bind indexes.
    return "INSERT INTO `ChefInfo`(`userId`,`id`,`loginId`,`score`,`nickName`,`honorScore`,`level`,`levelName`,`fansNumber`,`followsNumber`,`userType`,`avater`,`gender`,`address`,`introduction`,`email`,`phone`,`birthday`,`time`,`inviteCode`,`inviteNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without failing.
    // Every column is TEXT, matching the String binding above. userId is the primary key that
    // getPrimaryConditionClause and exists rely on.
    return "CREATE TABLE IF NOT EXISTS `ChefInfo`(`userId` TEXT,`id` TEXT,`loginId` TEXT,`score` TEXT,`nickName` TEXT,`honorScore` TEXT,`level` TEXT,`levelName` TEXT,`fansNumber` TEXT,`followsNumber` TEXT,`userType` TEXT,`avater` TEXT,`gender` TEXT,`address` TEXT,`introduction` TEXT,`email` TEXT,`phone` TEXT,`birthday` TEXT,`time` TEXT,`inviteCode` TEXT,`inviteNumber` TEXT, PRIMARY KEY(`userId`));";
  }

  /**
   * Looks each column up by name rather than by position, so it works with cursors whose column
   * order differs from the table. getColumnIndex returns -1 when a column is missing from the
   * cursor, and the field is then set to null, just as for a stored NULL. Every field is assigned,
   * so nothing left on a reused model from an earlier row survives.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ChefInfo model) {
    int index_userId = cursor.getColumnIndex("userId");
    // Both checks are needed: -1 covers a projection without userId, and isNull covers a row whose
    // value is NULL; reading an index of -1 would fail.
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getString(index_userId));
    } else {
      model.setUserId(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_loginId = cursor.getColumnIndex("loginId");
    if (index_loginId != -1 && !cursor.isNull(index_loginId)) {
      model.setLoginId(cursor.getString(index_loginId));
    } else {
      model.setLoginId(null);
    }
    int index_score = cursor.getColumnIndex("score");
    if (index_score != -1 && !cursor.isNull(index_score)) {
      model.setScore(cursor.getString(index_score));
    } else {
      model.setScore(null);
    }
    int index_nickName = cursor.getColumnIndex("nickName");
    if (index_nickName != -1 && !cursor.isNull(index_nickName)) {
      model.setNickName(cursor.getString(index_nickName));
    } else {
      model.setNickName(null);
    }
    int index_honorScore = cursor.getColumnIndex("honorScore");
    if (index_honorScore != -1 && !cursor.isNull(index_honorScore)) {
      model.setHonorScore(cursor.getString(index_honorScore));
    } else {
      model.setHonorScore(null);
    }
    int index_level = cursor.getColumnIndex("level");
    if (index_level != -1 && !cursor.isNull(index_level)) {
      model.setLevel(cursor.getString(index_level));
    } else {
      model.setLevel(null);
    }
    int index_levelName = cursor.getColumnIndex("levelName");
    if (index_levelName != -1 && !cursor.isNull(index_levelName)) {
      model.setLevelName(cursor.getString(index_levelName));
    } else {
      model.setLevelName(null);
    }
    int index_fansNumber = cursor.getColumnIndex("fansNumber");
    if (index_fansNumber != -1 && !cursor.isNull(index_fansNumber)) {
      model.setFansNumber(cursor.getString(index_fansNumber));
    } else {
      model.setFansNumber(null);
    }
    int index_followsNumber = cursor.getColumnIndex("followsNumber");
    if (index_followsNumber != -1 && !cursor.isNull(index_followsNumber)) {
      model.setFollowsNumber(cursor.getString(index_followsNumber));
    } else {
      model.setFollowsNumber(null);
    }
    int index_userType = cursor.getColumnIndex("userType");
    if (index_userType != -1 && !cursor.isNull(index_userType)) {
      model.setUserType(cursor.getString(index_userType));
    } else {
      model.setUserType(null);
    }
    int index_avater = cursor.getColumnIndex("avater");
    if (index_avater != -1 && !cursor.isNull(index_avater)) {
      model.setAvater(cursor.getString(index_avater));
    } else {
      model.setAvater(null);
    }
    int index_gender = cursor.getColumnIndex("gender");
    if (index_gender != -1 && !cursor.isNull(index_gender)) {
      model.setGender(cursor.getString(index_gender));
    } else {
      model.setGender(null);
    }
    int index_address = cursor.getColumnIndex("address");
    if (index_address != -1 && !cursor.isNull(index_address)) {
      model.setAddress(cursor.getString(index_address));
    } else {
      model.setAddress(null);
    }
    int index_introduction = cursor.getColumnIndex("introduction");
    if (index_introduction != -1 && !cursor.isNull(index_introduction)) {
      model.setIntroduction(cursor.getString(index_introduction));
    } else {
      model.setIntroduction(null);
    }
    int index_email = cursor.getColumnIndex("email");
    if (index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getString(index_email));
    } else {
      model.setEmail(null);
    }
    int index_phone = cursor.getColumnIndex("phone");
    if (index_phone != -1 && !cursor.isNull(index_phone)) {
      model.setPhone(cursor.getString(index_phone));
    } else {
      model.setPhone(null);
    }
    int index_birthday = cursor.getColumnIndex("birthday");
    if (index_birthday != -1 && !cursor.isNull(index_birthday)) {
      model.setBirthday(cursor.getString(index_birthday));
    } else {
      model.setBirthday(null);
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(cursor.getString(index_time));
    } else {
      model.setTime(null);
    }
    int index_inviteCode = cursor.getColumnIndex("inviteCode");
    if (index_inviteCode != -1 && !cursor.isNull(index_inviteCode)) {
      model.setInviteCode(cursor.getString(index_inviteCode));
    } else {
      model.setInviteCode(null);
    }
    // Example: a cursor from a query selecting only userId and nickName leaves inviteNumber and
    // the other 18 unselected fields null on the model.
    int index_inviteNumber = cursor.getColumnIndex("inviteNumber");
    if (index_inviteNumber != -1 && !cursor.isNull(index_inviteNumber)) {
      model.setInviteNumber(cursor.getString(index_inviteNumber));
    } else {
      model.setInviteNumber(null);
    }
  }


  /**
   * Runs a count query over ChefInfo filtered by the primary-key clause below and reports true
   * when at least one row matches. Because userId is the primary key, a non-null userId can match
   * at most one row.
   */
  @Override
  public final boolean exists(ChefInfo model, e wrapper) {
    return new Select(Method.count()).from(ChefInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }


  @Override
  public final ConditionGroup getPrimaryConditionClause(ChefInfo model) {
    // Only userId goes into the clause, matching the PRIMARY KEY in the creation query; adding
    // another field here would narrow every lookup built from this clause, including exists.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ChefInfo_Table.userId.eq(model.getUserId()));
    return clause;
  }


  @Override
  public final ChefInfo newInstance() {
    // Gives a fresh model that loadFromCursor can then fill field by field.
    return new ChefInfo();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Resolves a column name to its property by delegating to the table class, which decides what
    // happens for an unknown name.
    return ChefInfo_Table.getProperty(name);
  }
}
