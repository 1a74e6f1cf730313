package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class CarouselData_Table$1 implements a_2.a_3 {
    @Override
    public IProperty fromName(String name) {
        // Delegates to CarouselData_Table.getProperty, so unknown names throw
        // IllegalArgumentException.
        return CarouselData_Table.getProperty(name);
    }
}
