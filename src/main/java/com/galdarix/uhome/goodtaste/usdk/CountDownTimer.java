/*
 * start fixes an absolute stop time and posts a tick that reposts itself on the main handler until
 * that time passes, and cancel sets a flag and removes the pending tick. start, cancel and each
 * tick all lock the instance, so a cancel from another thread waits for a running callback to end
 * and then stops the chain.
 */
package com.galdarix.uhome.goodtaste.usdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be started from any thread: onTick with the time left
 * at start and every interval, then onFinish.
 */
public abstract class CountDownTimer {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                // Time left is measured against elapsedRealtime, so a late tick does not push the
                // end back.
                long left = stopTime - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    // Set before onFinish, so any later run returns at once.
                    cancelled = true;
                    onFinish();
                } else {
                    onTick(left);
                    // Trace: 3000 ms with a 1000 ms interval ticks near 3000, 2000 and 1000 ms
                    // left, then finishes; when 400 ms is left the wait shrinks to 400.
                    HANDLER.postDelayed(this, Math.min(countDownInterval, left));
                }
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized CountDownTimer start() {
        cancelled = false;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        HANDLER.post(tick);
        return this;
    }

    public synchronized void cancel() {
        cancelled = true;
        HANDLER.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
