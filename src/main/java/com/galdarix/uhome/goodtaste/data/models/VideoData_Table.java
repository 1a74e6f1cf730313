/*
 * Defines one static property per column of the `VideoData` table, plus the lookups that turn a
 * column name into its property. VideoData_Adapter uses these objects for content-value keys and
 * for the id condition, and getAllColumnProperties lists them in the order of the adapter's INSERT
 * column list. getProperty and PropertyConverter resolve names through the same switch, so both
 * accept and reject the same names.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.runtime.a_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class VideoData_Table {

    /**
     * Resolves column names through getProperty; see PropertyConverter.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new PropertyConverter();
    /**
     * String columns use the generic Property and int columns use IntProperty; each name string
     * matches the column name in the adapter's CREATE TABLE text.
     */
    public static final Property<String> id = new Property<>(VideoData.class, "id");
    public static final Property<String> albumId = new Property<>(VideoData.class, "albumId");
    public static final Property<String> albumName = new Property<>(VideoData.class, "albumName");
    public static final Property<String> name = new Property<>(VideoData.class, "name");
    public static final Property<String> videoUrl = new Property<>(VideoData.class, "videoUrl");
    public static final Property<String> videoNetUrl = new Property<>(VideoData.class, "videoNetUrl");
    public static final Property<String> thumbnail = new Property<>(VideoData.class, "thumbnail");
    public static final IntProperty status = new IntProperty(VideoData.class, "status");
    public static final IntProperty isComment = new IntProperty(VideoData.class, "isComment");
    public static final IntProperty isRecommend = new IntProperty(VideoData.class, "isRecommend");
    public static final Property<String> remark = new Property<>(VideoData.class, "remark");
    public static final Property<String> publishUser = new Property<>(VideoData.class, "publishUser");
    public static final Property<String> publishTime = new Property<>(VideoData.class, "publishTime");
    public static final IntProperty playNum = new IntProperty(VideoData.class, "playNum");
    public static final IntProperty supportNumber = new IntProperty(VideoData.class, "supportNumber");
    public static final IntProperty notSupportNumber = new IntProperty(VideoData.class, "notSupportNumber");
    public static final IntProperty replyNumber = new IntProperty(VideoData.class, "replyNumber");
    public static final IntProperty shareNumber = new IntProperty(VideoData.class, "shareNumber");
    public static final Property<String> shareUrl = new Property<>(VideoData.class, "shareUrl");
    /**
     * Typed Boolean here although the column holds INTEGER 1 or 0 written by the adapter.
     */
    public static final Property<Boolean> isPraise = new Property<>(VideoData.class, "isPraise");

    /**
     * Builds a new array on each call, so no caller can change a shared copy; the order is the
     * same as the adapter's column list.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, albumId, albumName, name, videoUrl, videoNetUrl, thumbnail, status, isComment,
                isRecommend, remark, publishUser, publishTime, playNum,
                supportNumber, notSupportNumber, replyNumber, shareNumber, shareUrl, isPraise};
    }

    public static BaseProperty getProperty(String str) {
        // quoteIfNeeded wraps a name that is not already quoted in backticks, so both "id" and
        // "`id`" reach the `id` case.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`albumId`":
                return albumId;
            case "`albumName`":
                return albumName;
            case "`name`":
                return name;
            case "`videoUrl`":
                return videoUrl;
            case "`videoNetUrl`":
                return videoNetUrl;
            case "`thumbnail`":
                return thumbnail;
            case "`status`":
                return status;
            case "`isComment`":
                return isComment;
            case "`isRecommend`":
                return isRecommend;
            case "`remark`":
                return remark;
            case "`publishUser`":
                return publishUser;
            case "`publishTime`":
                return publishTime;
            case "`playNum`":
                return playNum;
            case "`supportNumber`":
                return supportNumber;
            case "`notSupportNumber`":
                return notSupportNumber;
            case "`replyNumber`":
                return replyNumber;
            case "`shareNumber`":
                return shareNumber;
            case "`shareUrl`":
                return shareUrl;
            case "`isPraise`":
                return isPraise;
            // Any name outside the twenty columns fails here instead of returning null, including
            // one that differs only in case such as "ID", since the string switch is
            // case-sensitive.
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Adapts getProperty to the a_2.a_3 interface so PROPERTY_CONVERTER can expose it; the
     * converter holds no state.
     */
    static final class PropertyConverter implements a_2.a_3 {
        PropertyConverter() {
        }

        @Override
        public IProperty fromName(String columnName) {
            // Unknown names throw the same IllegalArgumentException as getProperty.
            return VideoData_Table.getProperty(columnName);
        }
    }
}
