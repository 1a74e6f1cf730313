/*
 * Maps Ingredients objects to and from the `Ingredients` table. Its six text columns are a
 * caller-supplied id primary key, name, tagName, usage, type and a recipe id that references
 * RecipeData. The model holds the reference as a ForeignKeyContainer. Writes read that container's
 * recipeId entry, and reads rebuild a container holding only that id, so no RecipeData row is
 * loaded here. Because the id is not generated, the insert and full-row bindings are identical,
 * and both INSERT queries list all six columns in one order. exists and getPrimaryConditionClause
 * match rows by id alone.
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

public final class Ingredients_Adapter extends ModelAdapter<Ingredients> {
    public Ingredients_Adapter(b databaseHolder) {

    }

    @Override
    public final Class<Ingredients> getModelClass() {
        return Ingredients.class;
    }

    @Override
    public final String getTableName() {
        return "`Ingredients`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Ingredients_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Ingredients model) {
        // Every column, including the text primary key, goes into the values. Null fields are
        // written as explicit SQL NULL instead of being left out.
        if (model.getId() != null) {
            values.put(Ingredients_Table.id.getCursorKey(), model.getId());
        } else {
            values.putNull(Ingredients_Table.id.getCursorKey());
        }

        if (model.getName() != null) {
            values.put(Ingredients_Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(Ingredients_Table.name.getCursorKey());
        }

        if (model.getTagName() != null) {
            values.put(Ingredients_Table.tagName.getCursorKey(), model.getTagName());
        } else {
            values.putNull(Ingredients_Table.tagName.getCursorKey());
        }

        if (model.getUsage() != null) {
            values.put(Ingredients_Table.usage.getCursorKey(), model.getUsage());
        } else {
            values.putNull(Ingredients_Table.usage.getCursorKey());
        }

        if (model.getType() != null) {
            values.put(Ingredients_Table.type.getCursorKey(), model.getType());
        } else {
            values.putNull(Ingredients_Table.type.getCursorKey());
        }


        // A missing container and a container without a recipeId both end as NULL in the foreign
        // key column. Otherwise only the key string is stored, not the RecipeData itself.
        if (model.recipeDataForeignKeyContainer != null) {
            if (model.recipeDataForeignKeyContainer.getStringValue("recipeId") != null) {
                values.put(Ingredients_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey(), model.recipeDataForeignKeyContainer.getStringValue("recipeId"));
            } else {
                values.putNull(Ingredients_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey());
            }
        } else {
            values.putNull("`recipeDataForeignKeyContainer_recipeId`");
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, Ingredients model) {
        // There is no generated column to add here, so the full binding is the same as the insert
        // binding.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(d statement, Ingredients model, int start) {
        // Positions start+1 through start+6 follow the column order of both INSERT queries, so a
        // change to one order needs the same change to the other.
        if (model.getId() != null) {
            statement.bindString(start + 1, model.getId());
        } else {
            statement.bindNull(start + 1);
        }

        if (model.getName() != null) {
            statement.bindString(start + 2, model.getName());
        } else {
            statement.bindNull(start + 2);
        }

        if (model.getTagName() != null) {
            statement.bindString(start + 3, model.getTagName());
        } else {
            statement.bindNull(start + 3);
        }

        if (model.getUsage() != null) {
            statement.bindString(start + 4, model.getUsage());
        } else {
            statement.bindNull(start + 4);
        }

        if (model.getType() != null) {
            statement.bindString(start + 5, model.getType());
        } else {
            statement.bindNull(start + 5);
        }


        // Both checks sit in one condition here, unlike the ContentValues path, but the result is
        // the same: NULL unless a recipeId string is present.
        if (model.recipeDataForeignKeyContainer != null && model.recipeDataForeignKeyContainer.getStringValue("recipeId") != null) {
            statement.bindString(start + 6, model.recipeDataForeignKeyContainer.getStringValue("recipeId"));
        } else {
            statement.bindNull(start + 6);
        }
    }

    @Override
    public final void bindToStatement(d statement, Ingredients model) {
        // Start 0 makes the six bindings occupy ? positions 1 to 6.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Ingredients`(`id`,`name`,`tagName`,`usage`,`type`,`recipeDataForeignKeyContainer_recipeId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Ingredients`(`id`,`name`,`tagName`,`usage`,`type`,`recipeDataForeignKeyContainer_recipeId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key is declared with NO ACTION on update and delete, so no cascading change
        // is applied to ingredient rows when the referenced recipe row changes.
        return "CREATE TABLE IF NOT EXISTS `Ingredients`(`id` TEXT,`name` TEXT,`tagName` TEXT,`usage` TEXT,`type` TEXT,`recipeDataForeignKeyContainer_recipeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`recipeDataForeignKeyContainer_recipeId`) REFERENCES " + FlowManager.a(RecipeData.class) + "(`recipeId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Ingredients model) {
        // A missing or NULL column sets the field to null, so reading into a reused model leaves
        // no stale text values.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getString(index_id));
        } else {
            model.setId(null);
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }
        int index_tagName = cursor.getColumnIndex("tagName");
        if (index_tagName != -1 && !cursor.isNull(index_tagName)) {
            model.setTagName(cursor.getString(index_tagName));
        } else {
            model.setTagName(null);
        }
        int index_usage = cursor.getColumnIndex("usage");
        if (index_usage != -1 && !cursor.isNull(index_usage)) {
            model.setUsage(cursor.getString(index_usage));
        } else {
            model.setUsage(null);
        }
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            model.setType(cursor.getString(index_type));
        } else {
            model.setType(null);
        }

        // When the column has a value, a new container holding just the recipeId is built. When
        // the column is missing or NULL, the field is not touched and keeps its previous content.
        int index_recipeDataForeignKeyContainer_recipeId = cursor.getColumnIndex("recipeDataForeignKeyContainer_recipeId");
        if (index_recipeDataForeignKeyContainer_recipeId != -1 && !cursor.isNull(index_recipeDataForeignKeyContainer_recipeId)) {
            model.recipeDataForeignKeyContainer = new ForeignKeyContainer<>(RecipeData.class);
            model.recipeDataForeignKeyContainer.put("recipeId", cursor.getString(index_recipeDataForeignKeyContainer_recipeId));
        }
    }

    @Override
    public final boolean exists(Ingredients model, e wrapper) {
        // There is no numeric id to pre-check as in HotKey_Adapter, so every call runs the COUNT
        // query on the id.
        return new Select(Method.count()).from(Ingredients.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Ingredients model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Ingredients_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Ingredients newInstance() {
        return new Ingredients();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return Ingredients_Table.getProperty(name);
    }
}
