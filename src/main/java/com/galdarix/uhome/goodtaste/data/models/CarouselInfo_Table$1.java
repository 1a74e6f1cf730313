package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class CarouselInfo_Table$1 implements a_2.a_3 {
    CarouselInfo_Table$1() {
    }

    /**
     * Names are resolved through CarouselInfo_Table.getProperty, so unknown names throw.
     */
    @Override
    public IProperty fromName(String str) {
        return CarouselInfo_Table.getProperty(str);
    }
}
