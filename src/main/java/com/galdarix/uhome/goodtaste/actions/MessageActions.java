/*
 * Declares message actions: five keys naming receive, unread, send and send-result events, and
 * methods to receive, send and report a send's outcome.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface MessageActions {

    String RECEIVE_MESSAGE = "receive_message";
    String GET_UNREAD_MESSAGE_CURRENT = "get_unread_message_current";
    String SEND_MESSAGE_SUCCESS = "send_message_success";
    String SEND_MESSAGE_ERRO = "send_message_erro";
    String SEND_MESSAGE = "send_message";

    String receive();

    void send(String userId,String friendsId,String targetAppId,String type,String data);

    void sendSuccess();

    void sendErro();
}
