/*
 * Keeps the latest app version record received as an action payload, and compares it with the
 * installed version to decide whether an update is needed. A single instance is created lazily
 * from the application context. onAction stores the payload of a "check_update" action before
 * posting a store change, so listeners that call getAppVersionInfo or isNeedUpdate after the post
 * see the new record.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.a.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.AppVersion;

public class AppInfoStore extends BaseStore {

    public static final String ID = "AppInfoStore";

    private static AppInfoStore instance;

    private HaierApplication mApplication;

    private AppVersion mAppVersion;

    public static AppInfoStore get(Context context){
        if(instance == null){
            // The cast throws ClassCastException if the application context is not the app's own
            // application class.
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new AppInfoStore(application);
        }
        return instance;
    }

    private AppInfoStore(HaierApplication application){
        super(application.getRxFlux().e());
        this.mApplication = application;
    }


    @Override protected void onAction(a_2 action) {
        switch (action.a()) {
            case "check_update": {
                // The payload is cast to AppVersion before the post, so a payload of another type
                // throws before listeners are notified.
                mAppVersion = (AppVersion) action.b();
                postStoreChange(new b(ID, action));
                break;
            }
            default:{
            }
        }
    }


    /**
     * Returns false until a "check_update" action has supplied a version record.
     */
    public boolean isNeedUpdate() {
        boolean isNeedUpdate = false;
        if(mAppVersion != null) {
            long local = mApplication.getVersionCode();
            long remote = 0;

            // A remote code that is not a number stays 0, so no update is reported. For example,
            // local 12 with remote "15" gives true, while remote "abc" gives false.
            try {
                remote = Long.parseLong(mAppVersion.getVersionCode());
            } catch (NumberFormatException e) {
            }
            // Only a strictly greater remote code counts, so equal versions give false.
            if (local < remote)
                isNeedUpdate = true;
        }
        return isNeedUpdate;
    }

    public AppVersion getAppVersionInfo() {
        return mAppVersion;
    }
}
