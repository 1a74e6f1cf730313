// Stand-in for the Flux library's action (RxFlux-like), under the obfuscated names the code uses:
// a() the action's id, b() its payload.
package com.a.a.a.a;

public class a_2 {

    private final String type;
    private final Object data;

    public a_2(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String a() {
        return type;
    }

    public Object b() {
        return data;
    }
}
