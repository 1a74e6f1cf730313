/*
 * Extends a pull-to-refresh layout with pull-up detection for a ListView inside it. The first
 * layout pass finds the first ListView child and registers this class as its scroll listener.
 * dispatchTouchEvent records the finger's vertical travel and, on release, marks whether it moved
 * up by at least the touch slop. When scrolling goes idle, that mark and the bottom flag are both
 * set, loading is off and a listener is registered, the scroll callback logs a message. setLoding
 * adds or removes a footer view on the found ListView.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;

public class LoadRefershLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private View footLoadingView;
    private boolean isTopull;
    private float downY;
    private float lastY;
    private ListView lv;

    private LinearLayout linearLayout;
    private LinearLayout innerLinearLayout;
    private boolean isLoading;  //  是否正在加载数据
    private boolean istobottom;  //  是否滑动到底部
    private int touchSlop;

    public LoadRefershLayout(Context context) {
        this(context, null);
    }

    public LoadRefershLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The smallest movement the platform treats as a drag; it is the threshold for calling a
        // gesture a pull-up.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent, and the same view is added and removed as the list footer.
        footLoadingView = LayoutInflater.from(context).inflate(R.layout.layout_footer, null);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The search runs only while lv is null, so the first ListView found is kept and the
        // scroll listener is attached once.
        if (lv == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof ListView) {
                    lv = (ListView) view;
                    lv.setOnScrollListener(this);
                    break;
                }
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A drag counts as pulling up when the finger ends at least touchSlop above where
                // it went down. For example, down at 500 and last move at 470 with a slop of 24
                // gives 30 ≥ 24. lastY starts at the down position, so a tap without movement
                // gives zero.
                isTopull = (downY - lastY) >= touchSlop;
                break;
        }
        // Events are only observed here and always passed on, so the normal pull-to-refresh
        // handling still runs.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * All of idle state, bottom flag and pull-up flag must hold, then loading must be off and a
     * listener set, before the log call is reached.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


        //  监听子 ListView 的滚动状态
        if (scrollState == SCROLL_STATE_IDLE && istobottom && isTopull) {
            //  当处在空闲状态并且 上拉到了一定的距离。
            if (!isLoading && listener != null) {
                HaierLoger.a("OnScrollStateChnged===调用");
            }

        }


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    /**
     * lv is found during the first layout pass, so this must only be called after the layout is
     * done.
     */
    public void setLoding(boolean isLoading) {

        this.isLoading = isLoading;
        if(isLoading){
            lv.addFooterView(footLoadingView);
        }else{
            lv.removeFooterView(footLoadingView);
        }
    }


    /**
     * 设置上拉加载的监听器。
     */
    public void onsetLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }


    /**
     * Stays null until onsetLoadListener is called, and the scroll check requires it to be
     * non-null.
     */
    private OnLoadListener listener ;
    public interface OnLoadListener {

        void onLoad();
    }

}
