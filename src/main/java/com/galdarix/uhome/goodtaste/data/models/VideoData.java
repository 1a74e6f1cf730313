/*
 * Describes one video as plain mutable fields, each with a getter and a setter that pass values
 * through unchanged: ids and names, two URLs, a thumbnail, int flags, publisher data and int
 * counters. It extends DBFlow's BaseModel for storage and implements Serializable so a whole
 * instance can be written with Java serialization. VideoInfo embeds one as its data.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A row of the `VideoData` table, mapped by VideoData_Adapter.
 */
public class VideoData extends BaseModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes it, and copies serialized under the old shape no longer read
     * back.
     */
    private String id;
    private String albumId;
    private String albumName;
    private String name;
    /**
     * videoUrl and videoNetUrl are separate strings; nothing here derives one from the other or
     * keeps them in step.
     */
    private String videoUrl;
    private String videoNetUrl;
    private String thumbnail;
    /**
     * status, isComment and isRecommend are plain ints: their setters store any value, and nothing
     * here limits them to a set of codes.
     */
    private int status;
    private int isComment;
    private int isRecommend;
    private String remark;
    private String publishUser;
    private String publishTime;
    /**
     * The counters are int and their setters store any value. Nothing here increments them or
     * keeps them non-negative, so a changed count must be set as a whole.
     */
    private int playNum;
    private int supportNumber;
    private int notSupportNumber;
    private int replyNumber;
    private int shareNumber;
    private String shareUrl;
    /**
     * false until set. Its accessors are named getIsPraise and setIsPraise, not isPraise.
     */
    private boolean isPraise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoNetUrl() {
        return videoNetUrl;
    }

    public void setVideoNetUrl(String videoNetUrl) {
        this.videoNetUrl = videoNetUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }
}
