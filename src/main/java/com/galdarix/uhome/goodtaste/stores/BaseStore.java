/*
 * Common base for the stores: it hands the dispatcher to its superclass and forwards each action
 * received in onRxAction to the subclass's onAction.
 */
package com.galdarix.uhome.goodtaste.stores;

import com.a.a.a.c.a_2;

public abstract class BaseStore extends a_2 {

    public final static String ID_SHOW_LOADING = "base_store_show_loading";
    public final static String ID_STOP_LOADING = "base_store_stop_loading";

    protected BaseStore(com.a.a.a.b.a_2 dispatcher) {
        super(dispatcher);
    }

    @Override public void onRxAction(
        com.a.a.a.a.a_2 action) {
        onAction(action);
    }

    protected abstract void onAction(
        com.a.a.a.a.a_2 action);
}
