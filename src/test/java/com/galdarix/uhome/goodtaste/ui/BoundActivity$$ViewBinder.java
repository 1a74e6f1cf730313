package com.galdarix.uhome.goodtaste.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdarix.uhome.goodtaste.R;

/** Written as the generated binders of the first commit are. */
public class BoundActivity$$ViewBinder<T extends BoundActivity> implements ButterKnife.c<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
        target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.wv_web, "field 'web'");
        target.web = finder.castView(view, R.id.wv_web, "field 'web'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.web = null;
    }
}
