/*
 * Keeps show-bar posts, notification messages and follow records in the local database through
 * DBFlow queries, transactions and model saves. Each working method does its database work inside
 * a callback that returns early for an already unsubscribed subscriber and otherwise emits one
 * result and completes. Local posts are listed by getShowBarLocalFailDatas while isSendShowSuccess
 * is not 1, and updataShowBarSendInfo later finds one by sendTime and gives it the server show id.
 * Messages are stamped with the login user id, and every message query and update here filters on
 * that id.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.FocusUser_Table;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo_Table;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage_Table;
import com.galdarix.uhome.goodtaste.data.source.ShowBarDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.e;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

import rx.bg;
import rx.cw;
import rx.f.c;

public class ShowBarLocalDataSource extends AbsLocalDataSource implements ShowBarDataSource {

    /**
     * Hands the preference store and context to AbsLocalDataSource; no method in this class reads
     * either of them directly.
     */
    public ShowBarLocalDataSource(RxPreference preference, Context context) {
        super(preference, context);
    }

    @Override public bg<List<ShowBarItemInfo>> getShowBarItem(String id, String page) {
        return null;
    }

    @Override public bg<String> sendComment(String userId, String commUserId, String comms,
        String showId, String commsId) {
        return null;
    }

    @Override public bg<String> deleteShow(final ShowBarItemInfo showBarItemInfo,
        String showId) {
        return bg.a(new bg.a_2<String>() {
            @Override public void call(cw<? super String> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Deletes the passed model instance itself, then emits its sendTime as text, the
                // same value updataShowBarSendInfo matches on, rather than a server show id.
                showBarItemInfo.delete();
                subscriber.onNext(showBarItemInfo.getSendTime() + "");
                subscriber.onCompleted();
            }
        });
    }

    @Override public bg<String> deleteComment(String commentId, String userId) {
        return null;
    }

    @Override
    public bg<List<CommentShowInfo>> getCommentShowInfo(String userId, int page) {
        return null;
    }

    @Override public bg<BaseResult> addPraise(String userId, String showId) {
        return null;
    }

    @Override public bg<List<ShowMessage>> getUnReadNotify(final String userId) {
        return bg.a(new bg.a_2<List<ShowMessage>>() {
            @Override public void call(cw<? super List<ShowMessage>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Emits this login user's messages whose isRead is -1, the same filter
                // saveReadNotifyk re-runs after saving; updataShowMsg writes 1, which takes rows
                // out of this result.
                subscriber.onNext(
                    com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                        .from(ShowMessage.class)
                        .where(ShowMessage_Table.isRead.eq(-1))
                        .and(ShowMessage_Table.loginUserId.eq(userId))
                        .queryList());
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    @Override public bg<List<ShowMessage>> getAllNotify(final String userId) {
        return bg.a(new bg.a_2<List<ShowMessage>>() {
            @Override public void call(cw<? super List<ShowMessage>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Returns every message of this login user whatever its isRead value, with the
                // orderBy ascending flag set to false so the largest time comes first.
                subscriber.onNext(
                    com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                        .from(ShowMessage.class)
                        .where(ShowMessage_Table.loginUserId.eq(userId))
                        .orderBy(ShowMessage_Table.time, false)
                        .queryList());
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    @Override
    public bg<JsonObject> sendPhotoMsg(String userId, String url, String suffix,
        String photoPath) {
        return null;
    }

    @Override public bg<List<ShowBarItemInfo>> saveShowBarItemInfo(
        final List<ShowBarItemInfo> itemList) {
        return bg.a(new bg.a_2<List<ShowBarItemInfo>>() {
            @Override public void call(cw<? super List<ShowBarItemInfo>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                com.raizlabs.android.dbflow.sql.language.c.c(ShowBarItemInfo.class)
                    .where(ShowBarItemInfo_Table.isSendShowSuccess.eq(1))
                    .count();
                // Links each CommsInfo to its parent ShowInfo before the transaction runs, so the
                // link is already set on every comment when the list is saved.
                for (ShowBarItemInfo item : itemList) {
                    ShowInfo showinfo = item.getShowInfo();
                    for (CommsInfo commInfo : showinfo.getCommInfos()) {
                        commInfo.associateShowInfo(showinfo);
                    }

                }
                // The transaction is run directly through onExecute inside this callback, so the
                // list is emitted only after the save call has returned.
                new SaveModelTransaction<ShowBarItemInfo>(e.a(itemList)).onExecute();
                subscriber.onNext(itemList);
                subscriber.onCompleted();
            }
        }).a(c.e());

    }

    @Override public bg<List<ShowBarItemInfo>> getLastestList() {
        return null;
    }

    @Override
    public bg<List<ShowMessage>> saveReadNotifyk(final List<ShowMessage> list,
        final String userId) {
        return bg.a(new bg.a_2<List<ShowMessage>>() {
            @Override public void call(cw<? super List<ShowMessage>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                /**
                 * 设置消息所属登录用户
                 */
                if (list != null) {
                    // Without this stamp the saved rows would not match the loginUserId filters
                    // that getUnReadNotify, getAllNotify and updataShowMsg apply.
                    for (ShowMessage showMessage : list) {
                        showMessage.setLoginUserId(userId);
                    }
                }

                new SaveModelTransaction<ShowMessage>(e.a(list)).onExecute();
                // After saving, the emitted value comes from a fresh query for this user's rows
                // with isRead -1, not from the input list, so unread messages saved earlier are
                // included too.
                subscriber.onNext(
                    com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                        .from(ShowMessage.class)
                        .where(ShowMessage_Table.isRead.eq(-1))
                        .and(ShowMessage_Table.loginUserId.eq(userId))
                        .queryList());

                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    /**
     * 获取本地秀食吧发布失败数据
     *
     * @param userId 用户id
     * @return 数据
     */
    @Override
    public bg<List<ShowBarItemInfo>> getShowBarLocalFailDatas(final String userId) {
        return bg.a(new bg.a_2<List<ShowBarItemInfo>>() {
            @Override public void call(cw<? super List<ShowBarItemInfo>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // notEq(1) keeps every row whose isSendShowSuccess is anything other than 1, for
                // this user only, newest sendTime first because ascending is false.
                subscriber.onNext(com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                    .from(ShowBarItemInfo.class)
                    .where(ShowBarItemInfo_Table.isSendShowSuccess.notEq(1))
                    .and(ShowBarItemInfo_Table.userInfo_userId.eq(userId))
                    .orderBy(ShowBarItemInfo_Table.sendTime, false)
                    .queryList());
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    /**
     * 保存本地秀食吧，发布失败数据
     *
     * @param showBarItemInfo 秀食吧数据
     * @return 数据
     */
    @Override
    public bg<ShowBarItemInfo> saveShowBarItemSend(final ShowBarItemInfo showBarItemInfo) {
        return bg.a(new bg.a_2<ShowBarItemInfo>() {
            @Override public void call(cw<? super ShowBarItemInfo> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // save() stores the passed instance, and the same instance is emitted so the
                // caller keeps working with the object it passed in.
                showBarItemInfo.save();
                subscriber.onNext(showBarItemInfo);
                subscriber.onCompleted();
            }
        }).d(c.e());
    }

    /**
     * 将用户的所有消息标为已读
     *
     * @return 成功结果
     */
    @Override public bg<BaseResult> updataShowMsg(final String userId) {
        return bg.a(new bg.a_2<BaseResult>() {
            @Override public void call(cw<? super BaseResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Writes isRead 1 on every message of this user; afterwards the isRead -1 queries
                // in this class return none of them until new unread messages are saved.
                com.raizlabs.android.dbflow.sql.language.c.a(ShowMessage.class)
                    .set(ShowMessage_Table.isRead.eq(1))
                    .where(ShowMessage_Table.loginUserId.eq(userId))
                    .count();
                // The success result uses fixed values and does not depend on how many rows the
                // update touched.
                subscriber.onNext(new BaseResult("00000", "成功"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 更新本地发布失败记录
     *
     * @return showBarItem
     */
    @Override public bg<ShowBarItemInfo> updataShowBarSendInfo(final String showId,
        final int isSudus, final long currentSendTime) {
        return bg.a(new bg.a_2<ShowBarItemInfo>() {
            @Override public void call(cw<? super ShowBarItemInfo> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Finds the record by exact sendTime; if several rows share that time, querySingle
                // yields only one of them.
                ShowBarItemInfo localShowBarItem =
                    com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                    .from(ShowBarItemInfo.class)
                    .where(ShowBarItemInfo_Table.sendTime.eq(currentSendTime))
                    .querySingle();
                if (localShowBarItem != null) {
                    ShowInfo showInfo = localShowBarItem.getShowInfo();
                    // The record is changed only while its show id still equals its sendTime as
                    // text: with currentSendTime 1700 and id "1700", the status is set and the id
                    // becomes showId; a second call with 1700 then finds the new id, fails the
                    // check and changes nothing.
                    if ((currentSendTime + "").equals(showInfo.getId())) {
                        localShowBarItem.setIsSendShowSuccess(isSudus);
                        showInfo.setId(showId);
                        localShowBarItem.update();
                    }
                }
                // Emits the record even when no row matched, in which case the value is null, and
                // emits it unchanged when the id check fails.
                subscriber.onNext(localShowBarItem);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 关注或取消关注
     *
     * @param isSubscribe 1为关注，其他为取消关注
     * @param focusUser 关注用户
     * @return 成功结果
     */
    @Override
    public bg<BaseResult> updataIsSubscribe(final int isSubscribe,
        final FocusUser focusUser) {
        return bg.a(new bg.a_2<BaseResult>() {
            @Override public void call(cw<? super BaseResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Any value other than 1 goes to the else branch, which matches on both the
                // followed userId and the loginUserId, so a record of the same user under another
                // login is not touched.
                if (isSubscribe == 1) {
                    focusUser.save();
                } else {
                    /**
                     * 取消关注
                     */
                    com.raizlabs.android.dbflow.sql.language.c.c(FocusUser.class)
                        .where(FocusUser_Table.userId.eq(focusUser.getUserId()))
                        .and(FocusUser_Table.loginUserId.eq(focusUser.getLoginUserId()))
                        .count();
                }
                // The same fixed success result is emitted for both branches.
                subscriber.onNext(new BaseResult("00000", "成功"));
                subscriber.onCompleted();
            }
        });
    }

    @Override public bg<BaseResult> countShareNum(String showId) {
        return null;
    }
}
