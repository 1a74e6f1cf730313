/*
 * Builds, measures and caches one header view per header id for a RecyclerView. getHeaderView gets
 * the adapter's header id for a position. Only on a cache miss does it ask the adapter to create
 * and bind a holder, then it measures the view against the list's size and padding and lays it out
 * at 0,0. Positions that share an id share one view, bound with the first position requested.
 * clearCache drops every cached view, so the next request creates and binds fresh ones.
 */
package com.b.a.header;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sticky.headers.HeaderAdapter;
import com.sticky.headers.orientation.OrientationProvider;

/**
 * 头部view 提供者
 */

public class HeaderViewProvider implements HeaderProvider {
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();
    private final HeaderAdapter adapter;
    private final OrientationProvider helper;

    public HeaderViewProvider(HeaderAdapter adapter, OrientationProvider helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public View getHeaderView(RecyclerView recyclerView, int position) {
        final long headerId = adapter.getHeaderId(position);
        View headerView = viewCache.get(headerId);
        if (headerView == null) {
            final RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(recyclerView);
            adapter.onBindHeaderViewHolder(holder, position);
            headerView = holder.itemView;

            // getChildMeasureSpec below reads the layout params' width and height, so a view
            // without params is given wrap_content on both axes.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec, heightSpec;
            // Across the scroll axis the list's size is exact; along it the size is left
            // unspecified. Vertical example: width 1080, padding 16 and 16 and a wrap_content
            // width give an at-most width spec of 1048.
            if (helper.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
            }

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                    headerView.getLayoutParams().width);

            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                    headerView.getLayoutParams().height);

            headerView.measure(childWidth, childHeight);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            // The view stays cached with its first binding until clearCache runs; later calls for
            // the same id return it unchanged.
            viewCache.put(headerId, headerView);
        }

        return headerView;
    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }
}
