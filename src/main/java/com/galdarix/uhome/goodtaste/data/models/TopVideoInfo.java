/*
 * Holds one video entry as a DBFlow row with a subscribe status, an id, an update time, a linked
 * UserInfo and a VideoData payload. The accessors only read and store fields. Unlike
 * TopCarouselInfo, this class is not declared Serializable here.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `TopVideoInfo` table, mapped by TopVideoInfo_Adapter.
 */
public class TopVideoInfo extends BaseModel {

    private String subscribeStatus;
    private String id;
    private String updateTime;
    private UserInfo userInfo;
    /**
     * Same shape as TopCarouselInfo.data, but typed as VideoData.
     */
    private VideoData data;

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public VideoData getData() {
        return data;
    }

    public void setData(VideoData data) {
        this.data = data;
    }
}
