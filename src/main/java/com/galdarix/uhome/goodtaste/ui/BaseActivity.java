/*
 * Base screen that ties each activity to the dispatcher and puts its layout under a toolbar.
 * onCreate calls onRxStoresRegister and then the dispatcher's c with the screen; onResume calls c
 * again. onPause calls d, and onDestroy calls d and then onRxStoresUnRegister. setContentView
 * builds a vertical layout with the toolbar container above the inflated content and then binds
 * the views. The toolbar and message-tab helpers rely on that call having run, since
 * mToolbarContainer and mToolbarTitle are set only there.
 */
package com.galdarix.uhome.goodtaste.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.b.j;
import com.a.a.a.c.c;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.widgets.ProgressDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: a toolbar above the content, the Flux wiring (the stores are
 * registered once created and unregistered when destroyed; the screen hears store changes and
 * errors while it is in front), toasts and a progress dialog.
 */
public abstract class BaseActivity extends FragmentActivity implements j, c {

    private FrameLayout mToolbarContainer;
    private TextView mToolbarTitle;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's stores are registered before the dispatcher call, so they exist by then.
        onRxStoresRegister();
        getDispatcher().c(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes the same call, so on the first start it runs twice in a row.
        getDispatcher().c(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getDispatcher().d(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left on a window that is
        // going away.
        stopProgressDialog();
        super.onDestroy();
        // onPause has already made this call, so on a normal close it runs twice;
        // onRxStoresUnRegister comes last.
        getDispatcher().d(this);
        onRxStoresUnRegister();
    }

    @Override
    public void onRxStoresUnRegister() {
    }

    /** The content goes below the toolbar that createToolbarView builds. */
    @Override
    public void setContentView(int layoutResID) {
        // The inflated content gets height 0 and weight 1, so it fills whatever height the toolbar
        // leaves.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbarContainer = new FrameLayout(this);
        root.addView(mToolbarContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = getLayoutInflater();
        View toolbar = createToolbarView(inflater, mToolbarContainer);
        // An override may return the container itself or a view already attached. Only a
        // parentless view is added, since addView throws IllegalStateException for a view that has
        // a parent.
        if (toolbar != mToolbarContainer && toolbar.getParent() == null) {
            mToolbarContainer.addView(toolbar);
        }
        // Looked up inside the container; an overriding toolbar without toolbar_title leaves this
        // null, and setToolbarTitle then throws.
        mToolbarTitle = (TextView) mToolbarContainer.findViewById(R.id.toolbar_title);
        // Inflating with root and false takes layout params suited to a LinearLayout without
        // attaching the view; the params passed to addView then replace them.
        root.addView(inflater.inflate(layoutResID, root, false), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // the annotated view fields of the screen (its X$$ViewBinder), if it has any
        ButterKnife.a(this, root);
    }

    /** The toolbar: a left (back) button, a title and a right button. */
    protected View createToolbarView(LayoutInflater inflater, ViewGroup root) {
        // All four buttons must exist in layout_toolbar, or findViewById returns null and the
        // setOnClickListener call throws.
        View toolbar = inflater.inflate(R.layout.layout_toolbar, root, false);
        toolbar.findViewById(R.id.toolbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarLeftButtonClicked(v);
            }
        });
        toolbar.findViewById(R.id.toolbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarRightButtonClicked(v);
            }
        });
        toolbar.findViewById(R.id.toolbar_show_message_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarShowMessageClicked(v);
            }
        });
        toolbar.findViewById(R.id.toolbar_message_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarMessageClicked(v);
            }
        });
        return toolbar;
    }

    protected void onToolbarLeftButtonClicked(View v) {
        // Closes the screen by default; a subclass may override it.
        finish();
    }

    protected void onToolbarRightButtonClicked(View v) {
    }

    /** The toolbar's show-bar messages tab was chosen. */
    protected void onToolbarShowMessageClicked(View v) {
        selectMessageTab(true);
    }

    /** The toolbar's direct messages tab was chosen. */
    protected void onToolbarMessageClicked(View v) {
        selectMessageTab(false);
    }

    /** Shows the two message tabs in place of the title, the show-bar tab chosen. */
    protected void showbarMessageTitle() {
        // Hides the title, shows the tab pair and marks the show-bar tab selected.
        mToolbarTitle.setVisibility(View.GONE);
        mToolbarContainer.findViewById(R.id.toolbar_message_tabs).setVisibility(View.VISIBLE);
        selectMessageTab(true);
    }

    private void selectMessageTab(boolean showBar) {
        // The two tabs are always set opposite, so exactly one is selected.
        mToolbarContainer.findViewById(R.id.toolbar_show_message_btn).setSelected(showBar);
        mToolbarContainer.findViewById(R.id.toolbar_message_btn).setSelected(!showBar);
    }

    protected void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    protected void showToolbar() {
        mToolbarContainer.setVisibility(View.VISIBLE);
    }

    protected void hideToolbar() {
        mToolbarContainer.setVisibility(View.GONE);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showProgressDialog(String message) {
        // Made once and reused, and not cancelable, so the back key does not close it; it stays
        // until stopProgressDialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        // Does nothing when no dialog was made or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public HaierApplication getApp() {
        return (HaierApplication) getApplication();
    }

    private com.a.a.a.b.a_2 getDispatcher() {
        // The value the application's getRxFlux().e() returns, of the same type the stores take as
        // their dispatcher.
        return getApp().getRxFlux().e();
    }
}
