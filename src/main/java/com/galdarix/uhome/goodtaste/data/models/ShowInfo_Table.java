/*
 * Holds one typed property object for each column of the ShowInfo table and resolves column names
 * back to them. Property objects stand for the text columns and IntProperty objects for the four
 * counters; ShowInfo_Container uses them for cursor keys and for the id condition.
 * getAllColumnProperties fixes the column order. getProperty, which is also reached through
 * PROPERTY_CONVERTER, maps a name to its property or throws.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShowInfo_Table {
    /**
     * fromName only forwards to getProperty, so an unknown name throws IllegalArgumentException
     * here as well.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    /**
     * id is the key column, used by the container's primary clause, its exists query and its
     * foreign-key container.
     */
    public static final Property<String> id = new Property(ShowInfo.class, "id");

    public static final Property<String> content = new Property(ShowInfo.class, "content");

    public static final Property<String> imageUrl = new Property(ShowInfo.class, "imageUrl");

    public static final Property<String> reminder = new Property(ShowInfo.class, "reminder");

    public static final Property<String> createTime = new Property(ShowInfo.class, "createTime");

    public static final Property<String> createId = new Property(ShowInfo.class, "createId");

    public static final Property<String> viewNum = new Property(ShowInfo.class, "viewNum");

    public static final IntProperty supportNumber = new IntProperty(ShowInfo.class, "supportNumber");

    public static final IntProperty notSupportNumber = new IntProperty(ShowInfo.class, "notSupportNumber");

    public static final IntProperty replyNumber = new IntProperty(ShowInfo.class, "replyNumber");

    public static final IntProperty shareNumber = new IntProperty(ShowInfo.class, "shareNumber");

    /**
     * A new array is built on each call, so one caller changing its copy does not affect another.
     * The order matches the statement positions bound in ShowInfo_Container, id at 1 through
     * shareNumber at 11.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{
                id,
                content,
                imageUrl,
                reminder,
                createTime,
                createId,
                viewNum,
                supportNumber,
                notSupportNumber,
                replyNumber,
                shareNumber
        };
    }

    public static BaseProperty getProperty(String columnName) {
        // The name is quoted before matching, and the cases hold only backtick-quoted names, so id
        // must reach the switch as `id`. Matching a String switch is case-sensitive, so a name in
        // a different case falls to default.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`id`":
                return id;
            case "`content`":
                return content;
            case "`imageUrl`":
                return imageUrl;
            case "`reminder`":
                return reminder;
            case "`createTime`":
                return createTime;
            case "`createId`":
                return createId;
            case "`viewNum`":
                return viewNum;
            case "`supportNumber`":
                return supportNumber;
            case "`notSupportNumber`":
                return notSupportNumber;
            case "`replyNumber`":
                return replyNumber;
            case "`shareNumber`":
                return shareNumber;
            default:
                // Any name that is not one of the eleven quoted column names ends here with an
                // exception rather than a null result.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }
}
