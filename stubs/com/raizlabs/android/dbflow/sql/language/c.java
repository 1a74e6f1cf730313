// Stand-in for DBFlow 3's SQLite entry point, under the obfuscated names the code uses:
// a(IProperty...) select, a(Class) update, c(Class) delete from.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class c {

    public static Select a(IProperty... properties) {
        return new Select(properties);
    }

    public static <T> Update<T> a(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> Where<T> c(Class<T> table) {
        return new Where<>(table, false, "DELETE FROM ");
    }
}
