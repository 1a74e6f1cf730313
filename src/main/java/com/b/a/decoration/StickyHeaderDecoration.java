/*
 * Draws a header view that is already laid out onto a RecyclerView canvas at given bounds. It can
 * first clip the canvas to the list's padded area. drawHeader saves the canvas, clips only when
 * the layout manager's z() returns true, translates, draws and then restores, so none of its
 * canvas changes carry over into later drawing.
 */
package com.b.a.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sticky.headers.calculation.DimensionCalculator;
import com.sticky.headers.orientation.OrientationProvider;

/**
 * 粘头 装饰器
 */

public class StickyHeaderDecoration {
    private final OrientationProvider orientationHelper;
    private final DimensionCalculator layoutHelper;
    /**
     * Reused for every clipped draw, so no Rect is allocated per call; getHeaderBounds overwrites
     * all four sides each time.
     */
    private final Rect clipBounds = new Rect();

    private StickyHeaderDecoration(OrientationProvider orientationHelper, DimensionCalculator layoutHelper) {
        this.orientationHelper = orientationHelper;
        this.layoutHelper = layoutHelper;
    }

    public StickyHeaderDecoration(OrientationProvider orientationHelper) {
        this(orientationHelper, new DimensionCalculator());
    }

    public void drawHeader(RecyclerView recyclerView, Canvas canvas, View headerView, Rect headerBounds) {
        canvas.save();

        if (recyclerView.getLayoutManager().z()) {
            getHeaderBounds(clipBounds, recyclerView, headerView);
            canvas.clipRect(clipBounds);
        }

        // HeaderViewProvider lays each header out at 0,0, so translating the canvas to the
        // target's top-left corner places it; restore then undoes both this translation and the
        // clip.
        canvas.translate(headerBounds.left, headerBounds.top);
        headerView.draw(canvas);
        canvas.restore();
    }

    private void getHeaderBounds(Rect outRect, RecyclerView recyclerView, View headerView) {
        layoutHelper.getMargins(outRect, headerView);

        if (orientationHelper.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            // Java evaluates the arguments before set runs, so outRect.right still holds what
            // getMargins wrote; for example, width 1080, right padding 16 and right value 8 give a
            // clip right edge of 1056.
            outRect.set(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight() - outRect.right,
                    recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            outRect.set(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight(),
                    recyclerView.getHeight() - recyclerView.getPaddingBottom() - outRect.bottom);
        }
    }
}
