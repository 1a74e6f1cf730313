// Stand-in for DBFlow 3's FlowManager, under the obfuscated names the code uses: a(Class) table
// name, a(String) database by name, h(Class) container adapter; init registers and opens a
// database definition.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static final Map<String, b> databases = new HashMap<>();
    private static final Map<Class<?>, b> databaseForTable = new HashMap<>();

    private FlowManager() {
    }

    /** Registers the database and its tables (replacing an earlier one of that name) and opens it. */
    public static synchronized void init(b database) {
        b old = databases.put(database.getDatabaseName(), database);
        if (old != null) {
            old.close();
        }
        for (Class<?> table : database.modelAdapters.keySet()) {
            databaseForTable.put(table, database);
        }
        database.getWritableDatabase();
    }

    public static String a(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static synchronized b a(String databaseName) {
        return databases.get(databaseName);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> h(Class<T> table) {
        return (ModelContainerAdapter<T>) getDatabaseForTable(table).containerAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).modelAdapters.get(table);
    }

    public static synchronized b getDatabaseForTable(Class<?> table) {
        b database = databaseForTable.get(table);
        if (database == null) {
            throw new IllegalStateException("No database holds " + table.getName() + "; call FlowManager.init first");
        }
        return database;
    }
}
