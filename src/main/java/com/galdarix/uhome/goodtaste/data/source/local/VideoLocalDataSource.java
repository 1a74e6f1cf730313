/*
 * Both public save methods go through replace, which clears the model's whole table and then saves
 * the new list. The table thus holds exactly the last list given, and an empty list leaves it
 * empty.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.e;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.List;

import rx.bg;
import rx.cw;
import rx.f.c;

/**
 * Keeps the newest top videos and carousel entries in the local database, each list replacing the
 * one before.
 */
public class VideoLocalDataSource extends AbsLocalDataSource {

    public VideoLocalDataSource(RxPreference preference, Context context) {
        super(preference, context);
    }

    public bg<List<TopVideoInfo>> saveTopVideoInfo(List<TopVideoInfo> list) {
        return replace(TopVideoInfo.class, list);
    }

    public bg<List<TopCarouselInfo>> saveTopCarouseInfo(List<TopCarouselInfo> list) {
        return replace(TopCarouselInfo.class, list);
    }

    /**
     * The method is generic over the model class, so top videos and carousel entries share one
     * path. The list emitted is the very list that was passed in.
     */
    private static <T> bg<List<T>> replace(final Class<T> table, final List<T> list) {
        return bg.a(new bg.a_2<List<T>>() {
            @Override
            public void call(cw<? super List<T>> subscriber) {
                // The delete must come first, because running it after the save would wipe the
                // rows just written.
                Delete.table(table);
                new SaveModelTransaction<T>(e.a(list)).onExecute();
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        }).d(c.e());
    }
}
