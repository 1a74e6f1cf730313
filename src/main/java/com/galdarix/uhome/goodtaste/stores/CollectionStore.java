/*
 * Reacts to two collection action types, a collection-list action and a delete action, and posts a
 * store change after either one. Every other type is ignored. The id carried by the latest delete
 * action is kept so that isDelCollectionSuccess can report whether a delete has come through.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;

import java.util.List;

public class CollectionStore extends BaseStore{

    public static final String ID = "CollectionStore";

    private static CollectionStore instance;

    private String delRecipeId;


    public static CollectionStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new CollectionStore(application.getRxFlux().e());
        }
        return instance;
    }



    protected CollectionStore(a_2 dispatcher) {
        super(dispatcher);
    }

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case "id_user_collection":
                // The payload is cast to List and its size is read, so a null payload throws
                // NullPointerException before the post.
                List recipes = (List) action.b();
                int size = recipes.size();
                break;
            case "id_user_delete_collection":
                delRecipeId = (String) action.b();
                break;
            default:
                // Returning here skips the post below, so listeners are never notified of
                // unrelated actions.
                return;
        }
        postStoreChange(new b(ID, action));
    }

    /**
     * 删除收藏成功标志
     */
    public boolean isDelCollectionSuccess(){
      // True once a delete action has carried a non-empty id. Nothing in this class clears the id,
      // so later calls keep returning true.
      return !TextUtils.isEmpty(delRecipeId);
    }
}
