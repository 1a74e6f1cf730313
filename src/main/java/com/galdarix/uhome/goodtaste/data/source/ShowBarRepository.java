/*
 * Routes each feed operation to either a remote or a local data source. Most methods forward their
 * arguments unchanged to one source, with comment, praise, fetch and share calls going remote and
 * saves, updates and stored-notification reads going local. deleteShow picks the source from the
 * item's send flag. getLastestList and getUnReadNotify pass a remote result through this
 * instance's own save methods, so the caller sees what the local save returns.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.source.local.ShowBarLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.ShowBarRemoteDataSource;

import java.util.List;

import rx.a.b.a_2;
import rx.bg;
import rx.c.z;

public class ShowBarRepository implements ShowBarDataSource {
    private final Context mContext;
    private final ShowBarLocalDataSource mShowBarLocalDataSource;
    private final ShowBarRemoteDataSource mShowBarRemoteDataSource;

    /**
     * All three dependencies are kept as given, and the local and remote sources must be non-null
     * before any method that uses them runs.
     */
    public ShowBarRepository(final Context context, final ShowBarLocalDataSource showBarLocalDataSource,
                             final ShowBarRemoteDataSource showBarRemoteDataSource) {
        mContext = context;
        mShowBarLocalDataSource = showBarLocalDataSource;
        mShowBarRemoteDataSource = showBarRemoteDataSource;

    }

    /**
     * The arguments reach the remote source by position, and the interface names them userId and
     * pageKey, so the position decides their meaning and these names do not.
     */
    @Override
    public bg<List<ShowBarItemInfo>> getShowBarItem(final String freshTime, final String userId) {
        return mShowBarRemoteDataSource.getShowBarItem(freshTime, userId);
    }

    @Override
    public bg<String> sendComment(String showId, String userId, String content, final String id, String toUserId) {
        return mShowBarRemoteDataSource.sendComment(showId, userId, content, id, toUserId);
    }

    @Override
    public bg<String> deleteShow(final ShowBarItemInfo itemInfo, final String showStatusId) {
        // Shows already sent to the server are deleted remotely, unsent ones only locally
        if (itemInfo.getIsSendShowSuccess() == 1) {
            // Only a flag equal to exactly 1 reaches the remote call. A value of 0, or any other
            // value such as 2, takes the local branch, and a null itemInfo fails before either
            // branch runs.
            return mShowBarRemoteDataSource.deleteShow(itemInfo, showStatusId);
        } else {
            return mShowBarLocalDataSource.deleteShow(itemInfo, showStatusId);
        }

    }

    @Override
    public bg<String> deleteComment(String commentId, String userId) {
        return mShowBarRemoteDataSource.deleteComment(commentId, userId);
    }

    @Override
    public bg<List<CommentShowInfo>> getCommentShowInfo(String showId, int page) {
        return mShowBarRemoteDataSource.getCommentShowInfo(showId, page);
    }

    @Override
    public bg<BaseResult> addPraise(final String showId, String userId) {
        return mShowBarRemoteDataSource.addPraise(showId, userId);
    }

    /**
     * userId is final so that the anonymous callback below can capture it.
     */
    @Override
    public bg<List<ShowMessage>> getUnReadNotify(final String userId) {
        // Combines the cached notifications with the remote ones, which are stored locally first
                return bg.b(mShowBarLocalDataSource.getUnReadNotify(userId).a(a_2.a()),
                mShowBarRemoteDataSource.getUnReadNotify(userId).n(new z<List<ShowMessage>, bg<List<ShowMessage>>>() {
                    @Override
                    public bg<List<ShowMessage>> call(List<ShowMessage> unReadNotify) {
                        // The remote list is saved under the same user through this class's
                        // saveReadNotifyk, so the remote branch yields whatever the local save
                        // returns, and a subclass that overrides saveReadNotifyk changes this path
                        // too.
                        return saveReadNotifyk(unReadNotify, userId);
                    }
                }).a(a_2.a()));

    }

    @Override
    public bg<List<ShowMessage>> getAllNotify(final String userId) {
        // Served from local storage only, with no server request made here.
        return mShowBarLocalDataSource.getAllNotify(userId);
    }

    @Override
    public bg<JsonObject> sendPhotoMsg(String pohotoModel, String userUhomeId, String toUhomeId, String toUserId) {
        return mShowBarRemoteDataSource.sendPhotoMsg(pohotoModel, userUhomeId, toUhomeId, toUserId);
    }

    @Override
    public bg<List<ShowBarItemInfo>> saveShowBarItemInfo(List<ShowBarItemInfo> list) {
        return mShowBarLocalDataSource.saveShowBarItemInfo(list);
    }

    @Override
    public bg<List<ShowBarItemInfo>> getLastestList() {
        // The server's list is handed to saveShowBarItemInfo on this instance, so what reaches the
        // caller is the local store's return value for the save, not the raw remote list.
        return mShowBarRemoteDataSource.getLastestList()
                .n(new z<List<ShowBarItemInfo>, bg<List<ShowBarItemInfo>>>() {
                    @Override
                    public bg<List<ShowBarItemInfo>> call(List<ShowBarItemInfo> showItem) {
                        return saveShowBarItemInfo(showItem);
                    }
                }).d(a_2.a());
    }

    @Override
    public bg<List<ShowMessage>> saveReadNotifyk(List<ShowMessage> list, String userId) {
        return mShowBarLocalDataSource.saveReadNotifyk(list, userId);
    }

    @Override
    public bg<List<ShowBarItemInfo>> getShowBarLocalFailDatas(String userId) {
        return mShowBarLocalDataSource.getShowBarLocalFailDatas(userId);
    }

    /**
     * This save and the update methods below only touch the local source and never contact the
     * server themselves.
     */
    @Override
    public bg<ShowBarItemInfo> saveShowBarItemSend(ShowBarItemInfo info) {
        return mShowBarLocalDataSource.saveShowBarItemSend(info);
    }

    @Override
    public bg<BaseResult> updataShowMsg(String userId) {
        return mShowBarLocalDataSource.updataShowMsg(userId);
    }

    /**
     * The arguments are forwarded by position, and the interface names them title, id and time, so
     * the String received here is whatever the caller passed as title.
     */
    @Override
    public bg<ShowBarItemInfo> updataShowBarSendInfo(String id, int status, long time) {
        return mShowBarLocalDataSource.updataShowBarSendInfo(id, status, time);
    }

    @Override
    public bg<BaseResult> updataIsSubscribe(int id, FocusUser user) {
        return mShowBarLocalDataSource.updataIsSubscribe(id, user);
    }

    @Override
    public bg<BaseResult> countShareNum(String showId) {
        // The share count is sent to the remote source only, and no local copy is updated here.
        return mShowBarRemoteDataSource.countShareNum(showId);
    }
}
