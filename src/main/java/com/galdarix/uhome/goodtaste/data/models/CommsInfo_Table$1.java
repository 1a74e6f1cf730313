package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Delegates to CommsInfo_Table.getProperty, so unknown names throw there.
 */
final class CommsInfo_Table$1 implements a_2.a_3 {
  @Override
  public IProperty fromName(String name) {
    return CommsInfo_Table.getProperty(name);
  }
}
