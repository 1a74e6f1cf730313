/*
 * Turns show-bar requests into posted actions: each public method asks the show-bar repository
 * from mDataManager for a result stream and passes a callback to it through b. Every method first
 * builds a placeholder action under its own ID with a null payload. Fourteen of the fifteen hand
 * the placeholder and the stream to addRxAction, and eight first ask hasRxAction and do nothing if
 * it answers true. Each value the callback receives becomes a fresh action under the same ID
 * carrying that value, sent through postRxAction. A failure goes to postError with the
 * placeholder, and completion posts nothing.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;
import android.util.Log;

import com.a.a.a.a.a_2;
import com.a.a.a.d.b;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;

import java.util.List;

import rx.cw;

public class ShowBarActionCreator extends BaseActionCreator implements ShowBarActions {

    /**
     * Only forwards its four arguments to BaseActionCreator, which supplies mDataManager and the
     * action helpers used by every method below.
     */
    public ShowBarActionCreator(Context context, DataManager dataManager, com.a.a.a.b.a_2 actionCreator,
                                b errorCreator) {
        super(context, dataManager, actionCreator, errorCreator);
    }

    @Override
    public void getShowBarItem(String type, String messageId) {
        // The placeholder carries no data: it is what hasRxAction and addRxAction receive and what
        // onError passes to postError, so error handlers learn the ID but get no payload.
        final a_2 action = newRxAction(ID_SHOWBAR_ITEM, null);
        // When hasRxAction answers true for this placeholder, the method returns without asking
        // the repository or posting anything, so that call produces no action at all.
        if (!hasRxAction(action)) {
            addRxAction(action, mDataManager.getShowBarRepository().getShowBarItem(type, messageId)
                    .b(new cw<List<ShowBarItemInfo>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(List<ShowBarItemInfo> showBarItemInfos) {
                            // Runs once per list the stream emits, and each list gets its own
                            // action, so a stream that emits two lists posts two ID_SHOWBAR_ITEM
                            // actions.
                            a_2 newAction = newRxAction(ID_SHOWBAR_ITEM, showBarItemInfos);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void sendComment(String id, String fromUserId, String content, String toUserId, String toCommentId) {
        final a_2 action = newRxAction(ID_SHOWBAR_SEND_COMMENT, null);
        // There is no hasRxAction check here, unlike getShowBarItem, so every call reaches the
        // repository: two quick calls make two sendComment requests and can post two results.
        addRxAction(action, mDataManager.getShowBarRepository()
                .sendComment(id, fromUserId, content, toUserId, toCommentId)
                .b(new cw<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(String s) {
                        // The String from the repository is posted unchanged, so its meaning is
                        // left to whatever handles ID_SHOWBAR_SEND_COMMENT.
                        a_2 newAction = newRxAction(ID_SHOWBAR_SEND_COMMENT, s);
                        postRxAction(newAction);
                    }
                }));

    }

    @Override
    public void deleteShow(ShowBarItemInfo info, String showId) {
        final a_2 action = newRxAction(ID_SHOWBAR_DELETE_SHOW, null);
        // Both the item object and showId go to the repository as given; nothing here checks that
        // they refer to the same show.
        addRxAction(action, mDataManager.getShowBarRepository().deleteShow(info, showId)
                .b(new cw<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(String s) {
                        a_2 newAction = newRxAction(ID_SHOWBAR_DELETE_SHOW, s);
                        postRxAction(newAction);
                    }
                }));
    }

    @Override
    public void deleteComment(String commentId, String userId) {
        final a_2 action = newRxAction(ID_SHOWBAR_DELETE_COMMENT, null);
        // Also unguarded, so repeated calls for the same commentId each reach the repository.
        addRxAction(action, mDataManager.getShowBarRepository().deleteComment(commentId, userId)
                .b(new cw<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(String s) {
                        a_2 newAction = newRxAction(ID_SHOWBAR_DELETE_COMMENT, s);
                        postRxAction(newAction);
                    }
                }));
    }

    @Override
    public void getCommentShowInfo(String messageId, int page) {
        final a_2 action = newRxAction(ID_SHOWBAR_GET_COMMENT, null);
        // page is passed through unchanged; nothing here checks its range, so zero or negative
        // values reach the repository as given.
        addRxAction(action, mDataManager.getShowBarRepository().getCommentShowInfo(messageId, page)
                .b(new cw<List<CommentShowInfo>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(List<CommentShowInfo> s) {
                        a_2 newAction = newRxAction(ID_SHOWBAR_GET_COMMENT, s);
                        postRxAction(newAction);
                    }
                }));
    }

    @Override
    public void addPraise(String id, String userId) {
        final a_2 action = newRxAction(ID_SHOWBAR_ADD_PRAISE, null);
        addRxAction(action, mDataManager.getShowBarRepository().addPraise(id, userId)
                .b(new cw<BaseResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(BaseResult s) {
                        // The whole BaseResult is posted, so any success or failure it reports is
                        // judged by the receiver; only a thrown error reaches postError.
                        a_2 newAction = newRxAction(ID_SHOWBAR_ADD_PRAISE, s);
                        postRxAction(newAction);
                    }
                }));
    }

    @Override
    public void getUnReadNotify(String userId) {
        // This placeholder is neither checked nor given to addRxAction, so its only use is as the
        // action for postError.
        final a_2 action = newRxAction(ID_SHOWBAR_GETUNREAD_NOTIFY, null);
        // Not tracked: the first of its two lists (the kept, then the server's) would end it
        mDataManager.getShowBarRepository().getUnReadNotify(userId)
                .b(new cw<List<ShowMessage>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(List<ShowMessage> s) {
                        // Each emitted list is posted separately, so one call can give a listener
                        // more than one ID_SHOWBAR_GETUNREAD_NOTIFY action.
                        a_2 newAction = newRxAction(ID_SHOWBAR_GETUNREAD_NOTIFY, s);
                        postRxAction(newAction);
                    }
                });
    }

    @Override
    public void getAllNotify(String userId) {
        final a_2 action = newRxAction(ID_SHOWBAR_GETALL_NOTIFY, null);
        // Tracked through addRxAction but not guarded, so overlapping calls for the same userId
        // each start a request.
        addRxAction(action, mDataManager.getShowBarRepository().getAllNotify(userId)
                .b(new cw<List<ShowMessage>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postError(action, e);
                    }

                    @Override
                    public void onNext(List<ShowMessage> s) {
                        a_2 newAction = newRxAction(ID_SHOWBAR_GETALL_NOTIFY, s);
                        postRxAction(newAction);
                    }
                }));
    }

    @Override
    public void sendPhotoMsg(String userID,String photoPath, String showId,String sex) {
        final a_2 action = newRxAction(ID_SENDPHOTOMSG,null);
        // Guarded like getShowBarItem: while hasRxAction answers true for ID_SENDPHOTOMSG, further
        // calls do nothing.
        if(!hasRxAction(action)){
            addRxAction(action, mDataManager.getShowBarRepository().sendPhotoMsg(userID,photoPath,showId,sex)
                    .b(new cw<JsonObject>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(JsonObject s) {
                            // The JsonObject is posted raw; any fields are read by whoever handles
                            // ID_SENDPHOTOMSG.
                            a_2 newAction = newRxAction(ID_SENDPHOTOMSG, s);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void getLastestList() {
        final a_2 action = newRxAction(ID_SHOWBAR_NEW_TEN_MSG,null);
        // The method takes no arguments, so a call skipped by this guard differs in nothing from
        // the one being tracked.
        if(!hasRxAction(action)) {
            addRxAction(action, mDataManager.getShowBarRepository().getLastestList()
                    .b(new cw<List<ShowBarItemInfo>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(List<ShowBarItemInfo> list) {
                            a_2 newAction = newRxAction(ID_SHOWBAR_NEW_TEN_MSG, list);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void updataShowMsg(String showId) {
        final a_2 action = newRxAction(ID_SHOWBAR_UPDATA_MSG_LOCAL,null);
        if(!hasRxAction(action)){
            addRxAction(action, mDataManager.getShowBarRepository().updataShowMsg(showId)
                    .b(new cw<BaseResult>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(BaseResult result) {
                            a_2 newAction = newRxAction(ID_SHOWBAR_UPDATA_MSG_LOCAL, result);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void saveShowLocal(ShowBarItemInfo info) {
        final a_2 action = newRxAction(ID_SAVE_SHOW_LOCAL,null);
        if(!hasRxAction(action)) {
            // The ShowBarItemInfo emitted by saveShowBarItemSend is posted, not the info passed
            // in, so receivers see what the repository returned.
            addRxAction(action, mDataManager.getShowBarRepository().saveShowBarItemSend(info)
                    .b(new cw<ShowBarItemInfo>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(ShowBarItemInfo result) {
                            a_2 newAction = newRxAction(ID_SAVE_SHOW_LOCAL, result);
                            postRxAction(newAction);
                        }
                    }));
        }
    }


    @Override
    public void updataShowId(String localShowId, int serverShowId,long time) {
        final a_2 action = newRxAction(ID_UPDATA_SHOW_SHOWID,null);
        if(!hasRxAction(action)) {
            // The string local ID, the int server ID and the long time go to the repository
            // unchanged, and the ShowBarItemInfo it emits is posted.
            addRxAction(action, mDataManager.getShowBarRepository()
                    .updataShowBarSendInfo(localShowId,serverShowId,time)
                    .b(new cw<ShowBarItemInfo>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(ShowBarItemInfo m) {
                            a_2 newAction = newRxAction(ID_UPDATA_SHOW_SHOWID, m);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void updataIsSubscribe(int isSubscribed, FocusUser focusUser) {
        final a_2 action = newRxAction(ID_SHOWBAR_UPDATA_ISSUBSCRIBE_LOCAL,null);
        if(!hasRxAction(action)) {
            // isSubscribed is passed through as an int without range checks, along with focusUser.
            addRxAction(action, mDataManager.getShowBarRepository().updataIsSubscribe(isSubscribed,focusUser)
                    .b(new cw<BaseResult>() {

                        @Override
                        public void onCompleted() {
                            Log.d("","");
                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(BaseResult m) {
                            a_2 newAction = newRxAction(ID_SHOWBAR_UPDATA_ISSUBSCRIBE_LOCAL, m);
                            postRxAction(newAction);
                        }
                    }));
        }
    }

    @Override
    public void countShareNumber(String id) {
        final a_2 action = newRxAction(ID_SHOWBAR_COUNT_SHARE_NUMBER,null);
        if(!hasRxAction(action)) {
            // Guarded, so while hasRxAction answers true for ID_SHOWBAR_COUNT_SHARE_NUMBER, a
            // repeat call for any id is skipped, not only one for the same id.
            addRxAction(action, mDataManager.getShowBarRepository().countShareNum(id)
                    .b(new cw<BaseResult>() {

                        @Override
                        public void onCompleted() {
                            Log.d("","");
                        }

                        @Override
                        public void onError(Throwable e) {
                            postError(action, e);
                        }

                        @Override
                        public void onNext(BaseResult m) {
                            a_2 newAction = newRxAction(ID_SHOWBAR_COUNT_SHARE_NUMBER, m);
                            postRxAction(newAction);
                        }
                    }));
        }
    }
}
