/*
 * Keeps the in-memory state for the show feed: posted shows, shows that failed or are still
 * sending, unread and full notification lists, followed users, the last saved show and the last
 * photo-upload response. One shared instance is built from the application's dispatcher, and
 * onAction updates whichever state matches the action's string id. After an update, a change event
 * carrying ID and the action is posted so listeners can re-read state through the getters, which
 * hand out the live collections themselves. The two show lists are matched to each other by send
 * time.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.utils.DateUtil;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Maintains the ShowBar data.
 */
public class ShowBarStore extends BaseStore {

    /**
     * Passed into every change event posted by onAction, so subscribers can tell which store
     * changed.
     */
    public static final String ID = "ShowBarStore";

    private static ShowBarStore instance;
    /**
     * Last show received through id_save_show_local; null until that action arrives.
     */
    private ShowBarItemInfo info;
    /*图片上传返回数据*/
    private JsonObject getPhotoMsgdata;

    /**
     * 展吧数据
     */
    private LinkedList<ShowBarItemInfo> showbarItemInfoList = new LinkedList<ShowBarItemInfo>();

    /**
     * 发送秀吧失败或正在发送中
     */
    private LinkedList<ShowBarItemInfo> showbarFailItemInfos = new LinkedList<ShowBarItemInfo>();

    private List<ShowMessage> showUnreadMessages = new ArrayList<ShowMessage>();

    private List<ShowMessage> showAllMessages = new ArrayList<ShowMessage>();

    private List<FocusUser> focusUserList = new ArrayList<FocusUser>();

    /**
     * Builds the instance on the first call from the application context cast to HaierApplication;
     * later calls return it and ignore their context.
     */
    public static ShowBarStore get(Context context) {
        if (null == instance) {
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new ShowBarStore(application.getRxFlux().e());
        }
        return instance;
    }

    protected ShowBarStore(a_2 dispatcher) {
        super(dispatcher);
    }

    public ShowBarItemInfo getSaveShowBarItemInfo() {
        return info;
    }

    public LinkedList<ShowBarItemInfo> getShowbarItemInfoList() {
        return showbarItemInfoList;
    }

    public LinkedList<ShowBarItemInfo> getShowbarFailItemInfos() {
        return showbarFailItemInfos;
    }

    public List<ShowMessage> getShowUnreadMessages() {
        return showUnreadMessages;
    }

    public List<ShowMessage> getShowAllMessages() {
        return showAllMessages;
    }

    public List<FocusUser> getFocusUserList() {
        return focusUserList;
    }

    /**
     * Cases that end in break reach postStoreChange at the bottom, while user_logout and unknown
     * ids return without posting any change.
     */
    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case "id_showbar_item":
                List<ShowBarItemInfo> list = (List<ShowBarItemInfo>) action.b();
                break;
            case "id_showbar_get_comment":

                break;

            case "id_showbar_add_praise":

                break;

            case "id_showbar_send_comment":
                String commentId = (String) action.b();

            case "id_showbar_delete_comment":
                commentId = (String) action.b();

            case "id_showbar_new_ten_msg":

                break;

            case "id_showbar_updata_msg_local":

            case "id_showbar_updata_issubscribe_local":

            case "id_showbar_get_issubscribe_local":

                break;

            // A null payload leaves the previous unread messages in place, but a change is still
            // posted.
            case "id_showbar_getunread_notify":
                List<ShowMessage> messages = (List<ShowMessage>) action.b();
                if (messages != null) {
                    showUnreadMessages.clear();
                    showUnreadMessages.addAll(messages);
                }
                break;
            case "id_showbar_count_share_number":

                break;
            // Kept so that sendPhotoSucceed can inspect the upload response later.
            case "id_sendphotomsg":
                getPhotoMsgdata=(JsonObject) action.b();
                break;
            // Replaces the whole fail list with the payload, skipped when the payload is null.
            case "id_showbar_local_fail_show":
                List<ShowBarItemInfo> localFailList = (List<ShowBarItemInfo>) action.b();
                if (localFailList != null) {
                    showbarFailItemInfos.clear();
                    showbarFailItemInfos.addAll(localFailList);
                }
                break;

