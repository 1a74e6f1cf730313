/*
 * Maps TopCarouselInfo values held in a generic model container to and from the `TopCarouselInfo`
 * table, reading each field by its key name rather than through getters. Three text fields bind
 * directly. The userInfo and data relations are stored as the keys userInfo_userId and data_id,
 * and binding saves the related UserInfo or CarouselData first and then writes its key. Reading a
 * cursor row fills the container and runs one extra select per relation to pull the related row,
 * while toModel turns a filled container into a TopCarouselInfo object. Column keys and properties
 * come from TopCarouselInfo_Table.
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

/**
 * Works on ModelContainer wrappers instead of TopCarouselInfo instances, so every value is looked
 * up by the same string keys that the constructor registers.
 */
public final class TopCarouselInfo_Container extends ModelContainerAdapter<TopCarouselInfo> {
        /**
         * Registers the value type for each container key; userInfo and data are recorded as their
         * model classes rather than String, because the container holds the related object under
         * those keys.
         */
        public TopCarouselInfo_Container(b databaseDefinition) {
            columnMap.put("subscribeStatus", String.class);
            columnMap.put("id", String.class);
            columnMap.put("updateTime", String.class);
            columnMap.put("userInfo", UserInfo.class);
            columnMap.put("data", CarouselData.class);
        }

        @Override
        public final Class<TopCarouselInfo> getModelClass() {
            return TopCarouselInfo.class;
        }

        @Override
        public final String getTableName() {
            return "`TopCarouselInfo`";
        }

        @Override
        public final void bindToInsertValues(ContentValues contentValues, ModelContainer<TopCarouselInfo, ?> modelContainer) {
            String retVal;
            retVal = modelContainer.getStringValue("subscribeStatus");
            if (retVal != null) {
                contentValues.put(TopCarouselInfo_Table.subscribeStatus.getCursorKey(), retVal);
            } else {
                contentValues.putNull(TopCarouselInfo_Table.subscribeStatus.getCursorKey());
            }

            retVal = modelContainer.getStringValue("id");
            if (retVal != null) {
                contentValues.put(TopCarouselInfo_Table.id.getCursorKey(), retVal);
            } else {
                contentValues.putNull(TopCarouselInfo_Table.id.getCursorKey());
            }

            retVal = modelContainer.getStringValue("updateTime");
            if (retVal != null) {
                contentValues.put(TopCarouselInfo_Table.updateTime.getCursorKey(), retVal);
            } else {
                contentValues.putNull(TopCarouselInfo_Table.updateTime.getCursorKey());
            }

            // The stored userInfo object is wrapped by getInstance as a UserInfo container; if
            // that gives null, the foreign key column is set NULL. Otherwise the related row is
            // saved before its userId is read, so the referenced row is written as a side effect
            // of binding this one.
            Object model = modelContainer.getValue("userInfo");
            ModelContainer modelContainer2 = modelContainer.getInstance(model, UserInfo.class);
            if (modelContainer2 != null) {
                modelContainer2.save();
                retVal = modelContainer2.getStringValue("userId");
                if (retVal != null) {
                    contentValues.put(TopCarouselInfo_Table.userInfo_userId.getCursorKey(), retVal);
                } else {
                    contentValues.putNull(TopCarouselInfo_Table.userInfo_userId.getCursorKey());
                }
            } else {
                contentValues.putNull("`userInfo_userId`");
            }

            // Same pattern for data: the CarouselData is saved first and its id becomes data_id.
            Object model2 = modelContainer.getValue("data");
            ModelContainer modelContainer3 = modelContainer.getInstance(model2, CarouselData.class);
            if (modelContainer3 != null) {
                modelContainer3.save();
                retVal = modelContainer3.getStringValue("id");
                if (retVal != null) {
                    contentValues.put(TopCarouselInfo_Table.data_id.getCursorKey(), retVal);
                } else {
                    contentValues.putNull(TopCarouselInfo_Table.data_id.getCursorKey());
                }
            } else {
                contentValues.putNull("`data_id`");
            }

        }

        @Override
        public final void bindToContentValues(ContentValues contentValues, ModelContainer<TopCarouselInfo, ?> modelContainer) {
            bindToInsertValues(contentValues, modelContainer);

        }

        @Override
        public final void bindToInsertStatement(d databaseStatement, ModelContainer<TopCarouselInfo, ?> modelContainer, int start) {
            String retVal;
            retVal = modelContainer.getStringValue("subscribeStatus");
            if (retVal != null) {
                databaseStatement.bindString(start + 1, retVal);
            } else {
                databaseStatement.bindNull(start + 1);
            }

            retVal = modelContainer.getStringValue("id");
            if (retVal != null) {
                databaseStatement.bindString(start + 2, retVal);
            } else {
                databaseStatement.bindNull(start + 2);
            }

            retVal = modelContainer.getStringValue("updateTime");
            if (retVal != null) {
                databaseStatement.bindString(start + 3, retVal);
            } else {
                databaseStatement.bindNull(start + 3);
            }

            Object model = modelContainer.getValue("userInfo");
            ModelContainer modelContainer2 = modelContainer.getInstance(model, UserInfo.class);
            // As in the ContentValues path, the related row is saved before its key is bound, so
            // binding a statement also writes UserInfo and CarouselData rows.
            if (modelContainer2 != null) {
                modelContainer2.save();
                retVal = modelContainer2.getStringValue("userId");
                if (retVal != null) {
                    databaseStatement.bindString(start + 4, retVal);
                } else {
                    databaseStatement.bindNull(start + 4);
                }
            } else {
                databaseStatement.bindNull(start + 4);
            }

            Object model2 = modelContainer.getValue("data");
            ModelContainer modelContainer3 = modelContainer.getInstance(model2, CarouselData.class);
            if (modelContainer3 != null) {
                modelContainer3.save();
                retVal = modelContainer3.getStringValue("id");
                if (retVal != null) {
                    databaseStatement.bindString(start + 5, retVal);
                } else {
                    databaseStatement.bindNull(start + 5);
                }
            } else {
                databaseStatement.bindNull(start + 5);
            }

        }

