// Stand-in for the Flux library's store change: a() the store's id, b() the action it answers.
package com.a.a.a.c;

import com.a.a.a.a.a_2;

public class b {

    private final String storeId;
    private final a_2 action;

    public b(String storeId, a_2 action) {
        this.storeId = storeId;
        this.action = action;
    }

    public String a() {
        return storeId;
    }

    public a_2 b() {
        return action;
    }
}
