package com.galdarix.uhome.goodtaste.data.source.local;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.bg;
import rx.cw;

/** Subscribes and waits for the last item of an observable that may run on a background thread. */
final class Await {

    private Await() {
    }

    @SuppressWarnings("unchecked")
    static <T> T last(bg<T> observable) throws Exception {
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
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("no completion");
        }
        if (result[1] != null) {
            throw new AssertionError(result[1]);
        }
        return (T) result[0];
    }
}
