package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;

/**
 * A small dialog with a spinning progress bar and a message, for work the user waits on.
 */
public class ProgressDialog extends Dialog {

    private final TextView mMessage;

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_progress);
        mMessage = (TextView) findViewById(R.id.tv_progress_message);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
