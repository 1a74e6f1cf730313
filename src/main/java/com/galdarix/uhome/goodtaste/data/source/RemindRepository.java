/*
 * Implements the checkbox contract by passing each call, with its arguments unchanged, to the
 * local data source given at construction. Whatever that source returns goes back to the caller as
 * is.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.source.local.RemindLocalDataSource;

import rx.bg;

public class RemindRepository implements RemindDataSource{

    private final Context mContext;
    private final RemindLocalDataSource mRemindLocalDataSource;

    /**
     * Both dependencies are stored as given and are not checked for null, so a null local source
     * only fails when a method is first called.
     */
    public RemindRepository(final Context context, final RemindLocalDataSource remindLocalDataSource) {
        mContext = context;
        mRemindLocalDataSource = remindLocalDataSource;
    }

    @Override
    public bg<String> saveChoseStateCheckBox(String useId, Boolean value) {
        return mRemindLocalDataSource.saveChoseStateCheckBox(useId,value);
    }

    @Override
    public bg<Boolean> getChoseCheckBox(String userId) {
        return mRemindLocalDataSource.getChoseCheckBox(userId);
    }
}
