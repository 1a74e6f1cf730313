/*
 * Called by NetworkProcessor when a page needing network is cancelled offline.
 */
package com.galdarix.uhome.vdn.processor;

public interface INetworkHandler {
    void promptOffline();
}
