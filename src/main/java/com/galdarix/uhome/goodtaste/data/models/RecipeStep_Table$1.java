package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Converter that resolves a column name through RecipeStep_Table.getProperty.
 */
final class RecipeStep_Table$1 implements a_2.a_3 {
    @Override
    public IProperty fromName(String columnated) {
      return RecipeStep_Table.getProperty(columnated);
    }
  }
