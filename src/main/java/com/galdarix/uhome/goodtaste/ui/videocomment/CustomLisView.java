/*
 * A ListView that sizes itself to the full height of all its items, for use inside a scrolling
 * parent.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomLisView extends ListView {
    public CustomLisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLisView(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 将高度测量规格替换为 AT_MOST 模式下的最大值，使列表按全部条目的高度展开
         */
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
