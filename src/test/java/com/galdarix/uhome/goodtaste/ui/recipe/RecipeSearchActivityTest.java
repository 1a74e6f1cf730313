/*
 * Tests the recipe search screen under Robolectric against a backend that StartSupport starts for
 * each test. A tapped hot key or a typed word must list only the matching recipes, and an empty
 * search must send nothing. The hot keys come from the server, then from what an earlier run kept,
 * else from the bundled string array. Each test sets backend before using a helper, and open and
 * close keep at most one live ActivityController in the controller field, which tearDown closes
 * before it stops the backend.
 */
package com.galdarix.uhome.goodtaste.ui.recipe;

import static com.galdarix.uhome.goodtaste.StartSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class RecipeSearchActivityTest {

    private Backend backend;
    /**
     * The one activity open at a time. open replaces it and close sets it to null after destroying
     * it, so tearDown and firstHotKey can call close whether or not a screen is up.
     */
    private ActivityController<RecipeSearchActivity> controller;

    @After
    public void tearDown() {
        // The activity is destroyed while the backend still runs, the reverse of the order in
        // which they were started.
        close();
        backend.stop();
    }

    @Test
    public void aTappedHotKeyOrATypedWordListsTheRecipesHoldingItOnly() throws Exception {
        backend = StartSupport.startBackend(0);
        RecipeSearchActivity activity = open();
        GridView hotKeys = activity.findViewById(R.id.gv_hot_key);
        // until polls the condition until it holds. Four is the number of hot keys the seeded
        // server gives.
        until("the server's hot keys", () -> hotKeys.getCount() == 4);
        HaoRecyclerView list = activity.findViewById(R.id.rv_recipe_list);

        // getView builds a fresh item view for position 0 and clicks it. The third test reads this
        // key as "tofu", so only "Mapo tofu" may be listed.
        hotKeys.getAdapter().getView(0, null, hotKeys).performClick();
        until("the recipes of the key", () -> titles(list).size() == 1);
        assertEquals("[Mapo tofu]", titles(list).toString());
        // Once a search has run, the frame holding the hot keys is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search_frame).getVisibility());

        EditText key = activity.findViewById(R.id.etv_search_recipe_key);
        key.setText("Matcha");
        // IME_ACTION_SEARCH imitates the keyboard's search key for the typed word.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait compares the whole list, so a "Mapo tofu" row left over from the key search
        // keeps it waiting.
        until("the recipes of the word", () -> titles(list).toString().equals("[Matcha cake]"));
    }

    @Test
    public void anEmptySearchSendsNothing() throws Exception {
        backend = StartSupport.startBackend(0);
        RecipeSearchActivity activity = open();
        // The search button is pressed while the key field is still empty.
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        // The pause gives any request the click could have sent time to come back before the
        // checks.
        StartSupport.settle(500);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_frame).getVisibility());
        // The hidden loading frame shows that no request started.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search_loading_frame).getVisibility());
        // an empty key matches every recipe, had it been sent
        assertEquals(0, titles(activity.findViewById(R.id.rv_recipe_list)).size());
    }

    @Test
    public void hotKeysAreTheServersSavedOnesOrTheBundledOnes() throws Exception {
        backend = StartSupport.startBackend(0);
        // Stopping the backend right after starting it means this screen never reaches a server,
        // so nothing is saved and the grid must show R.array.hotkey.
        backend.stop();
        String[] bundled = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.hotkey);
        assertEquals("nothing saved yet", bundled[0], firstHotKey(bundled.length));

        backend = StartSupport.startBackend(0);
        // With a server, the first key is the server's "tofu".
        assertEquals("tofu", firstHotKey(4));

        backend.stop();
        // With the server gone again, "tofu" is still first, so the previous run's keys were kept
        // locally.
        assertEquals("saved", "tofu", firstHotKey(4));
    }

    /**
     * Reopens the screen from scratch and waits for exactly count keys before reading the first
     * one. The cast assumes that the adapter's item view is a TextView.
     */
    private String firstHotKey(int count) throws InterruptedException {
        close();
        GridView hotKeys = open().findViewById(R.id.gv_hot_key);
        until(count + " hot keys", () -> hotKeys.getCount() == count);
        return ((TextView) hotKeys.getAdapter().getView(0, null, hotKeys)).getText().toString();
    }

    private RecipeSearchActivity open() {
        controller = Robolectric.buildActivity(RecipeSearchActivity.class).setup();
        return controller.get();
    }

    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * Only rows laid out as children are read, so recipes scrolled off screen are not counted.
     * Children without tv_recipe_title are skipped.
     */
    private static List<String> titles(HaoRecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_recipe_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
