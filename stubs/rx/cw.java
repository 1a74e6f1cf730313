// Stand-in for RxJava 1's Subscriber, under the obfuscated name the code uses.
package rx;

import java.util.ArrayList;
import java.util.List;

/**
 * Unsubscribes its added subscriptions once; unlike RxJava 1's Subscriber, it has no onStart,
 * request or backpressure.
 */
public abstract class cw<T> implements Subscription {

    private final List<Subscription> children = new ArrayList<>();
    private boolean unsubscribed;

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public abstract void onNext(T t);

    /** Unsubscribing this subscriber unsubscribes the given one too. */
    public void add(Subscription child) {
        boolean now;
        synchronized (this) {
            now = unsubscribed;
            if (!now) {
                children.add(child);
            }
        }
        if (now) {
            child.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {
        List<Subscription> toStop;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            toStop = new ArrayList<>(children);
            children.clear();
        }
        for (Subscription child : toStop) {
            child.unsubscribe();
        }
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }
}
