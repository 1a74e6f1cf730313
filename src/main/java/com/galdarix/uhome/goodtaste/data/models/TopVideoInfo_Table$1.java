package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class TopVideoInfo_Table$1 implements a_2.a_3 {
    TopVideoInfo_Table$1() {
    }

    /**
     * Delegates to getProperty, so unknown names throw IllegalArgumentException.
     */
    public IProperty fromName(String columnName) {
        return TopVideoInfo_Table.getProperty(columnName);
    }
}
