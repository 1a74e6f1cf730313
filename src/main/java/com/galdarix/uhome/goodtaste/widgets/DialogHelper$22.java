package com.galdarix.uhome.goodtaste.widgets;

import android.support.v7.app.p;
import android.view.View;

/**
 * Cancel-style button handler whose only effect is closing the dialog.
 */
class DialogHelper$22 implements View.OnClickListener {
    final DialogHelper helper;
    final p dialog;

    DialogHelper$22(DialogHelper dialogHelper, p alertDialog) {
        this.helper = dialogHelper;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
