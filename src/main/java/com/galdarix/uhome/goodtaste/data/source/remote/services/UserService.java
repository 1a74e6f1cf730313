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

import retrofit2.b.a_2;
import retrofit2.b.n;

import rx.bg;

/**
 * Accounts, profiles, points, direct messages and the app version.
 */
public interface UserService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":7480/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":7480/";

    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":7480/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":7480/";

    @n(a = "foodStreetData/user/login")
    bg<BaseEntity<LoginInfo>> login(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/thirdPartyLogin")
    bg<BaseEntity<LoginInfo>> thirdPartyLogin(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/register")
    bg<BaseResult> register(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/applyRegMsgCode")
    bg<BaseResult> applyRegMsgCode(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/findUserInfoById")
    bg<BaseEntity<UserInfo>> findUserInfoById(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/updateUserInfoById")
    bg<BaseEntity<UserInfo>> updateUserInfoById(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/uploadAvatar")
    bg<BaseEntity<String>> uploadAvatar(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/app/getAppVersion")
    bg<BaseEntity<AppVersion>> getAppVersion(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/findUserPoint")
    bg<BaseEntity<UserScore>> findUserPoint(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/user/rewardUser")
    bg<BaseEntity<RewardInfo>> rewardUser(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/message/getUnReadMsgList")
    bg<BaseEntity<List<MessageInfo>>> getUnReadMsgList(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/message/getUnReadMsgListV2")
    bg<BaseEntity<List<UnReadMsgInfo>>> getUnReadMsgListV2(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/message/getUnReadMsgCount")
    bg<BaseEntity<Integer>> getUnReadMsgCount(@a_2 JsonObject jsonObject);

    @n(a = "foodStreetData/message/updateMsgStatus")
    bg<BaseResult> updateMsgStatus(@a_2 JsonObject jsonObject);
}
