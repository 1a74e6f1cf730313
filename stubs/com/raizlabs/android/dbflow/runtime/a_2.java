// Stand-in for DBFlow 3's property converter holder, under the obfuscated names the code uses:
// a_2.a_3 turns a column name into its property.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class a_2 {

    public interface a_3 {
        IProperty fromName(String columnName);
    }
}
