// Stand-in for the Flux library's dispatcher: actions go to the registered stores on the posting
// thread; store changes and errors go to the subscribed views on the main thread.
// c(view) subscribes a view, d(view) unsubscribes it.
package com.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import com.a.a.a.a.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    private final List<com.a.a.a.c.a_2> stores = new CopyOnWriteArrayList<>();
    private final List<j> views = new CopyOnWriteArrayList<>();

    public void c(j view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void d(j view) {
        views.remove(view);
    }

    public void subscribeStore(com.a.a.a.c.a_2 store) {
        if (!stores.contains(store)) {
            stores.add(store);
        }
    }

    public void unsubscribeStore(com.a.a.a.c.a_2 store) {
        stores.remove(store);
    }

    public void postRxAction(com.a.a.a.a.a_2 action) {
        for (com.a.a.a.c.a_2 store : stores) {
            store.onRxAction(action);
        }
    }

    public void postStoreChange(final com.a.a.a.c.b change) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (j view : new ArrayList<>(views)) {
                    if (views.contains(view)) {
                        view.onRxStoreChanged(change);
                    }
                }
            }
        });
    }

    public void postRxError(final c error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (j view : new ArrayList<>(views)) {
                    if (views.contains(view)) {
                        view.onRxError(error);
                    }
                }
            }
        });
    }
}
