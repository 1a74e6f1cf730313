/*
 * Declares the DBFlow database by name and version and attaches one migration that rebuilds every
 * registered table, discarding cached rows.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.e;

import java.util.List;

@Database(name = GoodTasteDataBase.NAME, version = GoodTasteDataBase.VERSION )
public class GoodTasteDataBase {

    public static final String NAME = "good_taste_db";

    /**
     * The migration below is keyed to this same constant, so it runs on an upgrade to whichever
     * value VERSION holds.
     */
    public static final int VERSION = 10;

    /**
     * Drops and recreates every table of the database.
     */
    @Migration(version = GoodTasteDataBase.VERSION, database = GoodTasteDataBase.class)
    public static class UpgradeMigration extends BaseMigration {

        @Override
        public void migrate(e database) {

            List<ModelAdapter> modelAdapters = FlowManager.a(GoodTasteDataBase.NAME).getModelAdapters();

            for (ModelAdapter modelAdapter : modelAdapters) {

                // Dropping before running the creation query lets each table come back with the
                // current model's columns instead of keeping its old layout.
                database.execSQL("DROP TABLE IF EXISTS " + modelAdapter.getTableName());

                database.execSQL(modelAdapter.getCreationQuery());
            }
        }
    }
}
