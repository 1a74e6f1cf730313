// Stand-in for the Flux library's subscription manager: the requests in flight, one per action id.
package com.a.a.a.d;

import com.a.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class b {

    private final Map<String, Subscription> subscriptions = new HashMap<>();

    /** True while a request of the action's id is tracked and still running. */
    public synchronized boolean contains(a_2 action) {
        Subscription subscription = subscriptions.get(action.a());
        return subscription != null && !subscription.isUnsubscribed();
    }

    /** Tracks the request, stopping one of the same id that is tracked already. */
    public void add(a_2 action, Subscription subscription) {
        Subscription old;
        synchronized (this) {
            old = subscriptions.put(action.a(), subscription);
        }
        if (old != null && old != subscription) {
            old.unsubscribe();
        }
    }

    /** Stops tracking the request of the action's id, and stops it. */
    public void remove(a_2 action) {
        Subscription old;
        synchronized (this) {
            old = subscriptions.remove(action.a());
        }
        if (old != null) {
            old.unsubscribe();
        }
    }
}
