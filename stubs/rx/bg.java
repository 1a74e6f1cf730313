// Stand-in for RxJava 1's Observable, under the obfuscated names the code uses: a(OnSubscribe)
// create, a(T) just, b(bg, bg) merge, c() empty, b(cw) subscribe, n flatMap, r map, a(Scheduler)
// observeOn, d(Scheduler) subscribeOn. Every instance is an rx.Observable.
package rx;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Func1;

/**
 * Builds streams from an onSubscribe callback. Each operator wraps the stream in a new Observable
 * whose callback subscribes upstream with a subscriber linked to the child, so unsubscribing the
 * final subscriber reaches every stage. Unlike RxJava 1, there is no backpressure and no onStart:
 * sources push items as fast as they make them.
 */
public class bg<T> {

    /** OnSubscribe: called with each new subscriber. */
    public interface a_2<T> {
        void call(cw<? super T> subscriber);
    }

    final a_2<T> onSubscribe;

    bg(a_2<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> bg<T> a(a_2<T> onSubscribe) {
        return new Observable<T>(onSubscribe);
    }

    public static <T> bg<T> a(final T value) {
        return new Observable<T>(new a_2<T>() {
            @Override
            public void call(cw<? super T> subscriber) {
                subscriber.onNext(value);
                subscriber.onCompleted();
            }
        });
    }

    public static <T> bg<T> c() {
        return new Observable<T>(new a_2<T>() {
            @Override
            public void call(cw<? super T> subscriber) {
                subscriber.onCompleted();
            }
        });
    }

    /** Merge: the items of both, as they come; completes when both have. */
    public static <T> bg<T> b(final bg<? extends T> first, final bg<? extends T> second) {
        return new Observable<T>(new a_2<T>() {
            @Override
            public void call(cw<? super T> subscriber) {
                Merger<T> merger = new Merger<>(subscriber, 2);
                merger.subscribeTo(first);
                merger.subscribeTo(second);
            }
        });
    }

    /** Subscribe. The subscriber is unsubscribed once it has had onCompleted or onError. */
    public Subscription b(cw<? super T> subscriber) {
        SafeSubscriber<T> safe = new SafeSubscriber<>(subscriber);
        try {
            onSubscribe.call(safe);
        } catch (Throwable e) {
            safe.onError(e);
        }
        return subscriber;
    }

    /** Map. */
    public <R> bg<R> r(final Func1<? super T, ? extends R> func) {
        return lift(new Operator<R, T>() {
            @Override
            public cw<T> call(final cw<? super R> child) {
                return new Forwarder<T, R>(child) {
                    @Override
                    public void onNext(T t) {
                        R result;
                        try {
                            result = func.call(t);
                        } catch (Throwable e) {
                            // A throwing func gives onError with the exception as it is; unlike
                            // RxJava 1's map, this does not unsubscribe upstream first, attach the
                            // failing value to the error, or ignore later items.
                            onError(e);
                            return;
                        }
                        child.onNext(result);
                    }
                };
            }
        });
    }

    /** FlatMap: the items of each stream the function makes; completes when all have. */
    public <R> bg<R> n(final Func1<? super T, ? extends bg<? extends R>> func) {
        return new Observable<R>(new a_2<R>() {
            @Override
            public void call(final cw<? super R> child) {
                final Merger<R> merger = new Merger<>(child, 1);
                cw<T> outer = new cw<T>() {
                    @Override
                    public void onCompleted() {
                        merger.completeOne();
                    }

                    @Override
                    public void onError(Throwable e) {
                        merger.error(e);
                    }

                    @Override
                    public void onNext(T t) {
                        bg<? extends R> inner;
                        try {
                            inner = func.call(t);
                        } catch (Throwable e) {
                            merger.error(e);
                            return;
                        }
                        merger.add();
                        merger.subscribeTo(inner);
                    }
                };
                child.add(outer);
                bg.this.subscribeRaw(outer);
            }
        });
    }

    /** ObserveOn: events reach the subscriber on the scheduler, in order. */
    public bg<T> a(final Scheduler scheduler) {
        return lift(new Operator<T, T>() {
            @Override
            public cw<T> call(final cw<? super T> child) {
                return new ObserveOn<T>(child, scheduler);
            }
        });
    }

    /** SubscribeOn: subscribing happens on the scheduler. */
    public bg<T> d(final Scheduler scheduler) {
        return new Observable<T>(new a_2<T>() {
            @Override
            public void call(final cw<? super T> child) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // An unsubscribe before the scheduled work runs only skips the subscribing
                        // here; the scheduled work itself is never cancelled, unlike RxJava 1,
                        // which adds its scheduler worker to the subscriber and unsubscribes it
                        // with the subscriber.
                        if (!child.isUnsubscribed()) {
                            bg.this.subscribeRaw(new Forwarder<T, T>(child) {
                                @Override
                                public void onNext(T t) {
                                    child.onNext(t);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <R> Observable<R> compose(Observable.Transformer<? super T, ? extends R> transformer) {
        return (Observable<R>) transformer.call((Observable) this);
    }

    /** Subscribes without the safe wrapper: for operators, whose subscriber is already linked. */
    void subscribeRaw(cw<? super T> subscriber) {
        try {
            onSubscribe.call(subscriber);
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }

    interface Operator<R, T> {
        cw<T> call(cw<? super R> child);
    }

    <R> Observable<R> lift(final Operator<R, T> operator) {
        return new Observable<R>(new a_2<R>() {
            @Override
            public void call(cw<? super R> child) {
                cw<T> parent = operator.call(child);
                bg.this.subscribeRaw(parent);
            }
        });
    }

    /** A subscriber linked to its child: errors and completion pass on, unsubscribing goes up. */
    abstract static class Forwarder<T, R> extends cw<T> {
        final cw<? super R> child;

        Forwarder(cw<? super R> child) {
            this.child = child;
            child.add(this);
        }

        @Override
        public void onCompleted() {
            child.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            child.onError(e);
        }
    }

    /**
     * Ends the actual subscriber's stream at the first terminal event, then unsubscribes it. As in
     * RxJava 1, events a source still sends after an unsubscribe are not dropped here; sources and
     * observeOn check isUnsubscribed.
     */
    static final class SafeSubscriber<T> extends cw<T> {
        private final cw<? super T> actual;
        private final AtomicBoolean done = new AtomicBoolean();

        SafeSubscriber(cw<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void onNext(T t) {
            if (done.get()) {
                return;
            }
            try {
                actual.onNext(t);
            } catch (Throwable e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                try {
                    actual.onError(e);
                } finally {
                    actual.unsubscribe();
                }
            }
        }

        @Override
        public void onCompleted() {
            if (done.compareAndSet(false, true)) {
                try {
                    actual.onCompleted();
                } finally {
                    actual.unsubscribe();
                }
            }
        }

        @Override
        public void add(Subscription child) {
            actual.add(child);
        }

        @Override
        public void unsubscribe() {
            actual.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return actual.isUnsubscribed();
        }
    }

    /** Passes on the items of several streams, one at a time; completes when all have. */
    static final class Merger<R> {
        private final cw<? super R> child;
        private final AtomicInteger active;
        private final AtomicBoolean done = new AtomicBoolean();

        Merger(cw<? super R> child, int sources) {
            this.child = child;
            this.active = new AtomicInteger(sources);
        }

        void add() {
            active.incrementAndGet();
        }

        void subscribeTo(bg<? extends R> source) {
            cw<R> inner = new cw<R>() {
                @Override
                public void onCompleted() {
                    completeOne();
                }

                @Override
                public void onError(Throwable e) {
                    error(e);
                }

                @Override
                public void onNext(R r) {
                    synchronized (Merger.this) {
                        if (!done.get()) {
                            child.onNext(r);
                        }
                    }
                }
            };
            child.add(inner);
            ((bg<R>) source).subscribeRaw(inner);
        }

        void completeOne() {
            if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                synchronized (this) {
                    child.onCompleted();
                }
            }
        }

        void error(Throwable e) {
            if (done.compareAndSet(false, true)) {
                synchronized (this) {
                    child.onError(e);
                }
            }
        }
    }

    /** Queues the events and delivers them in order on the scheduler. */
    static final class ObserveOn<T> extends cw<T> {
        private final cw<? super T> child;
        private final Scheduler scheduler;
        /**
         * Unbounded, unlike RxJava 1's observeOn, which buffers a fixed number of items and
         * requests more from upstream as it drains them.
         */
        private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger pending = new AtomicInteger();

        ObserveOn(cw<? super T> child, Scheduler scheduler) {
            this.child = child;
            this.scheduler = scheduler;
            child.add(this);
        }

        private void enqueue(Runnable event) {
            queue.offer(event);
            if (pending.getAndIncrement() == 0) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        do {
                            Runnable next = queue.poll();
                            if (!child.isUnsubscribed()) {
                                next.run();
                            }
                        } while (pending.decrementAndGet() > 0);
                    }
                });
            }
        }

        @Override
        public void onNext(final T t) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    child.onNext(t);
                }
            });
        }

        @Override
        public void onError(final Throwable e) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    child.onError(e);
                }
            });
        }

        @Override
        public void onCompleted() {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    child.onCompleted();
                }
            });
        }
    }
}
