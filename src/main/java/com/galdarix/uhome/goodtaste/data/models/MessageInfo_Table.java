/*
 * Provides typed column handles for the nine columns of the MessageInfo table and resolves column
 * names back to them. getProperty first turns a name into its backtick-quoted form, then switches
 * on it. The adapter and PropertyConverter both send their name lookups through this method.
 * getAllColumnProperties lists the handles in the same order as the adapter's insert query.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MessageInfo_Table {
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();
    public static final Property<String> id = new Property<String>(MessageInfo.class, "id");

    public static final Property<String> targetUid = new Property<String>(MessageInfo.class, "targetUid");

    public static final Property<String> msg = new Property<String>(MessageInfo.class, "msg");

    public static final Property<String> nickName = new Property<String>(MessageInfo.class, "nickName");

    public static final Property<String> avater = new Property<String>(MessageInfo.class, "avater");

    public static final Property<String> time = new Property<String>(MessageInfo.class, "time");

    public static final Property<String> fromUid = new Property<String>(MessageInfo.class, "fromUid");

    /**
     * Typed as Boolean while the column is INTEGER; the adapter stores 1 or 0 for it.
     */
    public static final Property<Boolean> isMeSend = new Property<Boolean>(MessageInfo.class, "isMeSend");

    /**
     * Declared as IntProperty, unlike the generic Property used for the other columns.
     */
    public static final IntProperty readState = new IntProperty(MessageInfo.class, "readState");

    public static BaseProperty getProperty(String columnName) {
        // Quoting lets "readState" and "`readState`" reach the same case. A column of another
        // table, such as tagName from Ingredients, falls to the default branch and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`targetUid`": {
                return targetUid;
            }
            case "`msg`": {
                return msg;
            }
            case "`nickName`": {
                return nickName;
            }
            case "`avater`": {
                return avater;
            }
            case "`time`": {
                return time;
            }
            case "`fromUid`": {
                return fromUid;
            }
            case "`isMeSend`": {
                return isMeSend;
            }
            case "`readState`": {
                return readState;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Returns a new array on each call; its order matches the column list of the adapter's insert
     * and creation queries.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, targetUid, msg, nickName, avater, time, fromUid, isMeSend, readState};
    }

    /**
     * Adapts name-based lookups to getProperty, so it shares that method's quoting and its
     * exception for unknown names.
     */
    static final class PropertyConverter implements a_2.a_3 {

        @Override
        public IProperty fromName(String fieldName) {
            return MessageInfo_Table.getProperty(fieldName);
        }
    }
}
