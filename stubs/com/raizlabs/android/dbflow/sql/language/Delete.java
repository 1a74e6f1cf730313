// Stand-in for DBFlow 3's Delete: only table(Class), which empties a table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static void table(Class<?> table) {
        c.c(table).count();
    }
}
