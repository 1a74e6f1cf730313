// Stand-in for DBFlow 3's IProperty: a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The quoted column name, as used in SQL and as a ContentValues key. */
    String getCursorKey();
}
