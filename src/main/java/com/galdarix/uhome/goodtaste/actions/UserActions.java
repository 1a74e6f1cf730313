/*
 * Declares the user account operations the app can trigger, together with the string IDs that tag
 * the actions these operations post.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.app.Activity;

import java.io.File;

public interface UserActions {
    /**
     * UserActionCreator uses each ID twice: once for the placeholder action that is checked and
     * reported on error, and once for the result action posted on success.
     */
    String ID_REGISTER = "user_register";
    String ID_ACTIVATE_USER = "activate_user";
    String ID_UPLOAD_AVATAR = "upload_avatar";
    String ID_VERIFY_UVC_MOBILE = "verify_uvc_mobile";
    String ID_POST_UVC_MOBILE   = "post_uvc_mobile";
    String ID_VERIFY_UVC_EMAIL  = "verify_uvc_email";
    String ID_POST_UVC_EMAIL    = "post_uvc_email";
    String ID_GET_USER_INFO         = "get_user_info";
    String ID_UPDATE_USER_PROFILE   = "update_user_profile";

    void register(String phoneNumber, String pwd, String mobCode, String userName);

    void getUserInfo(Activity activity, String userId, int platformId);

    void uploadAvatar(String userId,  File file);

    void updateUserProfile(String userId, int type, String value);

    void postUvcMobile(String phone, String uid, String uvc);
}
