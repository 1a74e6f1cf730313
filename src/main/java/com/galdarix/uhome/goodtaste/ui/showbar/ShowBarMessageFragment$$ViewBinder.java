/*
 * Looks up the list view and the loading frame in source by id, casts them to their field types
 * and stores them in the fragment's lvShowBarMsg and loading fields. unbind sets both fields back
 * to null.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdarix.uhome.goodtaste.R;

public class ShowBarMessageFragment$$ViewBinder<T extends ShowBarMessageFragment> implements ButterKnife.c<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_showbar_msg, "field 'lvShowBarMsg'");
        target.lvShowBarMsg = finder.castView(view, R.id.lv_showbar_msg, "field 'lvShowBarMsg'");
        view = finder.findRequiredView(source, R.id.rl_loading_frame, "field 'loading'");
        target.loading = finder.castView(view, R.id.rl_loading_frame, "field 'loading'");
    }

    /**
     * Pairs with bind. After this call the fragment's two view fields are null, so nothing may
     * read them until bind runs again.
     */
    @Override public void unbind(T target) {
        target.lvShowBarMsg = null;
        target.loading = null;
    }
}
