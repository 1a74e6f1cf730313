package com.galdarix.uhome.sdk.device.packet;

import com.galdarix.uhome.usdk.event.ResultEvent;

/**
 * A sent packet waiting for its answer. The sender waits on the packet; setResultEvent stores
 * the answer and wakes it.
 */
public class PendingPacket {
    private final int sn;
    private ResultEvent resultEvent;

    public PendingPacket(int sn) {
        this.sn = sn;
    }

    public int getSn() {
        return sn;
    }

    public synchronized ResultEvent getResultEvent() {
        return resultEvent;
    }

    public synchronized void setResultEvent(ResultEvent resultEvent) {
        this.resultEvent = resultEvent;
        notifyAll();
    }
}
