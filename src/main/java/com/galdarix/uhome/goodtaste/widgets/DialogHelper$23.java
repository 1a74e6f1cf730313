package com.galdarix.uhome.goodtaste.widgets;

import android.app.AlertDialog;
import android.view.View;

class DialogHelper$23 implements View.OnClickListener {
    final DialogHelper helper;
    final AlertDialog dialog;
    final View.OnClickListener okClickListener;

    DialogHelper$23(DialogHelper dialogHelper, AlertDialog alertDialog, View.OnClickListener onClickListener) {
        this.helper = dialogHelper;
        this.dialog = alertDialog;
        this.okClickListener = onClickListener;
    }

    /**
     * The dialog closes before the caller's listener runs with the same view. A null listener
     * throws only after the dismissal.
     */
    public void onClick(View v) {
        this.dialog.dismiss();
        this.okClickListener.onClick(v);
    }
}
