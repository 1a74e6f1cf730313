/*
 * Drives the message features: fetching unread lists in two forms, reading a locally stored list,
 * changing message status remotely or by local id, and reading unread state in two forms. Most
 * methods build a null-payload placeholder for a string id and return if hasRxAction reports it.
 * Otherwise they register a user repository call with addRxAction, post emitted data as a new
 * action under the same literal id, and send failures to postError. removeSp and
 * getUnReadMsgLocalStatus make no repository call: they post their argument directly as the
 * payload. The ids are inline literals, so the placeholder and result strings must stay identical.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.UnReadMsgInfo;

import java.util.List;

import rx.cw;

public class DirectMessageActionCreator extends BaseActionCreator implements DirectMessageActions {
    public DirectMessageActionCreator(Context context, DataManager dataManager, a_2 uActionsCreator, b rxHelper) {
        super(context, dataManager, uActionsCreator, rxHelper);
    }

    /**
     *         移除sp
     */
    @Override
    public void removeSp(String action){
        // The caller's string becomes the payload. Because no repository call exists, postRxAction
        // replaces addRxAction and the action is posted at once.
        final com.a.a.a.a.a_2 actionStore = newRxAction("id_remave_status", action);
        if (!hasRxAction(actionStore)) {
            postRxAction(actionStore);
        }
    }


    /**
     *      未读消息列表(后台查询并保存到本地)
     */
    @Override
    public void getUnReadMessageList(String userId) {
        // The same literal is repeated for the result action below; changing one without the other
        // splits the ids that listeners see.
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_save_message_list", null);
        if (!hasRxAction(action)) {
            addRxAction(action, mDataManager.getUserRepository().getUnReadMsgList(userId)
                    .b(new cw<List<MessageInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(List<MessageInfo> data) {
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction("id_unread_save_message_list",data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }

    /**
     *      未读消息列表(后台查询并保存到本地)
     */
    @Override
    public void getUnReadMessageListV2(String userId) {
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_save_message_list_v2", null);
        if (!hasRxAction(action)) {
            // Unlike the first version, this call emits a list of UnReadMsgInfo instead of
            // MessageInfo, and it posts under its own _v2 id so both forms can coexist.
            addRxAction(action, mDataManager.getUserRepository().getUnReadMsgListV2(userId)
                    .b(new cw<List<UnReadMsgInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(List<UnReadMsgInfo> data) {
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction("id_unread_save_message_list_v2",data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }

    /**
     *       更新消息状态
     */
    @Override
    public void updateMsgStatus(String flag,String listStr){
        final com.a.a.a.a.a_2 action = newRxAction("id_updata_message_status", null);
        if (!hasRxAction(action)) {
            // flag and listStr go to the repository unchanged; this method sets no format for the
            // list string.
            addRxAction(action, mDataManager.getUserRepository().updateMsgStatus(flag, listStr)
                    .b(new cw<BaseResult>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(BaseResult data) {
                    // The BaseResult is posted as is; nothing here checks whether it reports
                    // success.
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction("id_updata_message_status",data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));

        }
    }

    /**
     *       获取本地消息列表
     */
    @Override
    public void getUnReadMsgListLocal(String name){
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_message_local", null);
        if (!hasRxAction(action)) {
            // The argument is named name here and is passed as is to getUnReadMsgListLocal; the
            // result uses the id "id_unread_message_local".
            addRxAction(action, mDataManager.getUserRepository().getUnReadMsgListLocal(name)
                    .b(new cw<List<MessageInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(List<MessageInfo> data) {
                    com.a.a.a.a.a_2 actionResult = newRxAction("id_unread_message_local",data);
                    postRxAction(actionResult);
                }
            }));

        }
    }

    /**
     *      获取本地服务序列状态
     */
    @Override
    public void getUnReadMsgLocalStatus(String userId){
        // Unlike most methods, the userId is put on the placeholder itself, and that same action
        // is posted with no repository call.
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_message_local_status", userId);
        if (!hasRxAction(action)) {
            postRxAction(action);
        }
    }

    /**
     *          更新消息状态根据本地id
     */

    @Override
    public void updateMsgStatus(String flag, String msgId,String localId){

        // This overload uses the "_local" id, so its results stay apart from the two-argument
        // updateMsgStatus even when both run.
        final com.a.a.a.a.a_2 action = newRxAction("id_updata_message_status_local", null);
        if (!hasRxAction(action)) {
            addRxAction(action, mDataManager.getUserRepository().updateMsgStatus(flag, msgId, localId)
                    .b(new cw<BaseResult>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(BaseResult data) {
                    com.a.a.a.a.a_2 actionResult = newRxAction("id_updata_message_status_local",data);
                    postRxAction(actionResult);
                }
            }));

        }
    }

    /**
     *      获取未读消息状态
     */

    @Override
    public void getUnReadMessStatus(String userId){
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_message_status", null);
        if (!hasRxAction(action)) {
            // Despite the status name, the repository emits a list of MessageInfo, which is posted
            // whole.
            addRxAction(action, mDataManager.getUserRepository().getUnReadMsgState(userId)
                    .b(new cw<List<MessageInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(List<MessageInfo> data) {
                    com.a.a.a.a.a_2 actionResult = newRxAction("id_unread_message_status", data);
                    postRxAction(actionResult);
                }
            }));
        }
    }

    /**
     *      获取未读消息状态
     */

    @Override
    public void getUnReadMessStatusV2(String userId){
        final com.a.a.a.a.a_2 action = newRxAction("id_unread_message_status_v2", null);
        if (!hasRxAction(action)) {
            // The V2 state call emits a single Integer instead of a list; it is boxed, and the
            // payload is posted exactly as received.
            addRxAction(action, mDataManager.getUserRepository().getUnReadMsgStateV2(userId)
                    .b(new cw<Integer>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(Integer data) {
                    com.a.a.a.a.a_2 actionResult = newRxAction("id_unread_message_status_v2", data);
                    postRxAction(actionResult);
                }
            }));
        }
    }

}
