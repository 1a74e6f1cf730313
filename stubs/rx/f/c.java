// Stand-in for RxJava 1's Schedulers, under the obfuscated name the code uses: e() is the I/O
// scheduler, a pool of background threads.
package rx.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import rx.Scheduler;

public final class c {

    private static final ExecutorService IO = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "rx-io");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Scheduler IO_SCHEDULER = new Scheduler() {
        @Override
        public void schedule(Runnable work) {
            IO.execute(work);
        }
    };

    private c() {
    }

    public static Scheduler e() {
        return IO_SCHEDULER;
    }
}
