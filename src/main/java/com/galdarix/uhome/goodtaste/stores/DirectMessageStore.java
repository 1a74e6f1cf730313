/*
 * Relays message-related actions to listeners. For each recognised action type, onAction posts a
 * store change that carries the action; any other type returns without posting. Only
 * "id_unread_message_status_v2" changes a field: it stores its Integer payload so that
 * getLocalStatus can return it.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;

import java.util.List;

public class DirectMessageStore extends BaseStore {

    public static final String ID = "direct_message_store";

    private static DirectMessageStore instance;

    private static HaierApplication app;

    private List<MessageInfo> list;

    private int current;


    protected DirectMessageStore(a_2 dispatcher) {
        super(dispatcher);
    }

    public static DirectMessageStore get(Context context){
        if(instance == null){
            // The application object goes into a static field alongside the instance and is set
            // only when the instance is first built.
            app = (HaierApplication) context.getApplicationContext();
            instance = new DirectMessageStore(app.getRxFlux().e());
        }
        return instance;
    }

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()){
            case "id_unread_message": {
                List<MessageInfo> unread = (List<MessageInfo>) action.b();
                break;
            }
            case "id_unread_message_local":
                break;
            case "id_unread_save_message_list": {
                List<MessageInfo> saved = (List<MessageInfo>) action.b();
                break;
            }
            // These types read no payload and fall through to the post below.
            case "id_unread_message_status":
            case "id_remave_status":
            case "id_unread_save_message_list_v2":
            case "id_updata_message_status":
            case "id_updata_message_status_local":
                break;
            case "id_unread_message_status_v2":
                // Unboxing a null payload throws NullPointerException. Before any such action
                // arrives, getLocalStatus returns 0.
                current = (Integer) action.b();
                break;
            case "id_unread_message_local_status":
                break;
            default:
                // Unrecognised types return early, so no store change is posted for them.
                return;
        }

        postStoreChange(new b(ID, action));
    }

    public int getLocalStatus() {
        return current;
    }
}
