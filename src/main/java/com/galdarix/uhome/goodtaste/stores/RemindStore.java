/*
 * Holds the fan list, the follow list and a selection flag, each taken from its own action, and
 * posts a store change after each recognised action for listeners to read through the getters.
 * "save_chose_userid" changes nothing but still triggers the post. Unknown types return without
 * one. The single instance is created lazily inside a synchronized get.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

import java.util.List;

public class RemindStore extends BaseStore {

    public static final String ID = "RemindStore";

    private static RemindStore instance;


    private List<UserInfo> mUserInfosfan;

    private List<UserInfo> mUserInfosfollow;

    private boolean isChose;

    public static synchronized RemindStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new RemindStore(application.getRxFlux().e());
        }
        return instance;
    }

    protected RemindStore(a_2 dispatcher) {
        super(dispatcher);
    }
    

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case "get_fans":

                mUserInfosfan = (List<UserInfo>)
                    action.b();
                break;
            case "get_follows":

                mUserInfosfollow = (List<UserInfo>)
                    action.b();
                break;
            case "get_chose_userid":

                // Unboxing throws if the payload is null. Before this action arrives, getisChose
                // returns false.
                isChose = (Boolean)
                    action.b();
                break;
            case "save_chose_userid":
                break;
            default:
                    // Returning here skips the post, so only the four listed types notify
                    // listeners.
                    return;

        }
        postStoreChange(new b(ID, action));
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in later
     * reads.
     */
    public List<UserInfo> getUserInfosfans(){
        return mUserInfosfan;
    }

    public List<UserInfo> getUserInfosfollow(){
        return mUserInfosfollow;
    }

    public boolean getisChose(){
        return isChose;
    }
}
