package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

final class ShowMessage_Table$1 implements a_2.a_3
{
  @Override
  public IProperty fromName(String name) {
    // Passes the lookup to ShowMessage_Table.getProperty, which throws on unknown names.
    return ShowMessage_Table.getProperty(name);
  }

}
