/*
 * Turns password login, two third-party logins and logout into posted actions. Each method builds
 * an action from a LoginActions key and checks for a pending one. It then registers a repository
 * request through addRxAction with a callback object: onNext posts a fresh action carrying the
 * result, and onError posts the failure. The third-party methods first run an OAuth step through
 * oauthTool and pass the returned map into repository.login. The accType bundle entry tells the
 * results apart: 0 for password, 1 for qqLogin and 2 for weChatLogin.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.source.UserDataSource;
import com.galdarix.uhome.goodtaste.exception.BaseException;
import com.galdarix.uhome.goodtaste.utils.AccountUtil;
import com.galdarix.uhome.social.OauthTool;

import java.util.Map;

import rx.bg;
import rx.c.z;
import rx.cw;

public class LoginActionCreator extends BaseActionCreator implements
        LoginActions {
    /**
     * Fetched once from the given context and used by both third-party login methods.
     */
    private OauthTool oauthTool;
    private static final String WXAPPID = "YOUR_WECHAT_APP_ID";
    private static final String QQAPPID = "YOUR_QQ_APP_ID";
    /**
     * Taken from mDataManager in the constructor and shared by the three login flows; logout uses
     * the common repository instead.
     */
    UserDataSource repository;
    public LoginActionCreator(Context context, DataManager dataManager, a_2 dispatcher, b actionStore) {
        super(context,dataManager,dispatcher,actionStore);
        oauthTool = OauthTool.get(context);
        repository = mDataManager.getUserRepository();
    }

    /**
     * A pending ID_LOGIN action makes the call return silently. Inputs are then checked in order:
     * empty id, id not a mobile number, empty password. The first failure posts a localized
     * BaseException and returns before any request. Example: loginId "abc" fails the mobile check,
     * so the password is never tested.
     */
    @Override
    public void login(final String loginId, final String password, final boolean isSaveState) {
        com.a.a.a.a.a_2 action = newRxAction(
                LoginActions.ID_LOGIN, null);
        if (hasRxAction(action)) {
            return;
        }
        if(TextUtils.isEmpty(loginId)){
            postError(action, new BaseException(mContext.getResources()
                    .getString(R.string.check_account)));
            return;
        }
        if(!AccountUtil.isMobileNum(loginId)){
          postError(action,new BaseException(mContext.getString(R.string.check_account_invalid)));
            return;
        }
        if(TextUtils.isEmpty(password)){
            postError(action, new BaseException(mContext.getResources()
                    .getString(R.string.please_input_password)));
            return;
        }
        addRxAction(action, repository.login(loginId, password).b(new cw<LoginInfo>() {
            @Override
            public void onCompleted() {

            }

            // The failure goes out on a new action carrying accType 0, not on the action
            // registered above.
            @Override
            public void onError(Throwable e) {
                Bundle bundle = new Bundle();
                bundle.putInt("accType", 0);
                com.a.a.a.a.a_2 action = newRxAction(ID_LOGIN,
                        bundle);
                postError(action, e);
            }

            // Receivers get the typed loginId, password and isSaveState back, together with the
            // LoginInfo under resultAction.
            @Override
            public void onNext(LoginInfo response) {
                Bundle bundle = new Bundle();
                bundle.putString("loginId", loginId);
                bundle.putInt("accType", 0);
                bundle.putBoolean("isSaveState", isSaveState);
                bundle.putString("password", password);
                bundle.putSerializable("resultAction", response);
                com.a.a.a.a.a_2 action =newRxAction(ID_LOGIN, bundle);
                postRxAction(action);
            }
        }));
    }

    /**
     * Unlike login and logout, a pending action here is removed instead of blocking the call, so a
     * new attempt replaces the earlier one. qqLogin builds the same key with a null payload, so
     * both flows go through this one check.
     */
    @Override
    public void weChatLogin(Activity activity) {
        com.a.a.a.a.a_2 action = newRxAction(
                LoginActions.ID_3RD_PARTY_LOGIN, null);
        if (hasRxAction(action)) {
            removeRxAction(action);
        }
        addRxAction(action,oauthTool.doOauthVerify(activity, 5).n(new z<Map<String, String>, bg<LoginInfo>>() {
            @Override
            public bg<LoginInfo> call(Map<String, String> stringStringMap) {
                // The loading indicator starts only once OAuth returns its map, just before the
                // server login. It is stopped in onCompleted or onError.
                postShowLoading("");
                // A missing "unionid" or "access_token" entry yields null, and that null is passed
                // to the server unchanged along with account type 2.
                return repository.login(stringStringMap.get("unionid"),
                        2, WXAPPID, stringStringMap.get("access_token"));
            }
        }).b(new cw<LoginInfo>() {
                @Override
                public void onCompleted() {
                    postStopLoading();
                }

                @Override
                public void onError(Throwable e) {
                    postStopLoading();
                    Bundle bundle = new Bundle();
                    bundle.putInt("accType", 2);
                    com.a.a.a.a.a_2 action = newRxAction(ID_3RD_PARTY_LOGIN, bundle);
                    postError(action, e);
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    // Third-party login has no typed id, so loginId is sent empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("loginId", "");
                    bundle.putInt("accType", 2);
                    bundle.putSerializable("resultAction", loginInfo);
                    com.a.a.a.a.a_2 action = newRxAction(ID_3RD_PARTY_LOGIN, bundle);
                    postRxAction(action);
                }
            }));
    }

    /**
     * Follows weChatLogin step for step. It differs only in the OAuth code, the "openid" key,
     * account type 1 and QQAPPID.
     */
    @Override
    public void qqLogin(Activity activity) {
        com.a.a.a.a.a_2 action = newRxAction(
                LoginActions.ID_3RD_PARTY_LOGIN, null);
        if (hasRxAction(action)) {
            removeRxAction(action);
        }
        addRxAction(action,oauthTool.doOauthVerify(activity, 2).n(new z<Map<String, String>, bg<LoginInfo>>() {
                    @Override
                    public bg<LoginInfo> call(Map<String, String> stringStringMap) {
                        postShowLoading("");
                        return repository.login(stringStringMap.get("openid"),
                                1, QQAPPID, stringStringMap.get("access_token"));
                    }
                }).b(new cw<LoginInfo>() {
                    @Override
                    public void onCompleted() {
                        postStopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        postStopLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("accType", 1);
                        com.a.a.a.a.a_2 action = newRxAction(ID_3RD_PARTY_LOGIN, bundle);
                        postError(action, e);
                    }

                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginId", "");
                        bundle.putInt("accType", 1);
                        bundle.putSerializable("resultAction", loginInfo);
                        com.a.a.a.a.a_2 action = newRxAction(ID_3RD_PARTY_LOGIN, bundle);
                        postRxAction(action);
                    }
                }));
    }

    /**
     * A second call while ID_LOGOUT is pending returns at once. Errors go out on the original
     * action, while success posts the BaseResult itself as the payload rather than a bundle.
     */
    @Override
    public void logout() {
        final com.a.a.a.a.a_2 action = newRxAction(
                LoginActions.ID_LOGOUT, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getCommonRepository().logout().b(new cw<BaseResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(BaseResult baseResult) {
                com.a.a.a.a.a_2 action = newRxAction(
                        ID_LOGOUT, baseResult);
                postRxAction(action);
            }
        }));
    }
}
