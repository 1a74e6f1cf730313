/*
 * Base class holding the preference store and Android Context that each local data source passes
 * up from its constructor.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

public abstract class AbsLocalDataSource {

    protected RxPreference mPreference;
    protected Context mContext;

    public AbsLocalDataSource(RxPreference preference,Context context) {
        this.mPreference = preference;
        this.mContext = context;
    }
}
