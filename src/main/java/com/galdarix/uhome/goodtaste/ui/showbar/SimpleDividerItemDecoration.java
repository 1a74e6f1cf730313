/*
 * Draws the line_divider drawable under each visible RecyclerView child, spanning the list width
 * inside its left and right padding.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.uhome.goodtaste.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    public SimpleDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);

    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //获得child
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Example: a child bottom of 200, a bottomMargin of 4 and an intrinsic height of 2
            // give a line from y=204 to y=206. onDrawOver paints after the children, and this
            // class reserves no item offsets, so the line covers whatever lies below the child.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) layoutParams).bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);
        }
    }
}
