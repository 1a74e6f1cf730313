/*
 * Assigns the five annotated view fields of a ShowBarFragment from views found by id in source,
 * casting each one to its field's type. unbind sets the same five fields back to null, so the
 * fragment no longer holds those views.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.widgets.HomePtrClassicFrameLayout;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;

public class ShowBarFragment$$ViewBinder<T extends ShowBarFragment> implements ButterKnife.c<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup here is required. The quoted field description is the text used to name the
        // field if the view is missing or has the wrong type.
        target.lvShowbarActivity = (HaoRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_show_bar, "field 'lvShowbarActivity'"), R.id.lv_show_bar, "field 'lvShowbarActivity'");
        target.ivShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'"), R.id.iv_show, "field 'ivShow'");
        target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_loading_frame, "field 'loading'"), R.id.rl_loading_frame, "field 'loading'");
        target.mPtrFrame = (HomePtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.menu_ptr_frame, "field 'mPtrFrame'"), R.id.menu_ptr_frame, "field 'mPtrFrame'");
        target.tvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rl_loading_frame_text, "field 'tvLoading'"), R.id.rl_loading_frame_text, "field 'tvLoading'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the views themselves are left untouched.
        target.lvShowbarActivity = null;
        target.ivShow = null;
        target.loading = null;
        target.mPtrFrame = null;
        target.tvLoading = null;
    }
}
