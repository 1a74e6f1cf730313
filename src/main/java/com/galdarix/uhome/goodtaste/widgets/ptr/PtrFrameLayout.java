/*
 * Touch handling and layout share one number, mOffset. dispatchTouchEvent follows each gesture,
 * and startsPull decides whether it becomes a pull. moveTo then shifts header and content by the
 * change in mOffset, and onLayout places them from that same value, so the two always agree. After
 * the finger lifts, onRelease or the up branch picks a rest position, and scrollTo animates there
 * through moveTo. Subclasses supply the header with setHeaderView and react through the three onUi
 * hooks. A handler must be set before any pull can start from rest.
 */
package com.galdarix.uhome.goodtaste.widgets.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull down to refresh: a header above one content view. Pulling down the content (when the
 * handler's checkCanDoRefresh allows it) moves both down, slowed by the resistance; released past
 * ratio x header height, or reaching it when pull-to-refresh is set, it calls onRefreshBegin and
 * holds the header open (keep header) until refreshComplete closes it.
 */
public class PtrFrameLayout extends ViewGroup {

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    /**
     * Finger travel is divided by this: at 1.7, a 34 px move pulls the content 20 px.
     */
    private float mResistance = 1.7f;
    /**
     * The refresh line is the header height times this, so a 100 px header puts the line at 120
     * px.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Milliseconds of the settle animation after the finger lifts.
     */
    private int mDurationToClose = 200;
    /**
     * Milliseconds of the closing animation that refreshComplete starts.
     */
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh;
    /**
     * While refreshing, the header rests fully open instead of closing to 0.
     */
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mDisableWhenHorizontalMove;
    /**
     * A move must exceed this many pixels before it counts as sideways or as a pull.
     */
    private final int mTouchSlop;
    /** How far the content is pulled down, in pixels. */
    private float mOffset;
    /**
     * Set by startRefresh and cleared by refreshComplete; while set, no second refresh starts and
     * the position hook stays quiet.
     */
    private boolean mRefreshing;
    /**
     * True from the move that starts a pull until the gesture ends; those moves go to moveTo, not
     * to the children.
     */
    private boolean mPulling;
    /**
     * Once a gesture is judged sideways, this stays set for the rest of that gesture.
     */
    private boolean mHorizontalMove;
    private float mDownX;
    private float mDownY;
    /**
     * The y of the previous move, so each move adds only its own step.
     */
    private float mLastY;
    /**
     * The running settle animation; a new scrollTo or a finger down cancels it.
     */
    private ValueAnimator mScroller;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header goes above the content; the content is the view the layout file gives. */
    protected void setHeaderView(View header) {
        // A new header replaces the old one, so the frame never holds two.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If there are several children, the last one that is not the header becomes the content.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
            }
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /** True: the refresh starts as soon as the pull reaches the line, not on release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /** True: a move that starts sideways goes to the content and never pulls. */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** The refresh is done: the header closes. */
    public void refreshComplete() {
        // The hook fires only for a refresh that actually ran, but the header closes in either
        // case.
        if (mRefreshing) {
            mRefreshing = false;
            onUiRefreshComplete();
        }
        scrollTo(0f, mDurationToCloseHeader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        if (mHeaderView != null) {
            // The header gets an unbounded height so it keeps its own wrap height, which the
            // refresh line and the keep position rely on.
            measureChild(mHeaderView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Both children are laid out shifted by the whole-pixel offset, so a relayout during a
        // pull leaves them where moveTo put them.
        int top = getPaddingTop() + (int) mOffset;
        if (mHeaderView != null) {
            // The header sits directly above the content, its bottom edge at the content's top.
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the frame is disabled or a child is missing, touches pass straight through.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down freezes any settle animation where it is, so the user can catch
                // the header while it closes.
                if (mScroller != null) {
                    mScroller.cancel();
                }
                mDownX = e.getX();
                mDownY = e.getY();
                mLastY = mDownY;
                mPulling = false;
                mHorizontalMove = false;
                super.dispatchTouchEvent(e);
                // Returning true even when no child takes the down keeps the later moves of this
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // Until a pull starts, moves go to the children, and startsPull checks each one.
                if (!mPulling && !startsPull(e)) {
                    return super.dispatchTouchEvent(e);
                }
                // The step since the last move is slowed by the resistance; moveTo clamps the
                // result at 0.
                moveTo(mOffset + dy / mResistance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    return true;
                }
                // A gesture that never pulled can still end with the header partly open, for
                // example a tap that stopped a settle animation; it then settles as on release.
                if (mOffset > 0) {
                    int keep = mRefreshing && mKeepHeaderWhenRefresh ? mHeaderView.getMeasuredHeight() : 0;
                    scrollTo(Math.min(keep, mOffset), mDurationToClose);
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    /** Whether this move starts a pull; if so the content's touch is cancelled. */
    private boolean startsPull(MotionEvent e) {
        float dx = Math.abs(e.getX() - mDownX);
        float dy = e.getY() - mDownY;
        // A move counts as sideways only if the x travel passes the slop and exceeds the y travel
        // before any pull starts.
        if (mDisableWhenHorizontalMove && !mHorizontalMove && dx > mTouchSlop && dx > Math.abs(dy)) {
            mHorizontalMove = true;
        }
        if (mHorizontalMove || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        // With the header already open, any vertical move, up or down, pulls, so the header can be
        // pushed back; from rest, only a downward move the handler allows starts a pull.
        boolean canPull = mOffset > 0 || dy > 0 && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
        if (canPull) {
            mPulling = true;
            // The children get a cancelled copy of this event, so they drop their own press or
            // scroll.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return canPull;
    }

    private int refreshLine() {
        return (int) (mHeaderView.getMeasuredHeight() * mRatioOfHeaderHeightToRefresh);
    }

    private void moveTo(float offset) {
        float old = mOffset;
        mOffset = Math.max(0, offset);
        // The views move by the change in whole pixels, not by the float step: going from 10.6 to
        // 11.2 moves them 1 px, so their total shift always equals (int) mOffset, the value
        // onLayout uses.
        int shift = (int) mOffset - (int) old;
        mHeaderView.offsetTopAndBottom(shift);
        mContent.offsetTopAndBottom(shift);
        invalidate();
        // Only a finger pull reports its position or starts a refresh; animation frames and moves
        // during a refresh do neither.
        if (!mRefreshing && mPulling) {
            boolean overLine = mOffset >= refreshLine();
            onUiPositionChange(overLine);
            // With pull-to-refresh, the refresh starts as the pull reaches the line, and
            // mRefreshing then blocks a repeat.
            if (overLine && mPullToRefresh) {
                startRefresh();
            }
        }
    }

    private void onRelease() {
        if (!mRefreshing && mOffset >= refreshLine()) {
            startRefresh();
        }
        // The rest position is the header height while refreshing with keep header, else 0.
        // Math.min never opens the header further. With a 100 px header, a refreshing release at
        // 150 px settles at 100, one at 60 px stays at 60, and a release that isn't refreshing
        // goes to 0.
        int keep = mRefreshing && mKeepHeaderWhenRefresh ? mHeaderView.getMeasuredHeight() : 0;
        scrollTo(Math.min(keep, mOffset), mDurationToClose);
    }

    private void startRefresh() {
        // mRefreshing is set before the hooks run, so a refreshComplete called from inside
        // onRefreshBegin clears it.
        mRefreshing = true;
        onUiRefreshBegin();
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void scrollTo(float offset, int duration) {
        // The old animation stops even when the new target equals the current offset.
        if (mScroller != null) {
            mScroller.cancel();
        }
        if (offset == mOffset || mHeaderView == null) {
            return;
        }
        // The animation runs from the current offset, and each frame goes through moveTo, so the
        // views and the hooks follow it.
        mScroller = ValueAnimator.ofFloat(mOffset, offset).setDuration(duration);
        mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mScroller.start();
    }

    /** The header's hooks: the pull crossed the refresh line (or went back). */
    protected void onUiPositionChange(boolean overRefreshLine) {
    }

    protected void onUiRefreshBegin() {
    }

    protected void onUiRefreshComplete() {
    }
}
