// Stand-in for DBFlow 3's DatabaseDefinition, under the obfuscated name the code uses: one
// database, its tables' adapters and its migrations, over android.database.sqlite. A subclass
// (what DBFlow's processor would generate) registers them; FlowManager.init opens it. Creation
// runs every adapter's creation query; an upgrade runs the migrations of each newer version.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class b {

    final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    final Map<Class<?>, ModelContainerAdapter<?>> containerAdapters = new HashMap<>();
    private final Map<Integer, BaseMigration> migrations = new HashMap<>();
    private final String name;
    private final SQLiteOpenHelper helper;
    private e database;

    protected b(Context context, String name, int version) {
        this.name = name;
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : modelAdapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (int v = oldVersion + 1; v <= newVersion; v++) {
                    BaseMigration migration = migrations.get(v);
                    if (migration != null) {
                        migration.migrate(new e(db));
                    }
                }
            }
        };
    }

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected void addModelContainerAdapter(ModelContainerAdapter<?> adapter) {
        containerAdapters.put(adapter.getModelClass(), adapter);
    }

    /**
     * Keeps one migration per version, so a second call for the same version replaces the first;
     * DBFlow keeps a list per version and runs each of them.
     */
    protected void addMigration(int version, BaseMigration migration) {
        migrations.put(version, migration);
    }

    public String getDatabaseName() {
        return name;
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<ModelAdapter>(modelAdapters.values());
    }

    public synchronized e getWritableDatabase() {
        if (database == null) {
            database = new e(helper.getWritableDatabase());
        }
        return database;
    }

    void close() {
        helper.close();
    }
}
