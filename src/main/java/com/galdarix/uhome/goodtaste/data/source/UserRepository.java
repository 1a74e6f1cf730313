/*
 * Implements UserDataSource over a remote and a local source. Most calls return the server's bg
 * unchanged. Profile reads and both updates pass the returned UserInfo through the shared
 * saveUserInfo function, getUnReadMsgList saves the messages, and the three-argument
 * updateMsgStatus deletes one local message after the server call. getUnReadMsgListLocal is the
 * only method that reads local data alone.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.AppVersion;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UnReadMsgInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;
import com.galdarix.uhome.goodtaste.data.source.local.UserLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.UserRemoteDataSource;

import java.util.List;

import rx.bg;
import rx.c.z;

/**
 * Asks the server; the user's profile and the unread messages it gives are also kept locally.
 */
public class UserRepository implements UserDataSource {

    private final Context mContext;
    private final UserLocalDataSource mUserLocalDataSource;
    private final UserRemoteDataSource mUserRemoteDataSource;

    /**
     * One function instance is shared by findUserInfoById and both updateUserInfoById overloads,
     * so each gives what the local save gives. It reads mUserLocalDataSource only when called, so
     * it works even though this initializer runs before the constructor sets that field.
     */
    private final z<UserInfo, bg<UserInfo>> saveUserInfo = new z<UserInfo, bg<UserInfo>>() {
        @Override
        public bg<UserInfo> call(UserInfo userInfo) {
            return mUserLocalDataSource.saveUserInfo(userInfo);
        }
    };

    public UserRepository(Context context, UserLocalDataSource userLocalDataSource,
                          UserRemoteDataSource userRemoteDataSource) {
        mContext = context;
        mUserLocalDataSource = userLocalDataSource;
        mUserRemoteDataSource = userRemoteDataSource;
    }

    @Override
    public bg<LoginInfo> login(String loginId, String password) {
        return mUserRemoteDataSource.login(loginId, password);
    }

    @Override
    public bg<LoginInfo> login(String openId, int type, String appId, String accessToken) {
        return mUserRemoteDataSource.login(openId, type, appId, accessToken);
    }

    @Override
    public bg<BaseResult> register(String mobile, String password, String code, String userName) {
        return mUserRemoteDataSource.register(mobile, password, code, userName);
    }

    @Override
    public bg<BaseResult> applyRegMsgCode(String mobile) {
        return mUserRemoteDataSource.applyRegMsgCode(mobile);
    }

    @Override
    public bg<UserInfo> findUserInfoById(String userId) {
        return mUserRemoteDataSource.findUserInfoById(userId).n(saveUserInfo);
    }

    @Override
    public bg<UserInfo> updateUserInfoById(String userId, int type, String value) {
        return mUserRemoteDataSource.updateUserInfoById(userId, type, value).n(saveUserInfo);
    }

    @Override
    public bg<UserInfo> updateUserInfoById(String userId, int type, UserInfo userInfo) {
        return mUserRemoteDataSource.updateUserInfoById(userId, type, userInfo).n(saveUserInfo);
    }

    @Override
    public bg<AppVersion> getAppVersion(String appId) {
        return mUserRemoteDataSource.getAppVersion(appId);
    }

    @Override
    public bg<UserScore> findUserPoint(String userName) {
        return mUserRemoteDataSource.findUserPoint(userName);
    }

    @Override
    public bg<RewardInfo> rewardUser(String userName, String beUserName, String favContent) {
        return mUserRemoteDataSource.rewardUser(userName, beUserName, favContent);
    }

    @Override
    public bg<List<MessageInfo>> getUnReadMsgList(String userId) {
        // Each list the server gives goes to saveMessages; getUnReadMsgListLocal reads local
        // messages through getMessages.
        return mUserRemoteDataSource.getUnReadMsgList(userId)
                .n(new z<List<MessageInfo>, bg<List<MessageInfo>>>() {
                    @Override
                    public bg<List<MessageInfo>> call(List<MessageInfo> messages) {
                        return mUserLocalDataSource.saveMessages(messages);
                    }
                });
    }

    @Override
    public bg<List<UnReadMsgInfo>> getUnReadMsgListV2(String userId) {
        // Unlike getUnReadMsgList, nothing from V2 is saved locally.
        return mUserRemoteDataSource.getUnReadMsgListV2(userId);
    }

    @Override
    public bg<List<MessageInfo>> getUnReadMsgListLocal(String userId) {
        return mUserLocalDataSource.getMessages(userId);
    }

    /**
     * This overload only tells the server; local messages are left as they are.
     */
    @Override
    public bg<BaseResult> updateMsgStatus(String flag, String listStr) {
        return mUserRemoteDataSource.updateMsgStatus(flag, listStr);
    }

    @Override
    public bg<BaseResult> updateMsgStatus(String flag, String msgId, final String localId) {
        // The server call uses msgId. The function given to n then calls deleteMessage(localId),
        // and the function given to r ignores the String it yields and returns the server's
        // BaseResult, so the caller sees the server's result. localId is final because the inner
        // functions read it.
        return mUserRemoteDataSource.updateMsgStatus(flag, msgId)
                .n(new z<BaseResult, bg<BaseResult>>() {
                    @Override
                    public bg<BaseResult> call(final BaseResult result) {
                        return mUserLocalDataSource.deleteMessage(localId).r(new z<String, BaseResult>() {
                            @Override
                            public BaseResult call(String id) {
                                return result;
                            }
                        });
                    }
                });
    }

    /**
     * Returns the same remote unread list as getUnReadMsgList, but skips the local save.
     */
    @Override
    public bg<List<MessageInfo>> getUnReadMsgState(String userId) {
        return mUserRemoteDataSource.getUnReadMsgList(userId);
    }

    @Override
    public bg<Integer> getUnReadMsgStateV2(String userId) {
        // V2 maps to the remote getUnReadMsgCount rather than to a list.
        return mUserRemoteDataSource.getUnReadMsgCount(userId);
    }
}
