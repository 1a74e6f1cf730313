package com.galdarix.uhome.goodtaste.widgets.loadmore;

/**
 * Told by a HaoRecyclerView that the user scrolled to its end and the next page is wanted.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
