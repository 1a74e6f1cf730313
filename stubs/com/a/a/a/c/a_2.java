// Stand-in for the Flux library's store: registered with the dispatcher, it gets every action and
// posts its changes to the views. Registrations are counted, so a store several screens use stays
// registered until each has unregistered it.
package com.a.a.a.c;

public abstract class a_2 {

    private final com.a.a.a.b.a_2 dispatcher;
    private int registrations;

    protected a_2(com.a.a.a.b.a_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    public synchronized void register() {
        if (registrations++ == 0) {
            dispatcher.subscribeStore(this);
        }
    }

    public synchronized void unregister() {
        if (registrations > 0 && --registrations == 0) {
            dispatcher.unsubscribeStore(this);
        }
    }

    protected void postStoreChange(b change) {
        dispatcher.postStoreChange(change);
    }

    public abstract void onRxAction(com.a.a.a.a.a_2 action);
}
