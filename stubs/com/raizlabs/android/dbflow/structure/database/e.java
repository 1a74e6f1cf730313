// Stand-in for DBFlow 3's DatabaseWrapper, under the obfuscated name the code uses: an open
// android.database.sqlite database. Parameters are bound, never pasted into the SQL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class e {

    private final SQLiteDatabase database;

    public e(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql, List<Object> args) {
        return database.rawQuery(sql, toStrings(args));
    }

    /** Runs an UPDATE or DELETE and returns the number of changed rows. */
    public int execute(String sql, List<Object> args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    statement.bindDouble(i + 1, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else {
                    statement.bindString(i + 1, value.toString());
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Parameters as text; SQLite compares them with the column's affinity. */
    public static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object value = args.get(i);
            strings[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return strings;
    }
}
