/*
 * Wraps each database action in a bg built from a callback, so a read or write happens only when
 * that callback runs. The callback then emits one value and completes. Writes echo back what was
 * passed in, the read emits the query's list, and the delete emits the id it was given.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo_Table;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.e;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

import rx.bg;
import rx.cw;
import rx.f.c;

/**
 * Keeps the user's own profile and the unread direct messages in the local database.
 */
public class UserLocalDataSource extends AbsLocalDataSource {

    public UserLocalDataSource(RxPreference preference, Context context) {
        super(preference, context);
    }

    /**
     * save() is called on the given object itself, and subscribers receive that same object rather
     * than one read back from the table.
     */
    public bg<UserInfo> saveUserInfo(final UserInfo userInfo) {
        return bg.a(new bg.a_2<UserInfo>() {
            @Override
            public void call(cw<? super UserInfo> subscriber) {
                userInfo.save();
                subscriber.onNext(userInfo);
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    public bg<List<MessageInfo>> saveMessages(final List<MessageInfo> messages) {
        return bg.a(new bg.a_2<List<MessageInfo>>() {
            @Override
            public void call(cw<? super List<MessageInfo>> subscriber) {
                // The whole list goes through one SaveModelTransaction, and its onExecute runs
                // right here in the callback. onNext is only reached after the save has returned.
                new SaveModelTransaction<MessageInfo>(e.a(messages)).onExecute();
                subscriber.onNext(messages);
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    /** The messages stored for the given receiver. */
    public bg<List<MessageInfo>> getMessages(final String targetUid) {
        return bg.a(new bg.a_2<List<MessageInfo>>() {
            @Override
            public void call(cw<? super List<MessageInfo>> subscriber) {
                // The query filters on targetUid alone, so messages stored for other receivers are
                // not included.
                subscriber.onNext(com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                        .from(MessageInfo.class).where(MessageInfo_Table.targetUid.eq(targetUid)).queryList());
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    /** Takes a message that is no longer unread out of the table. */
    public bg<String> deleteMessage(final String id) {
        return bg.a(new bg.a_2<String>() {
            @Override
            public void call(cw<? super String> subscriber) {
                MessageInfo message = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                        .from(MessageInfo.class).where(MessageInfo_Table.id.eq(id)).querySingle();
                // An id with no stored row is not treated as an error: the callback skips the
                // delete and still emits the id, so subscribers cannot tell whether anything was
                // removed.
                if (message != null) {
                    message.delete();
                }
                subscriber.onNext(id);
                subscriber.onCompleted();
            }
        }).d(c.e());
    }
}
