// Stand-in for RxAndroid's AndroidSchedulers, under the obfuscated name the code uses: a() runs
// work on the main thread's looper.
package rx.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

public final class a_2 {

    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public void schedule(Runnable work) {
            new Handler(Looper.getMainLooper()).post(work);
        }
    };

    private a_2() {
    }

    public static Scheduler a() {
        return MAIN;
    }
}
