/*
 * Maps RecipeData objects to and from the `RecipeData` SQLite table for the DBFlow ORM. It binds
 * 24 fields either to ContentValues or to a prepared statement in a fixed column order, reads them
 * back from a Cursor by column name, and supplies the CREATE and INSERT SQL. Rows are keyed by
 * recipeId alone, and both exists and getPrimaryConditionClause rely on that. Every text field
 * maps to a TEXT column with null stored as SQL NULL, while isPraise is stored as INTEGER 1 or 0.
 * The delete, save, insert and update overrides first handle the recipe's ingredient and step
 * lists, then pass the recipe itself to the base class.
 */
package com.galdarix.uhome.goodtaste.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b;
import com.raizlabs.android.dbflow.runtime.transaction.process.DeleteModelListTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.UpdateModelListTransaction;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.d;
import com.raizlabs.android.dbflow.structure.database.e;

/**
 * Column order is shared by bindToInsertStatement and the two INSERT queries, so adding or moving
 * a field means editing each of them, plus bindToInsertValues, loadFromCursor and the CREATE
 * query.
 */
public final class RecipeData_Adapter extends ModelAdapter<RecipeData> {
    public RecipeData_Adapter(b databaseDefinition) {
    }

    @Override
    public final Class<RecipeData> getModelClass() {
        // Ties this adapter to RecipeData, the type whose getters and setters every binding and
        // loading method below calls.
        return RecipeData.class;
    }

