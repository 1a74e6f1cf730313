/*
 * Forwards five action types to listeners: "send_message", "receive_message",
 * "send_message_success", "send_message_erro" and "get_unread_message_current". For each it posts
 * a store change carrying the action unchanged, and it drops every other type. onAction reads no
 * payload and changes no field.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;

public class MessageStore extends BaseStore {

    public final static String ID = "MessageStore";

    private static MessageStore instance;

    private MessageInfo messageInfo;

    private String receive;


    protected MessageStore(a_2 dispatcher) {
        super(dispatcher);
    }

    /**
     * Lazily creates the single instance with the dispatcher taken from the application object.
     */
    public static MessageStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new MessageStore(application.getRxFlux().e());
        }
        return instance;
    }



    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            //发送消息
            case "send_message":
            case "receive_message":
            case "send_message_success":
            case "send_message_erro":
            case "get_unread_message_current":
                postStoreChange(new b(ID, action));
                break;
            default:
                break;
        }
    }
}
