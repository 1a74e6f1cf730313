package com.galdarix.uhome.goodtaste.data.models;

import java.io.Serializable;

/**
 * The answer of a login: the user's id and the token of the session.
 */
public class LoginInfo implements Serializable {

    private String userId;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
