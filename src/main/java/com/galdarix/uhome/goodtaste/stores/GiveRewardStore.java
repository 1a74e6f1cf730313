/*
 * Keeps the results of two actions, a user's point score and a reward record, and posts a store
 * change after each so listeners can read them back through the getters. The single instance is
 * built lazily inside a synchronized get. Field initialisers read the token and user id from
 * preferences and query one UserInfo row while the instance is constructed, so that work runs on
 * the thread that first calls get.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.sql.language.Select;

public class GiveRewardStore extends BaseStore {

    public static final String ID = "GiveRewardStore";

    private static GiveRewardStore instance;

    private UserScore findPointData;

    private RewardInfo rewardUserDate;

    private final RxPreference preference = DataManager.instance().getPreference();
    /**
     * "" is passed as the fallback for both preference reads.
     */
    private final String mAccessToken = preference.getString("token","");
    private final String mUserId = preference.getString("userId","");
    /**
     * The query runs once, while the store is constructed, and is not repeated later.
     */
    private final UserInfo mUserInfo = new Select().from(UserInfo.class).querySingle();

    public static synchronized GiveRewardStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new GiveRewardStore(application.getRxFlux().e());
        }
        return instance;
    }

    private GiveRewardStore(a_2 dispatcher) {
        super(dispatcher);
    }

    /**
     * Stays null until a "findUserPoint" action arrives.
     */
    public UserScore getFindPointData() {
        return findPointData;
    }

    public RewardInfo getRewardUserDate() {
        return rewardUserDate;
    }

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case "findUserPoint":
                // The cast makes a payload of another type throw before anything is posted.
                findPointData = (UserScore) action.b();
                break;
            case "rewardUser":
                rewardUserDate = (RewardInfo) action.b();
                break;
            default:
                // Other action types return here without posting.
                return;
        }
        postStoreChange(new b(ID, action));
    }
}
