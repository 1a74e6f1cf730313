package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Name-to-property lookup for TopCarouselInfo. It forwards to TopCarouselInfo_Table.getProperty,
 * so unknown names throw IllegalArgumentException.
 */
final class TopCarouselInfo_Table$1 implements a_2.a_3 {
        @Override
        public IProperty fromName(String name) {
            return TopCarouselInfo_Table.getProperty(name);
        }
    }
