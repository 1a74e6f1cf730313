/*
 * Stores and reads one boolean checkbox choice per user in the shared mPreference store, using the
 * user id string as the key. Each method does its preference work inside a callback that runs per
 * subscriber, returns early if that subscriber has already unsubscribed, and otherwise emits one
 * value and completes.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.source.RemindDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

import rx.bg;
import rx.cw;

public class RemindLocalDataSource extends AbsLocalDataSource implements RemindDataSource {

    public RemindLocalDataSource(RxPreference preference, Context context) {
        super(preference, context);
    }

    @Override public bg<String> saveChoseStateCheckBox(
        final String choseUserId, final Boolean isChose) {

        return bg.a(new bg.a_2<String>() {
            @Override public void call(cw<? super String> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
               mPreference.put(choseUserId,isChose);
                // Emits the id that was written, not the saved flag, so callers learn which key
                // changed.
                subscriber.onNext(choseUserId);
                subscriber.onCompleted();
            }
        });    }

    @Override public bg<Boolean> getChoseCheckBox(final String choseUserId) {
        return bg.a(new bg.a_2<Boolean>() {
            @Override public void call(cw<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // An id that was never saved reads back as false.
                subscriber.onNext(mPreference.getBoolean(choseUserId,false));
                subscriber.onCompleted();
            }
        });
    }
}
