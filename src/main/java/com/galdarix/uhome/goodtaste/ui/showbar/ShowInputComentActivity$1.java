package com.galdarix.uhome.goodtaste.ui.showbar;

import android.view.View;

import com.galdarix.uhome.goodtaste.R;

class ShowInputComentActivity$1 implements View.OnClickListener {
    final ShowInputComentActivity activity;

    ShowInputComentActivity$1(ShowInputComentActivity showInputComentActivity) {
        this.activity = showInputComentActivity;
    }

    /**
     * The keyboard is hidden before finishing so it does not stay on screen. The draft is kept by
     * onPause.
     */
    public void onClick(View v) {
        ShowInputComentActivity.hideKeyboard(this.activity);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
