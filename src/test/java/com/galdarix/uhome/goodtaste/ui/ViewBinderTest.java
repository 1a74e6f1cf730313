package com.galdarix.uhome.goodtaste.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.widget.FrameLayout;

import com.galdarix.uhome.goodtaste.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.ButterKnife;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderTest {

    @Test
    public void setContentViewFillsTheFieldsAndUnbindClearsThem() {
        BoundActivity activity = Robolectric.buildActivity(BoundActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.toolbar_title), activity.title);
        assertSame(activity.findViewById(R.id.wv_web), activity.web);

        ButterKnife.a(activity);
        assertNull(activity.title);
        assertNull(activity.web);
    }

    @Test
    public void aMissingRequiredViewThrows() {
        BoundActivity activity = Robolectric.buildActivity(BoundActivity.class).setup().get();
        try {
            ButterKnife.a(activity, new FrameLayout(activity));
            fail("bound without its views");
        } catch (IllegalStateException expected) {
            // the message names the field
        }
    }
}
