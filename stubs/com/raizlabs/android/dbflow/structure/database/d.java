// Stand-in for DBFlow 3's DatabaseStatement, under the obfuscated name the code uses: the binds
// of the generated adapters. This stub writes rows through ContentValues, so it binds none itself.
package com.raizlabs.android.dbflow.structure.database;

public interface d {
    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);
}