    @Override
    public final String getTableName() {
        // The name is backtick-quoted, the same quoting used for the table and its columns in the
        // SQL strings below.
        return "`RecipeData`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Delegates to RecipeData_Table, whose property objects also supply, through getCursorKey,
        // the ContentValues keys used in bindToInsertValues.
        return RecipeData_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, RecipeData model) {

        // A null field is written with putNull rather than skipped, so the key is always present.
        // When these values are used to write an existing row, the column is cleared rather than
        // keeping its old value.
        if (model.getId() != null) {
            contentValues.put(RecipeData_Table.id.getCursorKey(), model.getId());
        } else {
            contentValues.putNull(RecipeData_Table.id.getCursorKey());
        }

        // recipeId is the table's PRIMARY KEY, yet a null value is still put as NULL here with no
        // check, like any other field.
        if (model.getRecipeId() != null) {
            contentValues.put(RecipeData_Table.recipeId.getCursorKey(), model.getRecipeId());
        } else {
            contentValues.putNull(RecipeData_Table.recipeId.getCursorKey());
        }

        if (model.getUid() != null) {
            contentValues.put(RecipeData_Table.uid.getCursorKey(), model.getUid());
        } else {
            contentValues.putNull(RecipeData_Table.uid.getCursorKey());
        }

        if (model.getTitle() != null) {
            contentValues.put(RecipeData_Table.title.getCursorKey(), model.getTitle());
        } else {
            contentValues.putNull(RecipeData_Table.title.getCursorKey());
        }

        if (model.getLevel() != null) {
            contentValues.put(RecipeData_Table.level.getCursorKey(), model.getLevel());
        } else {
            contentValues.putNull(RecipeData_Table.level.getCursorKey());
        }

        if (model.getDuring() != null) {
            contentValues.put(RecipeData_Table.during.getCursorKey(), model.getDuring());
        } else {
            contentValues.putNull(RecipeData_Table.during.getCursorKey());
        }

        if (model.getCuisine() != null) {
            contentValues.put(RecipeData_Table.cuisine.getCursorKey(), model.getCuisine());
        } else {
            contentValues.putNull(RecipeData_Table.cuisine.getCursorKey());
        }

        if (model.getTips() != null) {
            contentValues.put(RecipeData_Table.tips.getCursorKey(), model.getTips());
        } else {
            contentValues.putNull(RecipeData_Table.tips.getCursorKey());
        }

        if (model.getPath() != null) {
            contentValues.put(RecipeData_Table.path.getCursorKey(), model.getPath());
        } else {
            contentValues.putNull(RecipeData_Table.path.getCursorKey());
        }

        if (model.getPicName() != null) {
            contentValues.put(RecipeData_Table.picName.getCursorKey(), model.getPicName());
        } else {
            contentValues.putNull(RecipeData_Table.picName.getCursorKey());
        }

        if (model.getPic() != null) {
            contentValues.put(RecipeData_Table.pic.getCursorKey(), model.getPic());
        } else {
            contentValues.putNull(RecipeData_Table.pic.getCursorKey());
        }

        if (model.getSubject() != null) {
            contentValues.put(RecipeData_Table.subject.getCursorKey(), model.getSubject());
        } else {
            contentValues.putNull(RecipeData_Table.subject.getCursorKey());
        }

        if (model.getMessage() != null) {
            contentValues.put(RecipeData_Table.message.getCursorKey(), model.getMessage());
        } else {
            contentValues.putNull(RecipeData_Table.message.getCursorKey());
        }

        if (model.getTechnics() != null) {
            contentValues.put(RecipeData_Table.technics.getCursorKey(), model.getTechnics());
        } else {
            contentValues.putNull(RecipeData_Table.technics.getCursorKey());
        }

        if (model.getCookers() != null) {
            contentValues.put(RecipeData_Table.cookers.getCursorKey(), model.getCookers());
        } else {
            contentValues.putNull(RecipeData_Table.cookers.getCursorKey());
        }

        if (model.getMainIngredient() != null) {
            contentValues.put(RecipeData_Table.mainIngredient.getCursorKey(), model.getMainIngredient());
        } else {
            contentValues.putNull(RecipeData_Table.mainIngredient.getCursorKey());
        }

        if (model.getSupportNumber() != null) {
            contentValues.put(RecipeData_Table.supportNumber.getCursorKey(), model.getSupportNumber());
        } else {
            contentValues.putNull(RecipeData_Table.supportNumber.getCursorKey());
        }

        if (model.getFavoriteNumber() != null) {
            contentValues.put(RecipeData_Table.favoriteNumber.getCursorKey(), model.getFavoriteNumber());
        } else {
            contentValues.putNull(RecipeData_Table.favoriteNumber.getCursorKey());
        }

        if (model.getReplyNumber() != null) {
            contentValues.put(RecipeData_Table.replyNumber.getCursorKey(), model.getReplyNumber());
        } else {
            contentValues.putNull(RecipeData_Table.replyNumber.getCursorKey());
        }

        if (model.getShareNumber() != null) {
            contentValues.put(RecipeData_Table.shareNumber.getCursorKey(), model.getShareNumber());
        } else {
            contentValues.putNull(RecipeData_Table.shareNumber.getCursorKey());
        }

        if (model.getClickCount() != null) {
            contentValues.put(RecipeData_Table.clickCount.getCursorKey(), model.getClickCount());
        } else {
            contentValues.putNull(RecipeData_Table.clickCount.getCursorKey());
        }

        if (model.getRecomNumber() != null) {
            contentValues.put(RecipeData_Table.recomNumber.getCursorKey(), model.getRecomNumber());
        } else {
            contentValues.putNull(RecipeData_Table.recomNumber.getCursorKey());
        }

        if (model.getUpdateTime() != null) {
            contentValues.put(RecipeData_Table.updateTime.getCursorKey(), model.getUpdateTime());
        } else {
            contentValues.putNull(RecipeData_Table.updateTime.getCursorKey());
        }

        // isPraise has no null branch. True is stored as 1 and false as 0, which is the form
        // loadFromCursor decodes with its == 1 test.
        contentValues.put(RecipeData_Table.isPraise.getCursorKey(), model.getIsPraise() ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, RecipeData model) {
        // The update values are the insert values, so they also carry the recipeId key column
        // along with all 24 fields.
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(d statement, RecipeData model, int start) {

        // Parameter indexes are 1-based and offset by start. With start 0, id binds to 1 and
        // isPraise to 24, the same positions as the 24 placeholders of getInsertStatementQuery.
        // Counts such as supportNumber are bound as strings because every column except isPraise
        // is TEXT.
        if (model.getId() != null) {
            statement.bindString(start + 1, model.getId());
        } else {
            statement.bindNull(start + 1);
        }

        if (model.getRecipeId() != null) {
            statement.bindString(start + 2, model.getRecipeId());
        } else {
            statement.bindNull(start + 2);
        }

        if (model.getUid() != null) {
            statement.bindString(start + 3, model.getUid());
        } else {
            statement.bindNull(start + 3);
        }

        if (model.getTitle() != null) {
            statement.bindString(start + 4, model.getTitle());
        } else {
            statement.bindNull(start + 4);
        }

        if (model.getLevel() != null) {
            statement.bindString(start + 5, model.getLevel());
        } else {
            statement.bindNull(start + 5);
        }

        if (model.getDuring() != null) {
            statement.bindString(start + 6, model.getDuring());
        } else {
            statement.bindNull(start + 6);
        }

        if (model.getCuisine() != null) {
            statement.bindString(start + 7, model.getCuisine());
        } else {
            statement.bindNull(start + 7);
        }

        if (model.getTips() != null) {
            statement.bindString(start + 8, model.getTips());
        } else {
            statement.bindNull(start + 8);
        }

        if (model.getPath() != null) {
            statement.bindString(start + 9, model.getPath());
        } else {
            statement.bindNull(start + 9);
        }

        if (model.getPicName() != null) {
            statement.bindString(start + 10, model.getPicName());
        } else {
            statement.bindNull(start + 10);
        }

        if (model.getPic() != null) {
            statement.bindString(start + 11, model.getPic());
        } else {
            statement.bindNull(start + 11);
        }

        if (model.getSubject() != null) {
            statement.bindString(start + 12, model.getSubject());
        } else {
            statement.bindNull(start + 12);
        }

        if (model.getMessage() != null) {
            statement.bindString(start + 13, model.getMessage());
        } else {
            statement.bindNull(start + 13);
        }

        if (model.getTechnics() != null) {
            statement.bindString(start + 14, model.getTechnics());
        } else {
            statement.bindNull(start + 14);
        }

        if (model.getCookers() != null) {
            statement.bindString(start + 15, model.getCookers());
        } else {
            statement.bindNull(start + 15);
        }

        if (model.getMainIngredient() != null) {
            statement.bindString(start + 16, model.getMainIngredient());
        } else {
            statement.bindNull(start + 16);
        }

        if (model.getSupportNumber() != null) {
            statement.bindString(start + 17, model.getSupportNumber());
        } else {
            statement.bindNull(start + 17);
        }

        if (model.getFavoriteNumber() != null) {
            statement.bindString(start + 18, model.getFavoriteNumber());
        } else {
            statement.bindNull(start + 18);
        }

        if (model.getReplyNumber() != null) {
            statement.bindString(start + 19, model.getReplyNumber());
        } else {
            statement.bindNull(start + 19);
        }

        if (model.getShareNumber() != null) {
            statement.bindString(start + 20, model.getShareNumber());
        } else {
            statement.bindNull(start + 20);
        }

        if (model.getClickCount() != null) {
            statement.bindString(start + 21, model.getClickCount());
        } else {
            statement.bindNull(start + 21);
        }

        if (model.getRecomNumber() != null) {
            statement.bindString(start + 22, model.getRecomNumber());
        } else {
            statement.bindNull(start + 22);
        }

        if (model.getUpdateTime() != null) {
            statement.bindString(start + 23, model.getUpdateTime());
        } else {
            statement.bindNull(start + 23);
        }

        // Uses bindLong to fill the INTEGER isPraise column. With start 0 this is placeholder 24,
        // the last one in the INSERT query.
        statement.bindLong(start + 24, model.getIsPraise() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(d statement, RecipeData model) {
        // An offset of 0 makes the bound positions run from 1 to 24, which lines them up directly
        // with the placeholders of the INSERT query.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Lists the 24 columns in the same order as the start + 1 to start + 24 bindings.
        // Reordering this list without reordering those binds would put values into the wrong
        // columns with no error, since almost every column is TEXT.
        return "INSERT INTO `RecipeData`(`id`,`recipeId`,`uid`,`title`,`level`,`during`,`cuisine`,`tips`,`path`,`picName`,`pic`,`subject`,`message`,`technics`,`cookers`,`mainIngredient`,`supportNumber`,`favoriteNumber`,`replyNumber`,`shareNumber`,`clickCount`,`recomNumber`,`updateTime`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as getInsertStatementQuery, so both kinds of statement accept exactly the same
        // bindings from bindToInsertStatement.
        return "INSERT INTO `RecipeData`(`id`,`recipeId`,`uid`,`title`,`level`,`during`,`cuisine`,`tips`,`path`,`picName`,`pic`,`subject`,`message`,`technics`,`cookers`,`mainIngredient`,`supportNumber`,`favoriteNumber`,`replyNumber`,`shareNumber`,`clickCount`,`recomNumber`,`updateTime`,`isPraise`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // raising an error. The primary key is recipeId, not id, so two recipes with the same id
        // but different recipeId values are separate rows. isPraise is the only INTEGER column.
        return "CREATE TABLE IF NOT EXISTS `RecipeData`(`id` TEXT,`recipeId` TEXT,`uid` TEXT,`title` TEXT,`level` TEXT,`during` TEXT,`cuisine` TEXT,`tips` TEXT,`path` TEXT,`picName` TEXT,`pic` TEXT,`subject` TEXT,`message` TEXT,`technics` TEXT,`cookers` TEXT,`mainIngredient` TEXT,`supportNumber` TEXT,`favoriteNumber` TEXT,`replyNumber` TEXT,`shareNumber` TEXT,`clickCount` TEXT,`recomNumber` TEXT,`updateTime` TEXT,`isPraise` INTEGER, PRIMARY KEY(`recipeId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, RecipeData model) {
        // Columns are found by their bare names, so a cursor holding fewer columns, or the same
        // columns in another order, still loads. getColumnIndex returns -1 for an absent column,
        // and that case, like SQL NULL, sets the field to null. A model filled earlier therefore
        // never keeps an old value.
        int index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.setId(cursor.getString(index));
        } else {
            model.setId(null);
        }
        // The key column is read like any other. A row whose recipeId is NULL loads with a null
        // recipeId and raises no error here.
        index = cursor.getColumnIndex("recipeId");
        if (index != -1 && !cursor.isNull(index)) {
            model.setRecipeId(cursor.getString(index));
        } else {
            model.setRecipeId(null);
        }
        index = cursor.getColumnIndex("uid");
        if (index != -1 && !cursor.isNull(index)) {
            model.setUid(cursor.getString(index));
        } else {
            model.setUid(null);
        }
        index = cursor.getColumnIndex("title");
        if (index != -1 && !cursor.isNull(index)) {
            model.setTitle(cursor.getString(index));
        } else {
            model.setTitle(null);
        }
        index = cursor.getColumnIndex("level");
        if (index != -1 && !cursor.isNull(index)) {
            model.setLevel(cursor.getString(index));
        } else {
            model.setLevel(null);
        }
        index = cursor.getColumnIndex("during");
        if (index != -1 && !cursor.isNull(index)) {
            model.setDuring(cursor.getString(index));
        } else {
            model.setDuring(null);
        }
        index = cursor.getColumnIndex("cuisine");
        if (index != -1 && !cursor.isNull(index)) {
            model.setCuisine(cursor.getString(index));
        } else {
            model.setCuisine(null);
        }
        index = cursor.getColumnIndex("tips");
        if (index != -1 && !cursor.isNull(index)) {
            model.setTips(cursor.getString(index));
        } else {
            model.setTips(null);
        }
        index = cursor.getColumnIndex("path");
        if (index != -1 && !cursor.isNull(index)) {
            model.setPath(cursor.getString(index));
        } else {
            model.setPath(null);
        }
        index = cursor.getColumnIndex("picName");
        if (index != -1 && !cursor.isNull(index)) {
            model.setPicName(cursor.getString(index));
        } else {
            model.setPicName(null);
        }
        index = cursor.getColumnIndex("pic");
        if (index != -1 && !cursor.isNull(index)) {
            model.setPic(cursor.getString(index));
        } else {
            model.setPic(null);
        }
        index = cursor.getColumnIndex("subject");
        if (index != -1 && !cursor.isNull(index)) {
            model.setSubject(cursor.getString(index));
        } else {
            model.setSubject(null);
        }
        index = cursor.getColumnIndex("message");
        if (index != -1 && !cursor.isNull(index)) {
            model.setMessage(cursor.getString(index));
        } else {
            model.setMessage(null);
        }
        index = cursor.getColumnIndex("technics");
        if (index != -1 && !cursor.isNull(index)) {
            model.setTechnics(cursor.getString(index));
        } else {
            model.setTechnics(null);
        }
        index = cursor.getColumnIndex("cookers");
        if (index != -1 && !cursor.isNull(index)) {
            model.setCookers(cursor.getString(index));
        } else {
            model.setCookers(null);
        }
        index = cursor.getColumnIndex("mainIngredient");
        if (index != -1 && !cursor.isNull(index)) {
            model.setMainIngredient(cursor.getString(index));
        } else {
            model.setMainIngredient(null);
        }
        index = cursor.getColumnIndex("supportNumber");
        if (index != -1 && !cursor.isNull(index)) {
            model.setSupportNumber(cursor.getString(index));
        } else {
            model.setSupportNumber(null);
        }
        index = cursor.getColumnIndex("favoriteNumber");
        if (index != -1 && !cursor.isNull(index)) {
            model.setFavoriteNumber(cursor.getString(index));
        } else {
            model.setFavoriteNumber(null);
        }
        index = cursor.getColumnIndex("replyNumber");
        if (index != -1 && !cursor.isNull(index)) {
            model.setReplyNumber(cursor.getString(index));
        } else {
            model.setReplyNumber(null);
        }
        index = cursor.getColumnIndex("shareNumber");
        if (index != -1 && !cursor.isNull(index)) {
            model.setShareNumber(cursor.getString(index));
        } else {
            model.setShareNumber(null);
        }
        index = cursor.getColumnIndex("clickCount");
        if (index != -1 && !cursor.isNull(index)) {
            model.setClickCount(cursor.getString(index));
        } else {
            model.setClickCount(null);
        }
        index = cursor.getColumnIndex("recomNumber");
        if (index != -1 && !cursor.isNull(index)) {
            model.setRecomNumber(cursor.getString(index));
        } else {
            model.setRecomNumber(null);
        }
        index = cursor.getColumnIndex("updateTime");
        if (index != -1 && !cursor.isNull(index)) {
            model.setUpdateTime(cursor.getString(index));
        } else {
            model.setUpdateTime(null);
        }
        index = cursor.getColumnIndex("isPraise");
        if (index != -1 && !cursor.isNull(index)) {
            // Only a stored value of exactly 1 gives true. A stored 0 or 2 both give false, and an
            // absent or NULL column also falls to false through the else branch.
            model.setIsPraise(cursor.getInt(index) == 1);
        } else {
            model.setIsPraise(false);
        }
    }

    @Override
    public final boolean exists(RecipeData model, e wrapper) {
        // Counts the rows whose recipeId equals the model's and treats any count above zero as
        // existing. Other fields, including id, play no part in the check.
        return new Select(Method.count()).from(RecipeData.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(RecipeData model) {
        // The clause holds a single condition on recipeId, matching the PRIMARY KEY in
        // getCreationQuery. Any lookup by key that uses this clause therefore picks rows by that
        // value alone.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(RecipeData_Table.recipeId.eq(model.getRecipeId()));
        return clause;
    }

    @Override
    public final void delete(RecipeData model) {
        // Deletion runs children first: the ingredient rows, then the step rows, and the recipe
        // row last through super.delete.
        DeleteModelListTransaction<Ingredient> listTransaction = new DeleteModelListTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getIngredients()));
        listTransaction.onExecute();
        // The ingredients field is set to null directly once its rows are deleted, so the model no
        // longer holds the removed Ingredient objects.
        model.ingredients = null;
        DeleteModelListTransaction<Step> listTransaction1 = new DeleteModelListTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getSteps()));
        listTransaction1.onExecute();
        // steps is cleared the same way, and both fields are nulled before the recipe row itself
        // is deleted.
        model.steps = null;
        // If either child transaction throws, this call is never reached and the recipe row stays
        // in the table.
        super.delete(model);
    }

    @Override
    public final void save(RecipeData model) {
        // Children are saved before the parent: ingredients first, then steps, then the recipe
        // through super.save. Unlike delete, the lists are left in place on the model.
        SaveModelTransaction<Ingredient> listTransaction = new SaveModelTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getIngredients()));
        listTransaction.onExecute();
        SaveModelTransaction<Step> listTransaction1 = new SaveModelTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getSteps()));
        listTransaction1.onExecute();
        // An exception from either child save stops the method before this line, so the recipe row
        // is not written.
        super.save(model);
    }

    @Override
    public final void insert(RecipeData model) {
        // Follows the same order as save, but the children go through InsertModelTransaction, so
        // they are inserted rather than saved.
        InsertModelTransaction<Ingredient> listTransaction = new InsertModelTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getIngredients()));
        listTransaction.onExecute();
        InsertModelTransaction<Step> listTransaction1 = new InsertModelTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getSteps()));
        listTransaction1.onExecute();
        // The recipe row is inserted only after both child lists have been processed.
        super.insert(model);
    }

    @Override
    public final void update(RecipeData model) {
        // Child rows are updated with UpdateModelListTransaction, ingredients then steps, before
        // super.update writes the recipe row.
        UpdateModelListTransaction<Ingredient> listTransaction = new UpdateModelListTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getIngredients()));
        listTransaction.onExecute();
        UpdateModelListTransaction<Step> listTransaction1 = new UpdateModelListTransaction<>(com.raizlabs.android.dbflow.runtime.transaction.process.e.a(model.getSteps()));
        listTransaction1.onExecute();
        super.update(model);
    }

    @Override
    public final RecipeData newInstance() {
        // Returns a blank instance. loadFromCursor can fill it completely, since that method sets
        // every one of the 24 fields whether or not the column is present.
        return new RecipeData();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Looks up a column's property by name in RecipeData_Table. The known names are the 24
        // columns listed in getCreationQuery.
        return RecipeData_Table.getProperty(columnName);
    }
}
