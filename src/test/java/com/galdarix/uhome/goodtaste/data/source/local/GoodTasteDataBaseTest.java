/*
 * Builds an on-disk database one version behind GoodTasteDataBase.VERSION, with a hand-made
 * ShowMessage table and one row, then initialises DBFlow as the application does. It checks that
 * the upgrade dropped the old data and that the new ShowMessage schema accepts a loginUserId. It
 * also checks that the database holds exactly one table per model adapter.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodTasteDataBaseTest {

    @Test
    public void upgradeFromAnOlderVersionRecreatesEveryTable() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting first makes sure the hand-built file, and not an existing database, is what
        // DBFlow opens.
        context.deleteDatabase(GoodTasteDataBase.NAME);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(GoodTasteDataBase.NAME), null);
        old.execSQL("CREATE TABLE `ShowMessage`(`id` TEXT PRIMARY KEY, `msg` TEXT)");
        old.execSQL("INSERT INTO `ShowMessage` VALUES ('m1', 'old')");
        // Being one version behind makes DBFlow take its upgrade path on open, instead of creating
        // the tables from nothing.
        old.setVersion(GoodTasteDataBase.VERSION - 1);
        old.close();

        // As the application does at start.
        FlowManager.init(new GoodTasteDataBase_Database(context));

        // The old row is gone, so the table was recreated rather than carried over.
        assertEquals(0, c.a().from(ShowMessage.class).count());
        ShowMessage message = new ShowMessage();
        message.setId("m2");
        message.setLoginUserId("u1");
        message.save();
        assertEquals("u1", c.a().from(ShowMessage.class).querySingle().getLoginUserId());
        // Counts user tables, leaving out SQLite's internal ones and android_metadata, so the
        // count can be compared with the number of model adapters.
        Cursor tables = FlowManager.a(GoodTasteDataBase.NAME).getWritableDatabase()
                .getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'", null);
        assertEquals(FlowManager.a(GoodTasteDataBase.NAME).getModelAdapters().size(), tables.getCount());
        tables.close();
        assertTrue(message.exists());
    }
}
