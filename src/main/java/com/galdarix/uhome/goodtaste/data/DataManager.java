package com.galdarix.uhome.goodtaste.data;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.source.RemindRepository;
import com.galdarix.uhome.goodtaste.data.source.local.RemindLocalDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

/**
 * Hands out the settings and the repositories. Created once by the application.
 */
public class DataManager {

    private static DataManager instance;

    private final Context mContext;
    private final RxPreference mPreference;
    private RemindRepository mRemindRepository;

    private DataManager(Context context) {
        mContext = context.getApplicationContext();
        mPreference = new RxPreference(mContext);
    }

    public static synchronized DataManager init(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    public static DataManager instance() {
        return instance;
    }

    public RxPreference getPreference() {
        return mPreference;
    }

    public synchronized RemindRepository getRemindRepository() {
        if (mRemindRepository == null) {
            mRemindRepository = new RemindRepository(mContext,
                    new RemindLocalDataSource(mPreference, mContext));
        }
        return mRemindRepository;
    }
}
