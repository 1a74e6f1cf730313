/*
 * Drives login through LoginActionCreator and follows it up through UserActionCreator, both built
 * on the app's data manager and flux objects. Button taps start a password, WeChat or QQ login.
 * Results come back as UserStore changes: a finished login triggers the profile fetch, and the
 * fetched profile closes the screen. Errors from either step are shown as toasts through
 * ErrorHandler.
 */
package com.galdarix.uhome.goodtaste.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.a.a.a.a.c;
import com.a.a.a.c_2;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.LoginActionCreator;
import com.galdarix.uhome.goodtaste.actions.LoginActions;
import com.galdarix.uhome.goodtaste.actions.UserActionCreator;
import com.galdarix.uhome.goodtaste.actions.UserActions;
import com.galdarix.uhome.goodtaste.stores.LoginStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;

/**
 * Login with account and password, or with WeChat or QQ. Once logged in, the user's profile is
 * fetched, then the screen closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mAccount;
    private EditText mPassword;
    private CheckBox mRemember;
    /**
     * Set in onRxStoresRegister. onCreate reads it to restore the remember-password state, so it
     * relies on that registration having run first.
     */
    private LoginStore mLoginStore;
    private UserStore mUserStore;
    private LoginActionCreator mLoginActionCreator;
    private UserActionCreator mUserActionCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setToolbarTitle(getString(R.string.login_title));
        c_2 rxFlux = getApp().getRxFlux();
        mLoginActionCreator = new LoginActionCreator(getApp(), getApp().getDataManager(), rxFlux.e(),
                rxFlux.f());
        mUserActionCreator = new UserActionCreator(getApp(), getApp().getDataManager(), rxFlux.e(),
                rxFlux.f());
        mAccount = (EditText) findViewById(R.id.et_login_account);
        mPassword = (EditText) findViewById(R.id.et_login_password);
        mRemember = (CheckBox) findViewById(R.id.cb_login_remember);
        // The checkbox mirrors the saved choice, and the saved password is filled in only when
        // saving was chosen; the account field is left as the layout has it.
        mRemember.setChecked(mLoginStore.isSaveState());
        if (mLoginStore.isSaveState()) {
            mPassword.setText(mLoginStore.getPassword());
        }
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_login_wechat).setOnClickListener(this);
        findViewById(R.id.btn_login_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The account is trimmed but the password is sent as typed, so spaces in it count;
                // the checkbox state goes along as the third argument.
                mLoginActionCreator.login(mAccount.getText().toString().trim(),
                        mPassword.getText().toString(), mRemember.isChecked());
                break;
            case R.id.btn_login_wechat:
                mLoginActionCreator.weChatLogin(this);
                break;
            case R.id.btn_login_qq:
                mLoginActionCreator.qqLogin(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRxStoresRegister() {
        mLoginStore = LoginStore.get(this);
        mLoginStore.register();
        mUserStore = UserStore.get(this);
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        // Both stores registered in onRxStoresRegister are released together.
        mLoginStore.unregister();
        mUserStore.unregister();
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b change) {
        // Only changes carrying UserStore.ID are handled; the login and profile results below are
        // all expected to arrive under it.
        if (!UserStore.ID.equals(change.a())) {
            return;
        }
        switch (change.b().a()) {
            case LoginActions.ID_LOGIN:
            case LoginActions.ID_3RD_PARTY_LOGIN:
                // accType: 0 password, 1 QQ, 2 WeChat, the platform getUserInfo expects
                Bundle bundle = (Bundle) change.b().b();
                // Reads the user id from UserStore at this moment, after the login change has come
                // in.
                mUserActionCreator.getUserInfo(this, mUserStore.getUserId(), bundle.getInt("accType"));
                break;
            case UserActions.ID_GET_USER_INFO:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Login errors leave the screen open for another attempt; other action ids are ignored.
        switch (error.c().a()) {
            case LoginActions.ID_LOGIN:
            case LoginActions.ID_3RD_PARTY_LOGIN:
                showToast(ErrorHandler.handelError(error.d(), this));
                break;
            case UserActions.ID_GET_USER_INFO:
                // logged in all the same
                showToast(ErrorHandler.handelError(error.d(), this));
                finish();
                break;
            default:
                break;
        }
    }
}
