package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Resolves names through VideoInfo_Table.getProperty, so unknown column names throw.
 */
final class VideoInfo_Table$1 implements a_2.a_3 {
  @Override
  public IProperty fromName(String columnName) {
    return VideoInfo_Table.getProperty(columnName);
  }
}
