// Stand-in for DBFlow 3's Select. Every caller selects whole rows (queryList/querySingle) or counts
// them (count()), so the column list is not kept.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    public Select(IProperty... properties) {
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, true, "");
    }
}
