// Stand-in for the Flux library's store registrar: a view registers the stores it reads.
package com.a.a.a.c;

public interface c {

    void onRxStoresRegister();

    void onRxStoresUnRegister();
}
