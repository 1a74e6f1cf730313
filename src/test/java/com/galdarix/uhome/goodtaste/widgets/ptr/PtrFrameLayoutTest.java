/*
 * Checks when the pull-to-refresh frame starts a refresh: not on a short drag, not on a long drag
 * while the handler refuses, and once on a long drag after the handler allows it. frame() builds a
 * measured and laid-out frame whose handler reads mCanRefresh and counts starts in mRefreshes.
 * pull() feeds the frame one down event, two moves and one up, then runs the main looper so the
 * header settles before the next pull.
 */
package com.galdarix.uhome.goodtaste.widgets.ptr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galdarix.uhome.goodtaste.widgets.HomePtrClassicFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PtrFrameLayoutTest {

    private int mRefreshes;
    /**
     * Read by the handler's checkCanDoRefresh on every pull. It stays false until the test sets
     * it.
     */
    private boolean mCanRefresh;

    @Test
    public void refreshesWhenPulledPastTheRatioAndAllowed() {
        HomePtrClassicFrameLayout frame = frame();
        pull(frame, 20);
        assertEquals("too short a pull", 0, mRefreshes);
        mCanRefresh = false;
        pull(frame, 400);
        assertEquals("the content could still scroll up", 0, mRefreshes);
        mCanRefresh = true;
        pull(frame, 400);
        assertEquals(1, mRefreshes);
    }

    private HomePtrClassicFrameLayout frame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomePtrClassicFrameLayout frame = new HomePtrClassicFrameLayout(activity);
        // One plain content child is added, and onFinishInflate is called by hand because a frame
        // built in code never goes through XML inflation.
        frame.addView(new View(activity));
        frame.onFinishInflate();
        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout f, View content, View header) {
                return mCanRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                mRefreshes++;
            }
        });
        // Resistance scales down how far the header follows the finger, and the ratio sets the
        // pull needed to refresh as a multiple of the header height. The test expects a 20 px drag
        // to fall short of that line and a 400 px drag to pass it.
        frame.setResistance(1.7f);
        frame.setRatioOfHeaderHeightToRefresh(1.2f);
        // The frame is 600 px tall, so a 400 px drag starting at y = 10 stays inside it.
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 600);
        return frame;
    }

    private static void pull(View frame, int distance) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        // The y values for each event: for distance 400 they are 10, 210, 410 and 410. The middle
        // move gives the frame an intermediate step, and the up event lands where the last move
        // ended.
        float[] ys = {10, 10 + distance / 2f, 10 + distance, 10 + distance};
        for (int i = 0; i < actions.length; i++) {
            // All events share one down time and one event time. x stays at 100 so the drag is
            // purely vertical.
            MotionEvent e = MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0);
            frame.dispatchTouchEvent(e);
            e.recycle();
        }
        // the header closes again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
