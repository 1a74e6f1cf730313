/*
 * Checks, in a Robolectric run, three things about the app's start. The application object must be
 * the app's own application class, with its flux object and data manager both built. The launcher
 * intent must resolve to HomeActivity. HomeActivity must come up with its content container
 * present, and is then torn down.
 */
package com.galdarix.uhome.goodtaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.galdarix.uhome.goodtaste.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIsHomeActivityOnTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HaierApplication);
        HaierApplication app = (HaierApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getRxFlux());
        assertNotNull(app.getDataManager());

        // setPackage limits resolution to this app, so a launcher activity from another installed
        // package cannot satisfy the check.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(HomeActivity.class.getName(), info.activityInfo.name);

        // setup() takes the activity through create, start, resume and visible, so the inflated
        // layout is there for the view lookup.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(controller.get().findViewById(R.id.fl_home_content) != null);
        // the feed it hosts stops hearing the dispatcher, which outlives the test
        controller.pause().stop().destroy();
    }
}
