/*
 * Holds one direct message as a DBFlow model: plain fields with a getter and a setter each, read
 * and written through BaseModel. Nothing is computed; each setter only stores its argument.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `MessageInfo` table, mapped by MessageInfo_Adapter.
 */
public class MessageInfo extends BaseModel {

    /**
     * id is a String here, while ShowBarItemInfo keeps its id as a long.
     */
    private String id;
    private String targetUid;
    private String msg;
    private String nickName;
    private String avater;
    private String time;
    private String fromUid;
    /**
     * The getter is isMeSend() and the setter is setIsMeSend(), so the pair does not share one
     * bean-style name.
     */
    private boolean isMeSend;
    /**
     * readState is a plain int; the code here gives its values no meaning.
     */
    private int readState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public boolean isMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(boolean isMeSend) {
        this.isMeSend = isMeSend;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
