/*
 * Builds the JSON bodies for UserService's login, registration, profile, points, reward, version
 * and message calls, and composes each proxied call with a result check. Calls that only report
 * success (register, applyRegMsgCode and updateMsgStatus) emit the checked BaseResult. Every other
 * call emits the unwrapped data. A failing result code turns into an error on the returned stream
 * rather than a value.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.AppVersion;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UnReadMsgInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;
import com.galdarix.uhome.goodtaste.data.source.remote.services.UserService;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.bg;

/**
 * 用户数据：登录、注册、资料、积分、私信
 */
public class UserRemoteDataSource extends AbsRemoteDataSource {

    private final UserService userService;

    public UserRemoteDataSource(int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);
        // The base URL is chosen once from serverType, and every call in this class goes through
        // that one service.
        userService = createService(pickBaseUrl(serverType, UserService.DEBUG_BASE_URL,
                UserService.DEBUG_VERIFY_BASE_URL, UserService.PRE_PRODUCT_BASE_RUL,
                UserService.PRODUCT_BASE_RUL), UserService.class);
    }

    /**
     * Both login overloads emit LoginInfo but reach different service methods: this one calls
     * login, the other thirdPartyLogin.
     */
    public bg<LoginInfo> login(String loginId, String password) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("loginId", loginId);
        paramJson.addProperty("password", password);
        return userService.login(paramJson).compose(getTransformer2());
    }

    /** Login with a QQ (type 1) or WeChat (type 2) account. */
    public bg<LoginInfo> login(String openId, int type, String appId, String accessToken) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("openId", openId);
        paramJson.addProperty("type", type);
        paramJson.addProperty("appId", appId);
        paramJson.addProperty("accessToken", accessToken);
        return userService.thirdPartyLogin(paramJson).compose(getTransformer2());
    }

    public bg<BaseResult> register(String mobile, String password, String code, String userName) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile", mobile);
        paramJson.addProperty("password", password);
        paramJson.addProperty("code", code);
        paramJson.addProperty("userName", userName);
        // Only the result code matters here. getTransformer passes the BaseResult on after
        // checking it, without unwrapping any data.
        return userService.register(paramJson).compose(getTransformer());
    }

    public bg<BaseResult> applyRegMsgCode(String mobile) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile", mobile);
        return userService.applyRegMsgCode(paramJson).compose(getTransformer());
    }

    public bg<UserInfo> findUserInfoById(String userId) {
        return userService.findUserInfoById(userIdJson(userId)).compose(getTransformer2());
    }

    /**
     * The two updateUserInfoById overloads call the same service method with the same userId and
     * type. This one sends a single string value, while the other sends a whole UserInfo nested
     * under userInfo.
     */
    public bg<UserInfo> updateUserInfoById(String userId, int type, String value) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("type", type);
        paramJson.addProperty("value", value);
        return userService.updateUserInfoById(paramJson).compose(getTransformer2());
    }

    public bg<UserInfo> updateUserInfoById(String userId, int type, UserInfo userInfo) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("type", type);
        // A new Gson built for each call turns the object into a JSON tree, so it sits in the body
        // as a nested object rather than a quoted string.
        paramJson.add("userInfo", new Gson().toJsonTree(userInfo));
        return userService.updateUserInfoById(paramJson).compose(getTransformer2());
    }

    public bg<AppVersion> getAppVersion(String appId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("appId", appId);
        return userService.getAppVersion(paramJson).compose(getTransformer2());
    }

    /**
     * Points and rewards are keyed by userName, not userId, unlike the profile and message calls.
     */
    public bg<UserScore> findUserPoint(String userName) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userName", userName);
        return userService.findUserPoint(paramJson).compose(getTransformer2());
    }

    public bg<RewardInfo> rewardUser(String userName, String beUserName, String favContent) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userName", userName);
        paramJson.addProperty("beUserName", beUserName);
        paramJson.addProperty("favContent", favContent);
        return userService.rewardUser(paramJson).compose(getTransformer2());
    }

    /**
     * getUnReadMsgList and getUnReadMsgListV2 send the same userId body to two different service
     * methods. They decode different element types: MessageInfo here and UnReadMsgInfo in V2.
     */
    public bg<List<MessageInfo>> getUnReadMsgList(String userId) {
        return userService.getUnReadMsgList(userIdJson(userId)).compose(getTransformer2());
    }

    public bg<List<UnReadMsgInfo>> getUnReadMsgListV2(String userId) {
        return userService.getUnReadMsgListV2(userIdJson(userId)).compose(getTransformer2());
    }

    /**
     * The count is decoded as an Integer from the answer's data.
     */
    public bg<Integer> getUnReadMsgCount(String userId) {
        return userService.getUnReadMsgCount(userIdJson(userId)).compose(getTransformer2());
    }

    /** Sets the status flag of the messages whose ids are listed, comma-separated. */
    public bg<BaseResult> updateMsgStatus(String flag, String ids) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("flag", flag);
        paramJson.addProperty("ids", ids);
        // ids is sent as one string, not an array; to update messages 3, 8 and 12, pass "3,8,12".
        return userService.updateMsgStatus(paramJson).compose(getTransformer());
    }

    /**
     * This helper is shared by the calls whose body holds nothing but userId.
     */
    private static JsonObject userIdJson(String userId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        return paramJson;
    }
}
