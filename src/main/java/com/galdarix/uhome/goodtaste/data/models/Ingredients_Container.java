/*
 * Adapts the `Ingredients` table for ModelContainer values instead of Ingredients objects. A
 * ModelContainer is a key-value holder keyed by Ingredients field names. The constructor registers
 * each key with its Java type in columnMap. The binding methods read those keys and write the same
 * six columns in the same order as Ingredients_Adapter, and loadFromCursor fills the keys back
 * from a row. toModel turns a container into an Ingredients object, and toForeignKeyContainer goes
 * the other way for references, keeping only the id.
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

public final class Ingredients_Container extends ModelContainerAdapter<Ingredients> {
    public Ingredients_Container(b databaseHolder) {
        // Keys are field names, not column names. The reference is registered under
        // recipeDataForeignKeyContainer, while its column is
        // recipeDataForeignKeyContainer_recipeId.
        columnMap.put("id", String.class);
        columnMap.put("name", String.class);
        columnMap.put("tagName", String.class);
        columnMap.put("usage", String.class);
        columnMap.put("type", String.class);
        columnMap.put("recipeDataForeignKeyContainer", ForeignKeyContainer.class);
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
    public final void bindToInsertValues(ContentValues values, ModelContainer<Ingredients, ?> model) {
        // Each value is read as a string by its key. An absent or null entry becomes explicit SQL
        // NULL.
        String _id = model.getStringValue("id");
        if (_id != null) {
            values.put(Ingredients_Table.id.getCursorKey(), _id);
        } else {
            values.putNull(Ingredients_Table.id.getCursorKey());
        }

        String _name = model.getStringValue("name");
        if (_name != null) {
            values.put(Ingredients_Table.name.getCursorKey(), _name);
        } else {
            values.putNull(Ingredients_Table.name.getCursorKey());
        }

        String _tagName = model.getStringValue("tagName");
        if (_tagName != null) {
            values.put(Ingredients_Table.tagName.getCursorKey(), _tagName);
        } else {
            values.putNull(Ingredients_Table.tagName.getCursorKey());
        }

        String _usage = model.getStringValue("usage");
        if (_usage != null) {
            values.put(Ingredients_Table.usage.getCursorKey(), _usage);
        } else {
            values.putNull(Ingredients_Table.usage.getCursorKey());
        }

        String _type = model.getStringValue("type");
        if (_type != null) {
            values.put(Ingredients_Table.type.getCursorKey(), _type);
        } else {
            values.putNull(Ingredients_Table.type.getCursorKey());
        }

        // The stored reference value is obtained as a RecipeData container. If that yields null,
        // or the container has no recipeId, the foreign key column is set to NULL.
        ModelContainer _recipeDataForeignKeyContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
        if (_recipeDataForeignKeyContainer != null) {
            String _recipeId = _recipeDataForeignKeyContainer.getStringValue("recipeId");
            if (_recipeId != null) {
                values.put(Ingredients_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey(), _recipeId);
            } else {
                values.putNull(Ingredients_Table.recipeDataForeignKeyContainer_recipeId.getCursorKey());
            }
        } else {
            values.putNull("`recipeDataForeignKeyContainer_recipeId`");
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<Ingredients, ?> model) {
        // This is the same as the insert binding, because the text id is supplied by the caller
        // rather than generated.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(d statement, ModelContainer<Ingredients, ?> model, int start) {
        // Positions start+1 to start+6 must keep the order id, name, tagName, usage, type, recipe
        // id, which is the order of the INSERT queries in Ingredients_Adapter.
        String _id = model.getStringValue("id");
        if (_id != null) {
            statement.bindString(start + 1, _id);
        } else {
            statement.bindNull(start + 1);
        }

        String _name = model.getStringValue("name");
        if (_name != null) {
            statement.bindString(start + 2, _name);
        } else {
            statement.bindNull(start + 2);
        }

        String _tagName = model.getStringValue("tagName");
        if (_tagName != null) {
            statement.bindString(start + 3, _tagName);
        } else {
            statement.bindNull(start + 3);
        }

        String _usage = model.getStringValue("usage");
        if (_usage != null) {
            statement.bindString(start + 4, _usage);
        } else {
            statement.bindNull(start + 4);
        }

        String _type = model.getStringValue("type");
        if (_type != null) {
            statement.bindString(start + 5, _type);
        } else {
            statement.bindNull(start + 5);
        }

        // The reference is handled as in the ContentValues path: position start+6 gets the
        // recipeId, or NULL when either the container or its recipeId is absent.
        ModelContainer _recipeDataForeignKeyContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
        if (_recipeDataForeignKeyContainer != null) {
            String _recipeId = _recipeDataForeignKeyContainer.getStringValue("recipeId");
            if (_recipeId != null) {
                statement.bindString(start + 6, _recipeId);
            } else {
                statement.bindNull(start + 6);
            }
        } else {
            statement.bindNull(start + 6);
        }
    }

    @Override
    public final void bindToStatement(d statement, ModelContainer<Ingredients, ?> model) {
        // Start 0 maps the six values to ? positions 1 to 6.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(ModelContainer<Ingredients, ?> model, e wrapper) {
        return new Select(Method.count()).from(Ingredients.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<Ingredients, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The condition is built from the container's id entry, so if getStringValue returns null
        // the condition compares against a null id.
        clause.and(Ingredients_Table.id.eq(model.getStringValue("id")));
        return clause;
    }

    @Override
    public final Ingredients toModel(ModelContainer<Ingredients, ?> model) {
        // Each key is copied through its setter as whatever getStringValue returns for it.
        Ingredients ingredients = new Ingredients();
        ingredients.setId(model.getStringValue("id"));
        ingredients.setName(model.getStringValue("name"));
        ingredients.setTagName(model.getStringValue("tagName"));
        ingredients.setUsage(model.getStringValue("usage"));
        ingredients.setType(model.getStringValue("type"));

        // The reference is carried over by wrapping the nested container in a new
        // ForeignKeyContainer. With no reference, the field is left unset.
        BaseModelContainer _recipeDataForeignKeyContainer = model.getInstance(model.getValue("recipeDataForeignKeyContainer"), RecipeData.class);
        if (_recipeDataForeignKeyContainer != null) {
            ingredients.recipeDataForeignKeyContainer = new ForeignKeyContainer<>(_recipeDataForeignKeyContainer);
        }
        return ingredients;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<Ingredients, ?> model) {
        // Unlike Ingredients_Adapter, a missing or NULL column calls putDefault for the key
        // instead of storing a cursor value.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.put("id", cursor.getString(index_id));
        } else {
            model.putDefault("id");
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.put("name", cursor.getString(index_name));
        } else {
            model.putDefault("name");
        }
        int index_tagName = cursor.getColumnIndex("tagName");
        if (index_tagName != -1 && !cursor.isNull(index_tagName)) {
            model.put("tagName", cursor.getString(index_tagName));
        } else {
            model.putDefault("tagName");
        }
        int index_usage = cursor.getColumnIndex("usage");
        if (index_usage != -1 && !cursor.isNull(index_usage)) {
            model.put("usage", cursor.getString(index_usage));
        } else {
            model.putDefault("usage");
        }
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            model.put("type", cursor.getString(index_type));
        } else {
            model.putDefault("type");
        }

        int index_recipeDataForeignKeyContainer_recipeId = cursor.getColumnIndex("recipeDataForeignKeyContainer_recipeId");
        // A present recipe id is wrapped in a RecipeData ForeignKeyContainer holding only the
        // recipeId entry, then stored under the field key. Otherwise that key also gets
        // putDefault.
        if (index_recipeDataForeignKeyContainer_recipeId != -1 && !cursor.isNull(index_recipeDataForeignKeyContainer_recipeId)) {
            ForeignKeyContainer _foreignKeycontainer_recipeDataForeignKeyContainer = new ForeignKeyContainer<>(RecipeData.class);
            _foreignKeycontainer_recipeDataForeignKeyContainer.put("recipeId", cursor.getString(index_recipeDataForeignKeyContainer_recipeId));
            model.put("recipeDataForeignKeyContainer", _foreignKeycontainer_recipeDataForeignKeyContainer);
        } else {
            model.putDefault("recipeDataForeignKeyContainer");
        }
    }

    @Override
    public final ForeignKeyContainer<Ingredients> toForeignKeyContainer(Ingredients model) {
        // Only the id entry is set, which is enough to address the row because id is the primary
        // key.
        ForeignKeyContainer<Ingredients> foreignKeyContainer =
        new ForeignKeyContainer<>(Ingredients.class);
        foreignKeyContainer.put(Ingredients_Table.id, model.getId());
        return foreignKeyContainer;
    }
}
