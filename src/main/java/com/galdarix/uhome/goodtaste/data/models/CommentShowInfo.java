/*
 * Carries one show comment for display: who wrote it to whom, its text and its creation time. Each
 * user appears twice, as an id string and as a UserInfo. The setters are independent, so nothing
 * keeps the id and the UserInfo of one user in step.
 */
package com.galdarix.uhome.goodtaste.data.models;

import java.io.Serializable;

/**
 * A comment of a show as the comment list shows it.
 */
public class CommentShowInfo implements Serializable {

    /**
     * Being Serializable, an instance can only be written when its UserInfo fields are
     * serializable too, or are null.
     */
    private String id;
    private String showId;
    private String content;
    private String fromUser;
    private UserInfo fromUserInfo;
    private String toUser;
    private UserInfo toUserInfo;
    /**
     * The time is kept as a string and is never parsed here.
     */
    private String createTime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(UserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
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
}
