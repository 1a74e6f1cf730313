package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler for the share dialog that only dismisses it.
 */
class DialogHelper$5 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;

    DialogHelper$5(DialogHelper dialogHelper, Dialog dialog) {
        helper = dialogHelper;
        shareDialog = dialog;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
    }
}
