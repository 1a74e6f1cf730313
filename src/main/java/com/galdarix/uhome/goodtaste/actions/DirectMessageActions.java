/*
 * Declares the direct-message requests an implementing creator must make; the two updateMsgStatus
 * overloads differ by arity, one taking a list string and the other a message id with its local
 * id.
 */
package com.galdarix.uhome.goodtaste.actions;

/**
 * 私信的请求：未读消息、本地消息和消息状态
 */
public interface DirectMessageActions {

    void removeSp(String action);

    void getUnReadMessageList(String userId);

    void getUnReadMessageListV2(String userId);

    void updateMsgStatus(String flag, String listStr);

    void getUnReadMsgListLocal(String name);

    void getUnReadMsgLocalStatus(String userId);

    void updateMsgStatus(String flag, String msgId, String localId);

    void getUnReadMessStatus(String userId);

    void getUnReadMessStatusV2(String userId);
}
