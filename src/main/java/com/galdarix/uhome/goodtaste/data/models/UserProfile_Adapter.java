/*
 * Maps UserProfile objects to and from rows of a SQLite table that has an auto-increment integer
 * id and eight nullable text columns, using DBFlow's ModelAdapter. Writes come in two forms. The
 * insert binding covers only the eight text columns, so SQLite assigns the id. The full binding
 * puts the id first and then reuses the insert binding shifted by one position. Reads fill a model
 * from a cursor column by column, and exists and the primary-key condition both key on the id.
 * Column keys and properties come from UserProfile_Table, so the column order there, in the
 * binders and in the SQL strings must stay the same.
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

public final class UserProfile_Adapter extends ModelAdapter<UserProfile> {
  public UserProfile_Adapter(b dbFlow) {
  }

  @Override
  public final Class<UserProfile> getModelClass() {
    return UserProfile.class;
  }

  @Override
  public final String getTableName() {
    return "`UserProfile`";
  }

  @Override
  public final void updateAutoIncrement(UserProfile model, Number id) {
    // Stores the id assigned by an insert back on the model. longValue() narrows any Number
    // subtype to the long the id uses.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(UserProfile model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the same column that the creation query declares as INTEGER PRIMARY KEY
    // AUTOINCREMENT.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return UserProfile_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserProfile model) {
    if (model.getNickName() != null) {
      values.put(UserProfile_Table.nickName.getCursorKey(), model.getNickName());
    } else {
      values.putNull(UserProfile_Table.nickName.getCursorKey());
    }
    if (model.getUserBpic() != null) {
      values.put(UserProfile_Table.userBpic.getCursorKey(), model.getUserBpic());
    } else {
      values.putNull(UserProfile_Table.userBpic.getCursorKey());
    }
    if (model.getSex() != null) {
      values.put(UserProfile_Table.sex.getCursorKey(), model.getSex());
    } else {
      values.putNull(UserProfile_Table.sex.getCursorKey());
    }
    if (model.getCity() != null) {
      values.put(UserProfile_Table.city.getCursorKey(), model.getCity());
    } else {
      values.putNull(UserProfile_Table.city.getCursorKey());
    }
    if (model.getAbout() != null) {
      values.put(UserProfile_Table.about.getCursorKey(), model.getAbout());
    } else {
      values.putNull(UserProfile_Table.about.getCursorKey());
    }
    if (model.getEmail() != null) {
      values.put(UserProfile_Table.email.getCursorKey(), model.getEmail());
    } else {
      values.putNull(UserProfile_Table.email.getCursorKey());
    }
    if (model.getPhone() != null) {
      values.put(UserProfile_Table.phone.getCursorKey(), model.getPhone());
    } else {
      values.putNull(UserProfile_Table.phone.getCursorKey());
    }
    if (model.getBirthday() != null) {
      values.put(UserProfile_Table.birthday.getCursorKey(), model.getBirthday());
    } else {
      values.putNull(UserProfile_Table.birthday.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserProfile model) {
    values.put(UserProfile_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(d sqLiteStatement, UserProfile model, int start) {
    if (model.getNickName() != null) {
      sqLiteStatement.bindString(1 + start, model.getNickName());
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    if (model.getUserBpic() != null) {
      sqLiteStatement.bindString(2 + start, model.getUserBpic());
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    if (model.getSex() != null) {
      sqLiteStatement.bindString(3 + start, model.getSex());
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
    if (model.getCity() != null) {
      sqLiteStatement.bindString(4 + start, model.getCity());
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
    if (model.getAbout() != null) {
      sqLiteStatement.bindString(5 + start, model.getAbout());
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    if (model.getEmail() != null) {
      sqLiteStatement.bindString(6 + start, model.getEmail());
    } else {
      sqLiteStatement.bindNull(6 + start);
    }
    if (model.getPhone() != null) {
      sqLiteStatement.bindString(7 + start, model.getPhone());
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
    if (model.getBirthday() != null) {
      sqLiteStatement.bindString(8 + start, model.getBirthday());
    } else {
      sqLiteStatement.bindNull(8 + start);
    }
  }

  @Override
  public final void bindToStatement(d sqLiteStatement, UserProfile model) {
    sqLiteStatement.bindLong(1 , model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserProfile`(`nickName`,`userBpic`,`sex`,`city`,`about`,`email`,`phone`,`birthday`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserProfile`(`id`,`nickName`,`userBpic`,`sex`,`city`,`about`,`email`,`phone`,`birthday`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserProfile`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`nickName` TEXT,`userBpic` TEXT,`sex` TEXT,`city` TEXT,`about` TEXT,`email` TEXT,`phone` TEXT,`birthday` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserProfile model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_nickName = cursor.getColumnIndex("nickName");
    if(index_nickName != -1 && !cursor.isNull(index_nickName)) {
      model.setNickName(cursor.getString(index_nickName));
    } else {
      model.setNickName(null);
    }
    int index_userBpic = cursor.getColumnIndex("userBpic");
    if(index_userBpic != -1 && !cursor.isNull(index_userBpic)) {
      model.setUserBpic(cursor.getString(index_userBpic));
    } else {
      model.setUserBpic(null);
    }
    int index_sex = cursor.getColumnIndex("sex");
    if(index_sex != -1 && !cursor.isNull(index_sex)) {
      model.setSex(cursor.getString(index_sex));
    } else {
      model.setSex(null);
    }
    int index_city = cursor.getColumnIndex("city");
    if(index_city != -1 && !cursor.isNull(index_city)) {
      model.setCity(cursor.getString(index_city));
    } else {
      model.setCity(null);
    }
    int index_about = cursor.getColumnIndex("about");
    if(index_about != -1 && !cursor.isNull(index_about)) {
      model.setAbout(cursor.getString(index_about));
    } else {
      model.setAbout(null);
    }
    int index_email = cursor.getColumnIndex("email");
    if(index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getString(index_email));
    } else {
      model.setEmail(null);
    }
    int index_phone = cursor.getColumnIndex("phone");
    if(index_phone != -1 && !cursor.isNull(index_phone)) {
      model.setPhone(cursor.getString(index_phone));
    } else {
      model.setPhone(null);
    }
    int index_birthday = cursor.getColumnIndex("birthday");
    if(index_birthday != -1 && !cursor.isNull(index_birthday)) {
      model.setBirthday(cursor.getString(index_birthday));
    } else {
      model.setBirthday(null);
    }
  }

  @Override
  public final boolean exists(UserProfile model, e wrapper) {
    return model.getId() > 0 && new Select(Method.count()).from(UserProfile.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserProfile model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(UserProfile_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final UserProfile newInstance() {
    return new UserProfile();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return UserProfile_Table.getProperty(name);
  }
}
