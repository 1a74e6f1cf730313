package com.galdarix.uhome.goodtaste;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import server.Backend;

/**
 * What the start and the tests share: the backend stand-in on this machine, and letting the
 * program's background work and main-thread messages run.
 */
public final class StartSupport {

    private StartSupport() {
    }

    /** Starts the backend stand-in on the given port (0: a free one). */
    public static Backend startBackend(int port) throws IOException {
        return Backend.start(port);
    }

    /** Runs the main looper for the given time, so background results reach the screen. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
