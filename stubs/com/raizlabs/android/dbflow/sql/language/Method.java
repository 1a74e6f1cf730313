// Stand-in for DBFlow 3's Method: only count(), the column of "SELECT COUNT(*)"; Where.count()
// does the counting.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class Method extends BaseProperty {

    private Method(String name) {
        super(null, name);
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }
}
