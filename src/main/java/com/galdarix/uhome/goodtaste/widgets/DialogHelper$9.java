package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel handler whose only effect is dismissing the share dialog.
 */
class DialogHelper$9 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;

    DialogHelper$9(DialogHelper dialogHelper, Dialog dialog) {
        helper = dialogHelper;
        shareDialog = dialog;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
    }
}
