/*
 * Extends PtrFrameLayout with a header whose title follows the pull state and whose second line
 * shows when the screen was last refreshed. Each refresh time is stored as one long in a private
 * SharedPreferences file, keyed by the class name of the object passed to
 * setLastUpdateTimeRelateObject. That method must be called before refreshing for a time to be
 * saved or shown; without it the time line stays hidden.
 */
package com.galdarix.uhome.goodtaste.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.widgets.ptr.PtrFrameLayout;

/**
 * The app's pull-to-refresh frame: a header that tells what a pull will do and when the screen
 * (the object set by setLastUpdateTimeRelateObject) was last refreshed.
 */
public class HomePtrClassicFrameLayout extends PtrFrameLayout {

    private static final String PREFS = "ptr_last_update";

    private TextView mTitle;
    private TextView mLastUpdate;
    private String mLastUpdateKey;

    public HomePtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public HomePtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot false the header gets this frame's layout params but is added only
        // through setHeaderView.
        View header = LayoutInflater.from(context).inflate(R.layout.layout_ptr_header, this, false);
        mTitle = (TextView) header.findViewById(R.id.tv_ptr_title);
        mLastUpdate = (TextView) header.findViewById(R.id.tv_ptr_last_update);
        setHeaderView(header);
    }

    /** The refresh times are kept per kind of screen: that of the given object. */
    public void setLastUpdateTimeRelateObject(Object object) {
        // Two screens of the same class share one stored time, and a null object throws here.
        mLastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onUiPositionChange(boolean overRefreshLine) {
        mTitle.setText(overRefreshLine ? R.string.ptr_release_to_refresh : R.string.ptr_pull_down);
        // A value of 0 means no key was set or no refresh has finished yet, and it hides the time
        // line.
        long last = mLastUpdateKey == null ? 0 : prefs().getLong(mLastUpdateKey, 0);
        mLastUpdate.setVisibility(last == 0 ? View.GONE : View.VISIBLE);
        if (last != 0) {
            mLastUpdate.setText(getContext().getString(R.string.ptr_last_update,
                    DateFormat.format("MM-dd HH:mm", last)));
        }
    }

    @Override
    protected void onUiRefreshBegin() {
        mTitle.setText(R.string.ptr_refreshing);
    }

    @Override
    protected void onUiRefreshComplete() {
        mTitle.setText(R.string.ptr_refresh_complete);
        if (mLastUpdateKey != null) {
            // The time is stamped on completion, so the next pull shows when this refresh ended.
            prefs().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
