package com.galdarix.uhome.goodtaste.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void showDialog2OkRunsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] clicked = new View[1];
        new DialogHelper(activity).showDialog2("Notice", "Delete it?", "Cancel", "Delete",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked[0] = v;
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        View ok = dialog.findViewById(R.id.btn_dialog_ok);
        ok.performClick();
        assertSame(ok, clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
