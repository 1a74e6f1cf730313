/*
 * Declares the user operations: login by password or through a third party, registration with an
 * SMS code, profile reads and updates, app version, points, rewards and unread messages. Each
 * returns a bg of its result.
 */
package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.AppVersion;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UnReadMsgInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;

import java.util.List;

import rx.bg;

/**
 * 用户：登录、注册、资料、积分、打赏、私信
 */
public interface UserDataSource {

    bg<LoginInfo> login(String loginId, String password);

    /**
     * 第三方登录
     *
     * @param type 1 QQ, 2 微信
     */
    bg<LoginInfo> login(String openId, int type, String appId, String accessToken);

    bg<BaseResult> register(String mobile, String password, String code, String userName);

    /** 获取注册验证码 */
    bg<BaseResult> applyRegMsgCode(String mobile);

    bg<UserInfo> findUserInfoById(String userId);

    /** type: a UserProfileType code naming the field that value replaces */
    bg<UserInfo> updateUserInfoById(String userId, int type, String value);

    /** The fields of userInfo that are given (a third party's profile) */
    bg<UserInfo> updateUserInfoById(String userId, int type, UserInfo userInfo);

    bg<AppVersion> getAppVersion(String appId);

    /**
     * Points are looked up by userName, while the profile methods take a userId.
     */
    bg<UserScore> findUserPoint(String userName);

    bg<RewardInfo> rewardUser(String userName, String beUserName, String favContent);

    /** 未读消息列表(后台查询并保存到本地) */
    bg<List<MessageInfo>> getUnReadMsgList(String userId);

    /** 未读消息，按发送人汇总 */
    bg<List<UnReadMsgInfo>> getUnReadMsgListV2(String userId);

    /** 本地保存的未读消息 */
    bg<List<MessageInfo>> getUnReadMsgListLocal(String userId);

    /** listStr: message ids, comma-separated */
    bg<BaseResult> updateMsgStatus(String flag, String listStr);

    /** 更新消息状态，并从本地未读消息中去掉 localId */
    bg<BaseResult> updateMsgStatus(String flag, String msgId, String localId);

    /**
     * getUnReadMsgState gives the full message list, while getUnReadMsgStateV2 gives only a count.
     * UserRepository serves both from the server without saving anything.
     */
    bg<List<MessageInfo>> getUnReadMsgState(String userId);

    /** 未读消息数 */
    bg<Integer> getUnReadMsgStateV2(String userId);
}
