// Stand-in for the Flux library's root: one per application, holding the dispatcher (e()) and the
// subscription manager (f()).
package com.a.a.a;

import android.app.Application;

public class c_2 {

    private static c_2 instance;

    private final com.a.a.a.b.a_2 dispatcher = new com.a.a.a.b.a_2();
    private final com.a.a.a.d.b subscriptionManager = new com.a.a.a.d.b();

    private c_2() {
    }

    /** Initialises the root for the application; later calls give the same root. */
    public static synchronized c_2 a(Application application) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static synchronized c_2 a() {
        if (instance == null) {
            throw new IllegalStateException("Flux root not initialised by the application");
        }
        return instance;
    }

    public com.a.a.a.b.a_2 e() {
        return dispatcher;
    }

    public com.a.a.a.d.b f() {
        return subscriptionManager;
    }
}
