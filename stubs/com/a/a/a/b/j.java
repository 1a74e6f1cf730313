// Stand-in for the Flux library's view interface: what a view subscribed to the dispatcher hears.
package com.a.a.a.b;

public interface j {

    void onRxStoreChanged(com.a.a.a.c.b change);

    void onRxError(com.a.a.a.a.c error);
}
