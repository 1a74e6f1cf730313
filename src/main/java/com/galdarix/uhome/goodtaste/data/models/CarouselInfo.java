/*
 * Holds one carousel entry for the table adapter: its id, update time, the posting user's info and
 * its video data, each exposed through a plain getter and setter.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `CarouselInfo` table, mapped by CarouselInfo_Adapter.
 */
public class CarouselInfo extends BaseModel {

    private String id;
    private String updateTime;
    private UserInfo userInfo;
    /**
     * CarouselData is a VideoData that adds a type string.
     */
    private CarouselData data;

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
