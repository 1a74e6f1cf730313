/*
 * Tests the screen for picking whom a show reminds. User u1 is set in the preferences, and the
 * seeded backend makes u1 follow u2. A chosen person comes back in the result under "FOLLOW", a
 * choice beyond ten is refused with a toast, fans load ten to a page, and a rotation leaves one
 * follow list and one fans list. setUp starts the backend and sets the user before any activity
 * starts. tearDown destroys the single controller, stops the backend and calls forgetUserStore
 * again.
 */
package com.galdarix.uhome.goodtaste.ui.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import server.Backend;
import server.Store;

/** Choosing the people a show reminds, among those u1 follows (the seed: u2). */
@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {

    private Backend backend;
    private ActivityController<RemindActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The application is created here, before DataManager.instance() is reached.
        RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        DataManager.instance().getPreference().put("userId", "u1");
        // forgetUserStore runs in both setUp and tearDown, so each test starts and ends after it.
        StartSupport.forgetUserStore();
    }

    @After
    public void tearDown() throws Exception {
        // the dispatcher outlives the test: the lists stop hearing it as Android would end them
        controller.pause().stop().destroy();
        backend.stop();
        StartSupport.forgetUserStore();
    }

    @Test
    public void aChosenPersonGoesBackUnderFollow() throws Exception {
        // An empty list means nothing is chosen yet. start then leaves out the "ser_key" extra.
        RemindActivity activity = start(new ArrayList<UserInfo>());
        // The first follow row is u2, the only person u1 follows in the seed.
        followRow(activity).findViewById(R.id.user_select1).performClick();
        activity.findViewById(R.id.toolbar_right_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The toolbar's right button ends the screen with RESULT_OK and the chosen list under
        // "FOLLOW", here only u2.
        ArrayList<UserInfo> chosen = (ArrayList<UserInfo>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("FOLLOW");
        assertEquals(1, chosen.size());
        assertEquals("u2", chosen.get(0).getUserId());
    }

    @Test
    public void theEleventhPersonIsRefused() throws Exception {
        // Ten people, x0 to x9, come in already chosen, so the screen is at the limit.
        ArrayList<UserInfo> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UserInfo user = new UserInfo();
            user.setUserId("x" + i);
            ten.add(user);
        }
        RemindActivity activity = start(ten);
        followRow(activity).findViewById(R.id.user_select1).performClick();

        // The refusal shows the remind_persons toast. The chosen list and the focus list both stay
        // at ten, and u2 is not added.
        assertEquals(activity.getString(R.string.remind_persons), ShadowToast.getTextOfLatestToast());
        assertEquals(10, activity.getCheckPositionlist().size());
        assertFalse(activity.getCheckPositionlist().contains("u2"));
        assertEquals(10, activity.getFocuslist().size());
    }

    @Test
    public void theFansComeAPageAtATime() throws Exception {
        // 12 more fans of u1 than the seed's one
        JsonObject seed = Store.read(new File(Store.SEED));
        for (int i = 1; i <= 12; i++) {
            JsonObject fan = new JsonObject();
            fan.addProperty("userId", "x" + i);
            fan.addProperty("nickName", "Fan " + i);
            seed.getAsJsonArray("users").add(fan);
            // A follow entry reads "follower>followed", so "x1>u1" makes x1 a fan of u1.
            seed.getAsJsonArray("follows").add("x" + i + ">u1");
        }
        backend.stop();
        // The backend is restarted on the enlarged seed, because the one from setUp serves the
        // plain seed.
        backend = StartSupport.startBackend(0, Store.load(seed));
        RemindActivity activity = start(new ArrayList<UserInfo>());
        activity.findViewById(R.id.tv_remind_fans).performClick();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.remind_recyclerview);
        // a first page of 10 and the footer
        StartSupport.until("the first page", () -> list.getAdapter().getItemCount() == 11);
        // Each scroll far past the end lets the next page load. The seed's one fan plus twelve
        // makes 13 fans, and with the footer that is 14 items.
        for (int i = 0; i < 2; i++) {
            list.scrollBy(0, 100000);
            StartSupport.settle(500);
        }
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aRotationKeepsOneFollowListAndOneFansList() throws Exception {
        start(new ArrayList<UserInfo>());
        // recreate rebuilds the activity as a rotation would. The fragment count must stay at two
        // rather than grow.
        controller.recreate();
        RemindActivity activity = controller.get();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        followRow(activity).findViewById(R.id.user_select1).performClick();
        // The click on the recreated screen must land in the live activity's chosen list, giving
        // size 1.
        assertEquals(1, activity.getCheckPositionlist().size());
    }

    private RemindActivity start(ArrayList<UserInfo> chosen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindActivity.class);
        if (!chosen.isEmpty()) {
            // "ser_key" carries the people who are already chosen.
            intent.putExtra("ser_key", chosen);
        }
        controller = Robolectric.buildActivity(RemindActivity.class, intent).setup();
        return controller.get();
    }

    /** The first row of the follow list, once loaded. */
    private static View followRow(RemindActivity activity) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.remind_recyclerview1);
        // The wait needs both a view holder at position 0 and a user_select1 view inside it before
        // it returns that row.
        StartSupport.until("the follow list loaded", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_select1) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