        @Override
        public final void bindToStatement(d databaseStatement, ModelContainer<TopCarouselInfo, ?> modelContainer) {
            bindToInsertStatement(databaseStatement, modelContainer, 0);

        }

        @Override
        public final boolean exists(ModelContainer<TopCarouselInfo, ?> modelContainer, e databaseWrapper) {
            return new Select(Method.count()).from(TopCarouselInfo.class).where(getPrimaryConditionClause(modelContainer)).count(databaseWrapper) > 0;
        }

        @Override
        public final ConditionGroup getPrimaryConditionClause(ModelContainer<TopCarouselInfo, ?> modelContainer) {
            ConditionGroup conditionGroup = ConditionGroup.clause();
            conditionGroup.and(TopCarouselInfo_Table.id.eq(modelContainer.getStringValue("id")));
            return conditionGroup;
        }

        @Override
        public final TopCarouselInfo toModel(ModelContainer<TopCarouselInfo, ?> modelContainer) {
            TopCarouselInfo modelContainerModel = new TopCarouselInfo();
            String retVal;
            retVal = modelContainer.getStringValue("subscribeStatus");
            modelContainerModel.setSubscribeStatus(retVal);
            retVal = modelContainer.getStringValue("id");
            modelContainerModel.setId(retVal);
            retVal = modelContainer.getStringValue("updateTime");
            modelContainerModel.setUpdateTime(retVal);
            Object object2 = modelContainer.getValue("userInfo");
            BaseModelContainer baseModelContainer2 = modelContainer.getInstance(object2, UserInfo.class);
            if (baseModelContainer2 != null) {
                // The nested container is turned into a UserInfo object by calling toModel on what
                // FlowManager.h returns for UserInfo.class.
                UserInfo newModel = (UserInfo) FlowManager.h(UserInfo.class).toModel(baseModelContainer2);
                modelContainerModel.setUserInfo(newModel);
            }
            object2 = modelContainer.getValue("data");
            baseModelContainer2 = modelContainer.getInstance(object2, CarouselData.class);
            if (baseModelContainer2 != null) {
                CarouselData newModel = (CarouselData) FlowManager.h(CarouselData.class).toModel(baseModelContainer2);
                modelContainerModel.setData(newModel);
            }
            return modelContainerModel;
        }

        @Override
        public final void loadFromCursor(Cursor cursor, ModelContainer<TopCarouselInfo, ?> modelContainer) {
            String retVal;
            int index = cursor.getColumnIndex("subscribeStatus");
            if (index != -1 && !cursor.isNull(index)) {
                retVal = cursor.getString(index);
                modelContainer.put("subscribeStatus", retVal);
            } else {
                modelContainer.putDefault("subscribeStatus");
            }
            index = cursor.getColumnIndex("id");
            if (index != -1 && !cursor.isNull(index)) {
                retVal = cursor.getString(index);
                modelContainer.put("id", retVal);
            } else {
                modelContainer.putDefault("id");
            }
            index = cursor.getColumnIndex("updateTime");
            if (index != -1 && !cursor.isNull(index)) {
                retVal = cursor.getString(index);
                modelContainer.put("updateTime", retVal);
            } else {
                modelContainer.putDefault("updateTime");
            }
            // A stored userInfo_userId triggers a separate select on UserInfo by userId, run into
            // a new container instance, and that container's data is stored under the userInfo
            // key. Each loaded row can therefore cost two extra queries, one per relation.
            index = cursor.getColumnIndex("userInfo_userId");
            if (index != -1 && !cursor.isNull(index)) {
                retVal = cursor.getString(index);
                BaseModelContainer relationshipcontainer =
                        (BaseModelContainer) new Select().from(UserInfo.class).where()
                                .and(UserInfo_Table.userId.eq(retVal))
                                .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), UserInfo.class));
                modelContainer.put("userInfo", relationshipcontainer.getData());
            } else {
                modelContainer.putDefault("userInfo");
            }
            // Same lookup for data, matching CarouselData by its id column.
            index = cursor.getColumnIndex("data_id");
            if (index != -1 && !cursor.isNull(index)) {
                retVal = cursor.getString(index);
                BaseModelContainer relationshipcontainer =
                        (BaseModelContainer) new Select().from(CarouselData.class).where()
                                .and(CarouselData_Table.id.eq(retVal))
                                .queryModelContainer(modelContainer.getInstance(modelContainer.newDataInstance(), CarouselData.class));
                modelContainer.put("data", relationshipcontainer.getData());
            } else {
                modelContainer.putDefault("data");
            }

        }

        @Override
        public final ForeignKeyContainer<TopCarouselInfo> toForeignKeyContainer(TopCarouselInfo model) {
            ForeignKeyContainer<TopCarouselInfo> foreignKeyContainer =
                    new ForeignKeyContainer<TopCarouselInfo>(TopCarouselInfo.class);
            foreignKeyContainer.put(TopCarouselInfo_Table.id, model.getId());
            return foreignKeyContainer;
        }
    }
