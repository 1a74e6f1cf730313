// Stand-in for DBFlow 3's Update: UPDATE table SET column=? ...; count() on the chain runs it.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Where<T> set(Condition... conditions) {
        StringBuilder sql = new StringBuilder(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i > 0 ? "," : "").append(conditions[i].column).append("=?");
            args.add(conditions[i].value);
        }
        return new Where<>(table, "UPDATE ", sql.toString(), args);
    }
}
