/*
 * Stores one comment on a show as a table row, with a link to its ShowInfo that associateShowInfo
 * sets. Serializable lets the comment be passed between components. The show link is transient, so
 * it is lost on serialization while the plain showId string survives.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.io.Serializable;

/**
 * A row of the `CommsInfo` table, mapped by CommsInfo_Adapter.
 */
public class CommsInfo extends BaseModel implements CommInfo, Serializable {

    private String id;
    /**
     * This id and the link container are separate. setShowId does not change the link, and
     * associateShowInfo does not change this field.
     */
    private String showId;
    private String fromUser;
    private String toUser;
    private String content;
    /**
     * The UserInfo fields must be serializable, or null, when the comment is serialized.
     */
    private UserInfo fromUserInfo;
    private UserInfo toUserInfo;
    private String createTime;
    /** The ShowInfo this comment belongs to (its id); not serialized. */
    transient ForeignKeyContainer<ShowInfo> showInfoForeignKeyContainer;
    /**
     * Both int fields default to 0 until they are set.
     */
    private int isOpenmsg;
    private int msgLines;

    /** Links this comment to its show, so it is stored under the show's id. */
    public void associateShowInfo(ShowInfo showInfo) {
        // A call replaces any earlier link. A deserialized copy has no link until this method is
        // called again.
        showInfoForeignKeyContainer = FlowManager.h(ShowInfo.class).toForeignKeyContainer(showInfo);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(UserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public UserInfo getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(UserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsOpenmsg() {
        return isOpenmsg;
    }

    public void setIsOpenmsg(int isOpenmsg) {
        this.isOpenmsg = isOpenmsg;
    }

    public int getMsgLines() {
        return msgLines;
    }

    public void setMsgLines(int msgLines) {
        this.msgLines = msgLines;
    }
}
