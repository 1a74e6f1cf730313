/*
 * Has only getters and no setters, so its values can come only from code that fills the fields
 * directly. Each count belongs to a single fromUid.
 */
package com.galdarix.uhome.goodtaste.data.models;

/**
 * Unread direct messages from one sender: their number and the newest one.
 */
public class UnReadMsgInfo {

    private String fromUid;
    private String nickName;
    private String avater;
    private int count;
    private String msg;
    private String time;

    public String getFromUid() {
        return fromUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvater() {
        return avater;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
