/*
 * Records one follow relation as a row: a followed user id and a login user id, with a long key.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `FocusUser` table, mapped by FocusUser_Adapter.
 */
public class FocusUser extends BaseModel {

    /**
     * This stays 0 until it is set, since neither constructor assigns it.
     */
    private long id;
    private String userId;
    private String loginUserId;

    public FocusUser() {
    }

    /**
     * This constructor sets both user ids and leaves the id at 0.
     */
    public FocusUser(String userId, String loginUserId) {
        this.userId = userId;
        this.loginUserId = loginUserId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
