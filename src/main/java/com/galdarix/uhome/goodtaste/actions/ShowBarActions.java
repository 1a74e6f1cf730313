/*
 * Declares the string IDs that tag show-bar actions and the requests a show-bar action creator
 * offers; ShowBarActionCreator implements every method, posting each result under the matching ID.
 */
package com.galdarix.uhome.goodtaste.actions;

import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;

public interface ShowBarActions {

    /**
     * Every value here is distinct; in ShowBarActionCreator one ID tags both the null-payload
     * placeholder and the result action of a request, so listeners tell results apart by this
     * string alone.
     */
    String ID_SHOWBAR_ITEM = "id_showbar_item";
    String ID_SHOWBAR_SEND_COMMENT = "id_showbar_send_comment";
    String ID_SHOWBAR_DELETE_SHOW = "id_showbar_delete_show";
    String ID_SHOWBAR_DELETE_COMMENT = "id_showbar_delete_comment";
    String ID_SHOWBAR_GET_COMMENT = "id_showbar_get_comment";
    String ID_SHOWBAR_ADD_PRAISE = "id_showbar_add_praise";
    String ID_SHOWBAR_GETUNREAD_NOTIFY = "id_showbar_getunread_notify";
    String ID_SHOWBAR_GETALL_NOTIFY = "id_showbar_getall_notify";
    String ID_SENDPHOTOMSG = "id_sendphotomsg";
    String ID_SHOWBAR_NEW_TEN_MSG = "id_showbar_new_ten_msg";
    String ID_SHOWBAR_UPDATA_MSG_LOCAL = "id_showbar_updata_msg_local";
    String ID_SHOWBAR_GET_ISSUBSCRIBE_LOCAL = "id_showbar_get_issubscribe_local";
    String ID_SHOWBAR_UPDATA_ISSUBSCRIBE_LOCAL = "id_showbar_updata_issubscribe_local";
    String ID_SHOWBAR_GET_SEND_FAIL_SHOW_LOCALLIST = "id_showbar_get_send_fail_show_locallist";
    String ID_SAVE_SHOW_LOCAL = "id_save_show_local";
    String ID_UPDATA_SHOW_SHOWID = "id_updata_show_showid";
    String ID_SHOWBAR_COUNT_SHARE_NUMBER = "id_showbar_count_share_number";

    /**
     * In ShowBarActionCreator, a call made while hasRxAction answers true for ID_SHOWBAR_ITEM
     * produces nothing.
     */
    void getShowBarItem(String type,String messageId);

    void sendComment(String id, String fromUserId, String Content, String toUserId,String toCommentId);

    void deleteShow(ShowBarItemInfo info,String id);

    void deleteComment(String commentId,String userId);

    void getCommentShowInfo(String messageId, int page);

    void addPraise(String id,String userId);

    /**
     * Can yield more than one ID_SHOWBAR_GETUNREAD_NOTIFY action per call.
     */
    void getUnReadNotify(String userId);

    void getAllNotify(String userId);

    void sendPhotoMsg(String userID,String photoPath, String showId,String sex);

    void getLastestList();

    void updataShowMsg(String showId);

    void saveShowLocal(ShowBarItemInfo info);

    /**
     * The local ID is a String while the server ID is an int; both are passed on unchanged.
     */
    void updataShowId(String localShowId, int serverShowId,long time);

    void updataIsSubscribe(int isSubscribed, FocusUser focusUser);

    void countShareNumber(String id);
}
