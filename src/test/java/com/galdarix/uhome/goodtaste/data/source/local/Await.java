/*
 * Turns an observable into a blocking call for tests. run subscribes, then waits on a latch while
 * repeatedly idling the Robolectric main looper, so work posted back to the main thread can
 * finish. last builds on run and rethrows any error as an AssertionError.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.bg;
import rx.cw;

/** Subscribes and waits for the last item of an observable that may run on a background thread. */
public final class Await {

    private Await() {
    }

    /**
     * Returns null when the stream completes without emitting an item.
     */
    @SuppressWarnings("unchecked")
    public static <T> T last(bg<T> observable) throws Exception {
        Object[] result = run(observable);
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        return (T) result[0];
    }

    /** Subscribes and runs the main looper until the stream ends: {last item, error}. */
    public static <T> Object[] run(bg<T> observable) throws Exception {
        // Slot 0 keeps only the most recent onNext value and slot 1 the error, if any; either
        // terminal event releases the latch.
        final Object[] result = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        observable.b(new cw<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                done.countDown();
            }

            @Override
            public void onCompleted() {
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Waits 5 ms at a time and idles the main looper in between, failing after 10 s. Waiting
        // without idling would never see a completion that is delivered on the main thread.
        while (!done.await(5, TimeUnit.MILLISECONDS)) {
            assertTrue("no completion", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }
}
