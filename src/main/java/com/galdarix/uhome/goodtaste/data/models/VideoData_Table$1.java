package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class VideoData_Table$1 implements a_2.a_3 {
    VideoData_Table$1() {
    }

    @Override
    public IProperty fromName(String str) {
        // Unknown names throw IllegalArgumentException from getProperty.
        return VideoData_Table.getProperty(str);
    }
}
