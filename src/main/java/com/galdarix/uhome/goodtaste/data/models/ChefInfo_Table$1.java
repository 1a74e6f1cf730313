package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Lets a_2.a_3 lookups resolve ChefInfo column names by delegating to ChefInfo_Table.getProperty.
 */
final class ChefInfo_Table$1 implements a_2.a_3 {
    ChefInfo_Table$1() {
      
    }

    @Override
    public IProperty fromName(String columnName) {
      return ChefInfo_Table.getProperty(columnName);
    }
}
