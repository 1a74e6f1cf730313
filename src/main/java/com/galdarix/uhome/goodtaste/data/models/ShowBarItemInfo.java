/*
 * Holds one show-bar entry as a DBFlow row: a long id and send time, several int flags and counts,
 * and links to a UserInfo and a ShowInfo. The accessors only read and store fields, and the linked
 * objects are kept as references.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `ShowBarItemInfo` table, mapped by ShowBarItemInfo_Adapter.
 */
public class ShowBarItemInfo extends BaseModel {

    /**
     * The id is a long, unlike the String ids of the other models in this package that declare
     * one.
     */
    private long id;
    private long sendTime;
    /**
     * isOpenmsg, isSubscribe, isCanLiked and isSendShowSuccess are ints, not booleans, so their
     * getters return int. The code here gives their values no meaning.
     */
    private int isOpenmsg;
    private int msgLines;
    private int isSubscribe;
    private int isCanLiked;
    private int isSendShowSuccess;
    private UserInfo userInfo;
    private ShowInfo showInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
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

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsCanLiked() {
        return isCanLiked;
    }

    public void setIsCanLiked(int isCanLiked) {
        this.isCanLiked = isCanLiked;
    }

    public int getIsSendShowSuccess() {
        return isSendShowSuccess;
    }

    public void setIsSendShowSuccess(int isSendShowSuccess) {
        this.isSendShowSuccess = isSendShowSuccess;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ShowInfo getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(ShowInfo showInfo) {
        this.showInfo = showInfo;
    }
}
