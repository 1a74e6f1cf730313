/*
 * Retrofit interface for accounts, profiles, points, messages and the app version, all on one base
 * URL chosen from four that differ only in host. Each method POSTs its JsonObject as the body.
 * Calls that only report an outcome return BaseResult; the others return a BaseEntity of the model
 * they fetch. The message endpoints sit under foodStreetData/message/ and the version under
 * foodStreetData/app/, but they use the same base URL as the user endpoints.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.AppVersion;
import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UnReadMsgInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

/**
 * Accounts, profiles, points, direct messages and the app version.
 */
public interface UserService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    /**
     * login and thirdPartyLogin both reply with LoginInfo, the type UserStore reads for the user
     * id and access token.
     */
    @POST("foodStreetData/user/login")
    bg<BaseEntity<LoginInfo>> login(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/thirdPartyLogin")
    bg<BaseEntity<LoginInfo>> thirdPartyLogin(@Body JsonObject jsonObject);

    /**
     * register and applyRegMsgCode only report an outcome, as a BaseResult.
     */
    @POST("foodStreetData/user/register")
    bg<BaseResult> register(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/applyRegMsgCode")
    bg<BaseResult> applyRegMsgCode(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/findUserInfoById")
    bg<BaseEntity<UserInfo>> findUserInfoById(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/updateUserInfoById")
    bg<BaseEntity<UserInfo>> updateUserInfoById(@Body JsonObject jsonObject);

    /**
     * The reply's content is a String; UserStore stores the String an "upload_avatar" action
     * carries as the profile's avatar.
     */
    @POST("foodStreetData/user/uploadAvatar")
    bg<BaseEntity<String>> uploadAvatar(@Body JsonObject jsonObject);

    @POST("foodStreetData/app/getAppVersion")
    bg<BaseEntity<AppVersion>> getAppVersion(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/findUserPoint")
    bg<BaseEntity<UserScore>> findUserPoint(@Body JsonObject jsonObject);

    @POST("foodStreetData/user/rewardUser")
    bg<BaseEntity<RewardInfo>> rewardUser(@Body JsonObject jsonObject);

    /**
     * Two unread lists exist with different element types, MessageInfo here and UnReadMsgInfo in
     * the V2 call, so a caller must read the model that matches the endpoint it used.
     */
    @POST("foodStreetData/message/getUnReadMsgList")
    bg<BaseEntity<List<MessageInfo>>> getUnReadMsgList(@Body JsonObject jsonObject);

    @POST("foodStreetData/message/getUnReadMsgListV2")
    bg<BaseEntity<List<UnReadMsgInfo>>> getUnReadMsgListV2(@Body JsonObject jsonObject);

    /**
     * The count arrives as a boxed Integer inside BaseEntity.
     */
    @POST("foodStreetData/message/getUnReadMsgCount")
    bg<BaseEntity<Integer>> getUnReadMsgCount(@Body JsonObject jsonObject);

    @POST("foodStreetData/message/updateMsgStatus")
    bg<BaseResult> updateMsgStatus(@Body JsonObject jsonObject);
}
