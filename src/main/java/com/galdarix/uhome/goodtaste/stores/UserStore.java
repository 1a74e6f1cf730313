/*
 * Holds the session of the logged-in user and keeps it in the preferences, so each field is
 * written through on every change and read back in the constructor. onAction updates id, token and
 * profile according to the action id. It then posts a change carrying ID and the action. Login
 * sets id and token and clears the profile until a "get_user_info" action brings one. Avatar and
 * profile edits patch the held profile and save it again, and logout resets all three.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.a.a.a.a.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserProfileType;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.google.gson.Gson;

/**
 * The logged-in user: id, session token and profile, kept in the preferences ("userId", "token",
 * "userInfo") so that a restart keeps the login. Empty id and token when no one is logged in.
 */
public class UserStore extends BaseStore {

    public static final String ID = "UserStore";

    private static UserStore instance;

    /**
     * Taken from DataManager when the store is built, so DataManager must be usable before the
     * first UserStore.get.
     */
    private final RxPreference preference = DataManager.instance().getPreference();

    private String userId;

    private String accessToken;

    private UserInfo userInfo;

    /**
     * Restores the last session: missing keys yield "" for id and token and null for the profile,
     * so a first start reads as logged out. The profile is parsed with Gson, which throws on a
     * stored string that is not valid JSON.
     */
    protected UserStore(com.a.a.a.b.a_2 dispatcher) {
        super(dispatcher);
        userId = preference.getString("userId", "");
        accessToken = preference.getString("token", "");
        String json = preference.getString("userInfo", "");
        userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a store.
     */
    public static synchronized UserStore get(Context context) {
        if (instance == null) {
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new UserStore(application.getRxFlux().e());
        }
        return instance;
    }

    @Override protected void onAction(a_2 action) {
        switch (action.a()) {
            case "user_login":
            case "user_3rd_party_login": {
                // The login result is read from the Bundle under "resultAction". The profile is
                // set to null so that the previous account's profile does not stay until
                // "get_user_info" arrives.
                LoginInfo loginInfo = (LoginInfo) ((Bundle) action.b()).getSerializable("resultAction");
                setUser(loginInfo.getUserId(), loginInfo.getAccessToken(), null);
                break;
            }
            case "get_user_info":
                setUserInfo((UserInfo) action.b());
                break;
            case "upload_avatar":
                // Only patches a profile already held; with none fetched, the avatar is dropped
                // but the change is still posted.
                if (userInfo != null) {
                    userInfo.setAvater((String) action.b());
                    setUserInfo(userInfo);
                }
                break;
            case "update_user_profile":
                // Same guard as the avatar case: updateProfile assumes a non-null userInfo.
                if (userInfo != null) {
                    Bundle bundle = (Bundle) action.b();
                    updateProfile(bundle.getInt("type"), bundle.getString("content"));
                    setUserInfo(userInfo);
                }
                break;
            case "user_register":
            // These ids change no state but still post a change, so views receive the action.
            case "post_uvc_mobile":
                break;
            case "user_logout":
                // Logout writes empty strings rather than removing the keys; the constructor reads
                // those back as logged out.
                setUser("", "", null);
                break;
            default:
                return;
        }
        postStoreChange(new b(ID, action));
    }

    /**
     * Turns null into "", so getUserId and getAccessToken never return null after this;
     * setUser(null, "t", null) stores "" and "t".
     */
    private void setUser(String userId, String accessToken, UserInfo userInfo) {
        this.userId = userId == null ? "" : userId;
        this.accessToken = accessToken == null ? "" : accessToken;
        preference.put("userId", this.userId);
        preference.put("token", this.accessToken);
        setUserInfo(userInfo);
    }

    private void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Saved as Gson JSON so the constructor can parse the profile back after a restart.
        preference.put("userInfo", userInfo == null ? null : new Gson().toJson(userInfo));
    }

    /**
     * Edits one field of userInfo in place, keyed by a UserProfileType constant. An unknown type
     * changes nothing, yet onAction still saves and posts.
     */
    private void updateProfile(int type, String content) {
        switch (type) {
            case UserProfileType.NIKE_NAME:
                userInfo.setNickName(content);
                break;
            case UserProfileType.SEX:
                userInfo.setGender(content);
                break;
            case UserProfileType.ADDRESS:
                userInfo.setAddress(content);
                break;
            case UserProfileType.ABOUT:
                userInfo.setIntroduction(content);
                break;
            case UserProfileType.EMAIL:
                userInfo.setEmail(content);
                break;
            case UserProfileType.PHONE:
                userInfo.setPhone(content);
                break;
            case UserProfileType.BIRTHDAY:
                userInfo.setBirthday(content);
                break;
            case UserProfileType.AVATAR:
                userInfo.setAvater(content);
                break;
            default:
                break;
        }
    }

    /** The logged-in user's id, empty when no one is logged in. */
    public String getUserId() {
        return userId;
    }

    /** The session's token, empty when no one is logged in. */
    public String getAccessToken() {
        return accessToken;
    }

    /** The logged-in user's profile once fetched, else null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }
}
