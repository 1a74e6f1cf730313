/*
 * Declares the login contract: three keys tagging login, third-party login and logout actions,
 * plus the four request methods.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.app.Activity;

public interface LoginActions {

    String ID_LOGIN = "user_login";
    void login(String id,String password,boolean isSaveState);

    void weChatLogin(Activity activity);

    void qqLogin(Activity activity);

    String ID_3RD_PARTY_LOGIN = "user_3rd_party_login";
    String ID_LOGOUT = "user_logout";

    public void logout();
}
