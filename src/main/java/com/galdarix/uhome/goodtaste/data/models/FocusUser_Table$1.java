package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Resolves names through FocusUser_Table.getProperty, so unknown names throw there.
 */
final class FocusUser_Table$1 implements a_2.a_3 {
  @Override
  public IProperty fromName(String name) {
    return FocusUser_Table.getProperty(name);
  }
}
