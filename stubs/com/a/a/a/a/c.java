// Stand-in for the Flux library's error: c() the action that failed, d() why.
package com.a.a.a.a;

public class c {

    private final a_2 action;
    private final Throwable throwable;

    public c(a_2 action, Throwable throwable) {
        this.action = action;
        this.throwable = throwable;
    }

    public a_2 c() {
        return action;
    }

    public Throwable d() {
        return throwable;
    }
}
