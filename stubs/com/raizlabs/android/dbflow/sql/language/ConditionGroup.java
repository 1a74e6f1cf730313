// Stand-in for DBFlow 3's ConditionGroup: conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins its conditions only with AND; DBFlow's ConditionGroup also has or() and a separator for
 * each condition.
 */
public class ConditionGroup extends Condition {

    private final List<Condition> conditions = new ArrayList<>();

    public ConditionGroup() {
        super(null, null, null);
    }

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }

    /** The group as a WHERE clause without the keyword. */
    public String toSql(List<Object> args) {
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        return sql.toString();
    }
}
