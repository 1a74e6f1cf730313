/*
 * Holds one show post as a DBFlow row that can also be serialized, with text fields, int counters
 * and a list of its comments. getCommInfos queries CommsInfo rows whose
 * showInfoForeignKeyContainer_id equals this id, but only while the field is null. setCommInfos
 * replaces the held list. Unlike RecipeData's getters, an empty list here counts as loaded.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.sql.language.c;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the `ShowInfo` table, mapped by ShowInfo_Adapter.
 */
public class ShowInfo extends BaseModel implements Serializable {

    private String id;
    private String content;
    private String imageUrl;
    private String reminder;
    private String createTime;
    private String createId;
    /**
     * viewNum is a String, while the four counters below it are ints.
     */
    private String viewNum;
    private int supportNumber;
    private int notSupportNumber;
    private int replyNumber;
    private int shareNumber;
    /** The comments of this show; ShowInfo_Adapter saves and deletes them with it. */
    List<CommsInfo> commInfos;

    /**
     * The comments; when no list is held, those stored under this show's id are loaded (an
     * emptied list stays empty, so a deleted last comment does not come back).
     */
    public List<CommsInfo> getCommInfos() {
        // Only null triggers the query, so calling setCommInfos(null) makes the next call load the
        // stored rows again.
        if (commInfos == null) {
            // The chain begun by c.a() filters CommsInfo rows whose showInfoForeignKeyContainer_id
            // equals this id. Example: id "15" loads every comment stored under the key "15".
            commInfos = c.a().from(CommsInfo.class)
                    .where(CommsInfo_Table.showInfoForeignKeyContainer_id.eq(id)).queryList();
        }
        // Returns the held list itself, so callers that add or remove comments change this
        // object's list.
        return commInfos;
    }

    /**
     * Stores the given list as is; any non-null list, even an empty one, stops later loading.
     */
    public void setCommInfos(List<CommsInfo> commInfos) {
        this.commInfos = commInfos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public int getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(int supportNumber) {
        this.supportNumber = supportNumber;
    }

    public int getNotSupportNumber() {
        return notSupportNumber;
    }

    public void setNotSupportNumber(int notSupportNumber) {
        this.notSupportNumber = notSupportNumber;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(int replyNumber) {
        this.replyNumber = replyNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }
}
