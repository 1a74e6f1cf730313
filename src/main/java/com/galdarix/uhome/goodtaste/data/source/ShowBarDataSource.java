/*
 * Declares the feed operations for posts, comments, praise, notifications and shares, both
 * fetching them and saving them. Every result comes back as a bg of the listed type, so callers
 * chain on it rather than receiving a value directly.
 */
package com.galdarix.uhome.goodtaste.data.source;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;

import java.util.List;

import rx.bg;

public interface ShowBarDataSource {
    /**
     * Only the position of the two Strings is fixed, and ShowBarRepository names them freshTime
     * and userId.
     */
    bg<List<ShowBarItemInfo>> getShowBarItem(String userId, String pageKey);

    bg<List<CommentShowInfo>> getCommentShowInfo(String showId, int page);

    bg<String> sendComment(String showId, String userId, String content, String id, String toUserId);

    bg<BaseResult> addPraise(String showId, String userId);

    /**
     * The whole item is passed instead of an id, so an implementation can inspect its fields, such
     * as its send flag, before choosing how to delete it.
     */
    bg<String> deleteShow(ShowBarItemInfo info, String userId);

    bg<String> deleteComment(String commentId, String userId);

    bg<List<ShowMessage>> getUnReadNotify(String userId);

    bg<List<ShowMessage>> getAllNotify(String userId);

    bg<JsonObject> sendPhotoMsg(String pohotoModel, String userUhomeId, String toUhomeId, String toUserId);

    bg<List<ShowBarItemInfo>> getLastestList();

    bg<List<ShowBarItemInfo>> saveShowBarItemInfo(List<ShowBarItemInfo> list);

    bg<List<ShowMessage>> saveReadNotifyk(List<ShowMessage> list, String userId);

    /**
     * In ShowBarRepository this query and the save and update methods after it are answered from
     * local storage alone.
     */
    bg<List<ShowBarItemInfo>> getShowBarLocalFailDatas(String userId);

    bg<ShowBarItemInfo> saveShowBarItemSend(ShowBarItemInfo shareModel);

    /**
     * Only the order title, id, time is fixed, and ShowBarRepository names these parameters id,
     * status and time.
     */
    bg<ShowBarItemInfo> updataShowBarSendInfo(String title, int id, long time);

    bg<BaseResult> updataShowMsg(String userId);

    bg<BaseResult> updataIsSubscribe(int id, FocusUser user);

    bg<BaseResult> countShareNum(String showId);
}
