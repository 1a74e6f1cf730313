package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class Ingredients_Table$1 implements a_2.a_3 {

    /**
     * Delegates to getProperty, so an unknown field name throws IllegalArgumentException.
     */
    @Override
    public IProperty fromName(String fieldName) {
        return Ingredients_Table.getProperty(fieldName);
    }
}
