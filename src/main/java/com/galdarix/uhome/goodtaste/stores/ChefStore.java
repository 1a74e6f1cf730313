/*
 * A store that keeps no data of its own. onAction lets the two cook subscribe and unsubscribe
 * action ids through and returns on all others. For those two it passes a b built from ID and the
 * action to postStoreChange. One shared instance is made on the first get.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.actions.HomePageActions;

/**
 * Following and unfollowing a cook: posts the two subscribe results to the views.
 */
public class ChefStore extends BaseStore {

    public static final String ID = "ChefStore";

    private static ChefStore instance;

    /**
     * Built on the first call from the application context, so any Context works. It passes what
     * the application's getRxFlux().e() returns as the dispatcher, and later calls return the same
     * store.
     */
    public static ChefStore get(Context context) {
        if (instance == null) {
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new ChefStore(application.getRxFlux().e());
        }
        return instance;
    }

    protected ChefStore(a_2 dispatcher) {
        super(dispatcher);
    }

    @Override
    protected void onAction(com.a.a.a.a.a_2 action) {
        // Only the two subscribe ids reach postStoreChange; any other action returns early and
        // posts nothing.
        switch (action.a()) {
            case HomePageActions.ID_COOKER_SUBSCRIBE:
            case HomePageActions.ID_COOKER_UNSUBSCRIBE:
                break;
            default:
                return;
        }
        postStoreChange(new b(ID, action));
    }
}
