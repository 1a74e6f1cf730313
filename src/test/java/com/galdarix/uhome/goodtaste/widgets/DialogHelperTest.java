/*
 * Robolectric tests of DialogHelper on a bare activity. The first shows the two-button dialog and
 * checks that OK runs the listener with the OK view and closes the dialog. The second opens the
 * common share dialog twice. The weixin button ends in the weixin_login toast with no success
 * callback, and the sina button starts a chooser whose text joins the title, description and link,
 * then counts one success.
 */
package com.galdarix.uhome.goodtaste.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void showDialog2OkRunsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener record the view it was called with.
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
        // The listener receives the OK button view itself.
        assertSame(ok, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commonShareGoesOutToWeiboButNeedsWeChatInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A counter the success callback increments, so the test can check how often it fires.
        final int[] shared = new int[1];
        DialogHelper.OnShareSucess onShared = new DialogHelper.OnShareSucess() {
            @Override
            public void onSucess() {
                shared[0]++;
            }
        };
        DialogHelper helper = new DialogHelper(activity);

        helper.showCommonShareDialog("Share", "Soup", "Quick", "http://127.0.0.1/show/1", onShared);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share_weixin).performClick();
        // The dialog closes even though the weixin share does not go out.
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.weixin_login), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shared[0]);

        helper.showCommonShareDialog("Share", "Soup", "Quick", "http://127.0.0.1/show/1", onShared);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sina).performClick();
        // The sina share starts a chooser; the real send intent is nested inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text joins description and summary with ':' and then the link after a space: "Soup"
        // + ":" + "Quick" + " " + url. The "Share" argument does not appear in it.
        assertEquals("Soup:Quick http://127.0.0.1/show/1", send.getStringExtra(Intent.EXTRA_TEXT));
        // The success callback ran once, for the sina share only.
        assertEquals(1, shared[0]);
    }
}
