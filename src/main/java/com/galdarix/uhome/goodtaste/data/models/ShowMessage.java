/*
 * Holds one message entry as a DBFlow row. It carries a userId and a loginUserId, display fields,
 * text, time, a type, and int fields for read state and line display. Every field has a plain
 * getter and setter with no checks.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `ShowMessage` table, mapped by ShowMessage_Adapter.
 */
public class ShowMessage extends BaseModel {

    private String id;
    /**
     * isRead is an int, not a boolean; the code here gives its values no meaning.
     */
    private int isRead;
    private String userId;
    private String nickName;
    private String avater;
    private String msg;
    private String time;
    private String type;
    /**
     * loginUserId sits beside userId, so one row carries two user ids; the model checks neither of
     * them.
     */
    private String loginUserId;
    /**
     * isOpenmsg and msgLines also appear on ShowBarItemInfo, with the same int types.
     */
    private int isOpenmsg;
    private int msgLines;
    /**
     * photo is a plain String; nothing here checks its form.
     */
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
