package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Converter that resolves a column name through RecipeData_Table.getProperty.
 */
final class RecipeData_Table$1 implements a_2.a_3 {
    @Override
    public IProperty fromName(String columnated) {
      return RecipeData_Table.getProperty(columnated);
    }
  }
