/*
 * Checks that the load-more list calls its listener when it is scrolled to the end of its items,
 * makes no further call while that load is still open, calls again after loadMoreComplete, and
 * stops calling after loadMoreEnd. The single test lays out a 400 by 500 px list of thirty 100 px
 * rows and counts listener calls in a field that the anonymous listener shares with the
 * assertions.
 */
package com.galdarix.uhome.goodtaste.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.galdarix.uhome.goodtaste.widgets.loadmore.LoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HaoRecyclerViewTest {

    /**
     * Count of onLoadMore calls. It is a field rather than a local so the anonymous listener can
     * increment it.
     */
    private int mLoads;

    @Test
    public void asksForMoreAtItsEndButNotWhileLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HaoRecyclerView list = new HaoRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows(30));
        list.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLoads++;
            }
        });
        // The list is measured and laid out before any scroll, because without a size it has no
        // visible rows to scroll. Thirty 100 px rows give 3000 px of content in a 500 px window,
        // so scrolling can move at most 2500 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);

        // After 200 px the last row is still far below the window, so no load is expected.
        list.scrollBy(0, 200);
        assertEquals("not at the end yet", 0, mLoads);
        // A scroll far past the content stops at the end, where the single load request is
        // counted.
        list.scrollBy(0, 100000);
        assertEquals(1, mLoads);
        // Scrolling back and then forward again reaches the end a second time. The count must stay
        // at 1 because the first load has not been reported complete.
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        assertEquals("still loading", 1, mLoads);

        // Once the load is marked complete, the same back-and-forth at the end is expected to ask
        // again.
        list.loadMoreComplete();
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        assertEquals(2, mLoads);

        // After loadMoreEnd, reaching the end is expected to ask for nothing more.
        list.loadMoreEnd();
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        assertEquals("no more pages", 2, mLoads);
    }

    /** Rows 100 px high. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mCount;

        Rows(int count) {
            mCount = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }
}
