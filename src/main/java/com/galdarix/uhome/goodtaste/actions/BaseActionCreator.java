package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.stores.BaseStore;

import rx.Subscription;

/**
 * Base of the action creators: builds actions, tracks the request running for each action id and
 * posts results and errors to the dispatcher. Posting a result or an error ends the tracking.
 */
public abstract class BaseActionCreator {

    protected final Context mContext;
    protected final DataManager mDataManager;
    private final com.a.a.a.b.a_2 mDispatcher;
    private final b mSubscriptionManager;

    public BaseActionCreator(Context context, DataManager dataManager,
                             com.a.a.a.b.a_2 dispatcher, b subscriptionManager) {
        mContext = context;
        mDataManager = dataManager;
        mDispatcher = dispatcher;
        mSubscriptionManager = subscriptionManager;
    }

    public a_2 newRxAction(String actionId, Object data) {
        return new a_2(actionId, data);
    }

    /** True while a request for this action's id is running. */
    public boolean hasRxAction(a_2 action) {
        return mSubscriptionManager.contains(action);
    }

    public void addRxAction(a_2 action, Subscription subscription) {
        mSubscriptionManager.add(action, subscription);
    }

    public void removeRxAction(a_2 action) {
        mSubscriptionManager.remove(action);
    }

    public void postRxAction(a_2 action) {
        mDispatcher.postRxAction(action);
        removeRxAction(action);
    }

    public void postError(a_2 action, Throwable throwable) {
        mDispatcher.postRxError(new c(action, throwable));
        removeRxAction(action);
    }

    /** Tells the views to show the loading indicator, with the given message. */
    public void postShowLoading(String message) {
        mDispatcher.postStoreChange(new com.a.a.a.c.b(BaseStore.ID_SHOW_LOADING,
                newRxAction(LoadingIndicatorActions.ID_SHOW_LOADING, message)));
    }

    public void postStopLoading() {
        mDispatcher.postStoreChange(new com.a.a.a.c.b(BaseStore.ID_STOP_LOADING,
                newRxAction(LoadingIndicatorActions.ID_STOP_LOADING, null)));
    }
}
