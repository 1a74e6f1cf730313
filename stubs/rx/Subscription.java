// Stand-in for RxJava 1's Subscription: what subscribing gives back, to stop the stream.
package rx;

public interface Subscription {

    void unsubscribe();

    boolean isUnsubscribed();
}
