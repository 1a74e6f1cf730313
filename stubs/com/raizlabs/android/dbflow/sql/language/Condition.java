// Stand-in for DBFlow 3's Condition: "column op ?" with its value as a bound parameter; a null
// value compares with IS NULL / IS NOT NULL.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition {

    final String column;
    final String operator;
    final Object value;

    public Condition(String column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    /** Appends this condition's SQL and adds its parameter, if any, to args. */
    public void appendTo(StringBuilder sql, List<Object> args) {
        if (value == null) {
            sql.append(column).append("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(column).append(operator).append('?');
            args.add(value);
        }
    }
}
