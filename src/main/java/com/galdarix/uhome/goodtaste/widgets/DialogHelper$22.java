package com.galdarix.uhome.goodtaste.widgets;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel-style button handler whose only effect is closing the dialog.
 */
class DialogHelper$22 implements View.OnClickListener {
    final DialogHelper helper;
    final AlertDialog dialog;

    DialogHelper$22(DialogHelper dialogHelper, AlertDialog alertDialog) {
        this.helper = dialogHelper;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
