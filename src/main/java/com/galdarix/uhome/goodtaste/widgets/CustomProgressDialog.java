package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;

/**
 * A progress HUD for following a user: styles 1 and 2 spin while following or unfollowing runs,
 * styles 3 and 4 tell that it is done and close by themselves after a moment.
 */
public class CustomProgressDialog extends Dialog {

    private static final long DONE_SHOW_MILLIS = 1000;
    private static final int[] MESSAGES = {R.string.hud_following, R.string.hud_unfollowing,
            R.string.hud_followed, R.string.hud_unfollowed};

    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };
    private int mStyle;

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_progress_hud);
    }

    /**
     * Sets the HUD for the next show: a spinner while indeterminate and still running (styles 1
     * and 2), whether the user may cancel it, and the message of the style.
     */
    public void setStyle(Context context, boolean indeterminate, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener, int style) {
        mStyle = style;
        findViewById(R.id.pb_hud).setVisibility(indeterminate && style <= 2 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_hud_message)).setText(context.getString(MESSAGES[style - 1]));
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    public void show() {
        super.show();
        View content = findViewById(R.id.tv_hud_message);
        content.removeCallbacks(mDismiss);
        if (mStyle > 2) {
            content.postDelayed(mDismiss, DONE_SHOW_MILLIS);
        }
    }
}
