package com.galdarix.uhome.goodtaste;

import android.app.Application;

import com.a.a.a.c_2;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.source.local.GoodTasteDataBase_Database;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The application: sets up the Flux root and the data manager before any screen starts.
 */
public class HaierApplication extends Application {

    private c_2 mRxFlux;
    private DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(new GoodTasteDataBase_Database(this));
        mRxFlux = c_2.a(this);
        mDataManager = DataManager.init(this);
    }

    public c_2 getRxFlux() {
        return mRxFlux;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    /** The id the servers know this app by. */
    public String getAppId() {
        return getPackageName();
    }

    public long getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
