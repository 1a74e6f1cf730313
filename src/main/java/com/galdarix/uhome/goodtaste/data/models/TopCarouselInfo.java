/*
 * Holds one carousel entry as a DBFlow row that can also be serialized. It has a subscribe status,
 * an id, an update time, a linked UserInfo and a CarouselData payload. The accessors only read and
 * store fields.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A row of the `TopCarouselInfo` table, mapped by TopCarouselInfo_Adapter.
 */
public class TopCarouselInfo extends BaseModel implements Serializable {

    /**
     * subscribeStatus is a String, not a flag or an int.
     */
    private String subscribeStatus;
    private String id;
    private String updateTime;
    private UserInfo userInfo;
    /**
     * The payload type differs from TopVideoInfo, which holds a VideoData in the same place.
     */
    private CarouselData data;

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

    public CarouselData getData() {
        return data;
    }

    public void setData(CarouselData data) {
        this.data = data;
    }
}
