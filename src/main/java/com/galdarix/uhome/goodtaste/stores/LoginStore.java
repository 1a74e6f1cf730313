/*
 * Tracks login state and the login options the user chose. The constructor restores the save-state
 * flag from preferences, defaulting to true, and reads a stored password. A normal or third-party
 * login action then takes the password and save flag from its Bundle, marks the login successful,
 * writes the flag back and posts a store change. Logout only clears the success flag and posts
 * nothing.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;
import android.os.Bundle;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

public class LoginStore  extends BaseStore {

    public static final String ID = "LoginStore";

    private static LoginStore instance;

    private boolean isLoginSuccess = false;

    private String password;

    private boolean isSaveState;

    private RxPreference preference = DataManager.instance().getPreference();

    protected LoginStore(a_2 dispatcher) {
        super(dispatcher);
        password = preference.getString("password","");
        isSaveState = preference.getBoolean("savestatus",true);
    }

    public static synchronized LoginStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new LoginStore(application.getRxFlux().e());
        }
        return instance;
    }

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            //普通登录
            case "user_login":
            case "user_3rd_party_login":
                // Both login types share this branch, and the payload must be a non-null Bundle.
                // Missing keys give an empty password and a false save flag.
                Bundle bundle = (Bundle) action.b();
                password = bundle.getString("password","");
                isSaveState = bundle.getBoolean("isSaveState",false);
                isLoginSuccess = true;
                // Persisting the flag means a new process starts with the user's last choice
                // instead of the default true.
                preference.put("savestatus",Boolean.valueOf(isSaveState));
                // The password stays in this store only: the preferences are plain text, so any
                // password an earlier version kept there is cleared.
                preference.put("password","");
                postStoreChange(new b(ID, action));
                break;
            case "user_logout":
                // No store change is posted here, so listeners learn of a logout only by querying
                // isLoginSuccess.
                isLoginSuccess = false;
                break;
            default:
                // Other action types are ignored without a post.
                break;
        }
    }

    public String getPassword() {
        return password;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public boolean isSaveState() {
        return isSaveState;
    }
}