            // Adds the show at the front unless an entry with the same send time exists; e.g. with
            // send times 100 and 200 listed, a show sent at 200 is not added but one sent at 300
            // becomes the first item.
            case "id_save_show_local":
                info = (ShowBarItemInfo) action.b();
                HaierLoger.d("InfosPhotoActivity","ShowBarStore ID_SAVE_SHOW_LOCAL"+ DateUtil.getFormatCurrentTime());
                boolean isOk = false;
                for (int i = 0; i < showbarItemInfoList.size(); i++) {
                    if (info.getSendTime() == showbarItemInfoList.get(i).getSendTime()) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) {
                    showbarItemInfoList.addFirst(info);
                }
                // Any flag other than 1 counts as not yet sent, so the show is also put first in
                // the fail list, again deduplicated by send time.
                if (info.getIsSendShowSuccess() != 1) {
                    boolean res = false;
                    for (int b = 0; b < showbarFailItemInfos.size(); b++) {
                        if (info.getSendTime() == showbarFailItemInfos.get(b).getSendTime()) {
                            res = true;
                            break;
                        }
                    }
                    if (!res) {
                        showbarFailItemInfos.addFirst(info);
                    }
                }
                break;

            // Swaps in the updated show at the same index as the first entry with its send time,
            // keeping list order, then drops the first fail-list entry with that send time.
            case "id_updata_show_showid":


                ShowBarItemInfo newinfo = (ShowBarItemInfo) action.b();

                for (int i = 0; i < showbarItemInfoList.size(); i++) {
                    if (newinfo.getSendTime() == showbarItemInfoList.get(i).getSendTime()) {
                        showbarItemInfoList.remove(i);
                        showbarItemInfoList.add(i, newinfo);
                        break;
                    }
                }

                for (int b = 0; b < showbarFailItemInfos.size(); b++) {
                    if (showbarFailItemInfos.get(b).getSendTime() == newinfo.getSendTime()) {
                        showbarFailItemInfos.remove(b);
                        break;
                    }
                }
                break;

            // Posted shows are matched on their show info id, while fail-list items are matched on
            // their send time written as decimal text. The i-- and j-- after each removal recheck
            // the element that shifted into that index, so adjacent matches are all removed.
            case "id_showbar_delete_show":
                String showId = (String) action.b();

                if (!TextUtils.isEmpty(showId)) {
                    for (int i = 0; i < showbarItemInfoList.size(); i++) {
                        if (showbarItemInfoList.get(i).getShowInfo().getId().equals(showId)) {
                            showbarItemInfoList.remove(i--);
                        }
                    }

                    for (int j = 0; j < showbarFailItemInfos.size(); j++) {
                        if (("" + showbarFailItemInfos.get(j).getSendTime()).equals(showId)) {
                            showbarFailItemInfos.remove(j--);
                        }
                    }
                }
                break;

            // Replaces the full message list with the payload.
            case "id_showbar_getall_notify":
                List<ShowMessage> messages1 = (List<ShowMessage>) action.b();
                showAllMessages.clear();
                showAllMessages.addAll(messages1);
                break;

            // Replaces the followed-user list with the payload.
            case "id_get_all_focus_user":
                List<FocusUser> userList = (List<FocusUser>) action.b();
                focusUserList.clear();
                focusUserList.addAll(userList);
                break;

            // Clears unread messages and the fail list, and removes the first show whose send flag
            // is -1.
            case "user_logout":
                showUnreadMessages.clear();
                showbarFailItemInfos.clear();
                for (int i = 0; i < showbarItemInfoList.size(); i++) {
                    if (showbarItemInfoList.get(i).getIsSendShowSuccess() == -1) {
                        showbarItemInfoList.remove(i);
                        return;
                    }
                }
                return;
            default:
                return;
        }

        postStoreChange(new b(ID, action));
    }

    /**
     * Converts the last upload response to JSON text and reports whether the substring "00000"
     * appears anywhere in it; needs an id_sendphotomsg action to have stored a response first.
     */
    public Boolean sendPhotoSucceed() {
        String gson = getPhotoMsgdata.toString();
        return gson.contains("00000");
    }
}
