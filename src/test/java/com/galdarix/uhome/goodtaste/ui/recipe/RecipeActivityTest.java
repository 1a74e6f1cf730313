/*
 * Runs the recipe list under Robolectric against a local Backend loaded from the seed file or an
 * enlarged copy of it. One test pages through 12 recipes: a full first page of 10, a second page
 * that fails while the server is down and is retried on a tap, then 2 more rows. Another checks
 * that row taps open the dish and cook pages and that a praise updates at once and reaches the
 * server. The last checks that a first page that failed is loaded when the screen is returned to.
 * The helpers count rows without the footer, lay the list out to read a title, and ask the server
 * for a praise count.
 */
package com.galdarix.uhome.goodtaste.ui.recipe;

import static com.galdarix.uhome.goodtaste.StartSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport;
import com.galdarix.uhome.goodtaste.widgets.loadmore.HaoRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import server.Backend;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

    /**
     * Started by each test, since the data differs, and stopped in tearDown.
     */
    private Backend backend;
    private ActivityController<RecipeActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
        // Logs out after every test, because one of them logs in as u2 and the login would
        // otherwise carry into the next.
        ShowBarTestSupport.logOut((HaierApplication) RuntimeEnvironment.getApplication());
    }

    @Test
    public void secondPageIsAppendedAndAFailedPageIsRetriedOnATap() throws Exception {
        // the seed's 4 recipes and 8 more: a full first page and a second one of 2
        JsonObject seed = Store.read(new File(Store.SEED));
        JsonArray recipes = seed.getAsJsonArray("recipes");
        // Copies of the seed's first recipe with ids 101 to 108, titles Dish 1 to Dish 8 and
        // rising update times, so Dish 8 is the newest.
        for (int i = 1; i <= 8; i++) {
            JsonObject recipe = recipes.get(0).getAsJsonObject().deepCopy();
            recipe.addProperty("recipeId", "10" + i);
            recipe.addProperty("title", "Dish " + i);
            recipe.addProperty("updateTime", "2016-09-0" + i + " 10:00:00");
            recipes.add(recipe);
        }
        // The same Store is given to the restarted server below, so the second page comes from the
        // same 12 recipes.
        Store store = Store.load(seed);
        backend = StartSupport.startBackend(0, store);
        HaoRecyclerView list = open().findViewById(R.id.rv_recipe_list);
        until("the first page", () -> rows(list) == 10);
        assertEquals("newest first", "Dish 8", title(list, 0));

        // With the server stopped, the request for the second page fails.
        backend.stop();
        // Scrolls far past the end to reach the footer, which is what asks for the next page.
        list.scrollBy(0, 100000);
        // After 10 rows the footer sits at position 10, and text() reads its load-more label.
        until("the failed page's footer", () -> text(list.getLayoutManager().findViewByPosition(10))
                .equals(RuntimeEnvironment.getApplication().getString(R.string.load_more_failed)));
        // A failed page adds no rows.
        assertEquals(10, rows(list));

        backend = StartSupport.startBackend(0, store);
        // The tap comes with the server running again, so the retried page can load.
        list.getChildAt(0).performClick();
        until("the second page", () -> rows(list) == 12);
        assertEquals("Dish 8", title(list, 0));
        // The oldest is the seed recipe Mapo tofu at index 11: 12 rows, with the newest at 0.
        assertEquals("the oldest last", "Mapo tofu", title(list, 11));
    }

    @Test
    public void rowsOpenTheDishAndCookPagesAndPraiseTheRecipe() throws Exception {
        backend = StartSupport.startBackend(0, Store.load(new File(Store.SEED)));
        ShowBarTestSupport.logIn((HaierApplication) RuntimeEnvironment.getApplication(), "u2", "Chef Wang");
        RecipeActivity activity = open();
        HaoRecyclerView list = activity.findViewById(R.id.rv_recipe_list);
        until("the recipes", () -> rows(list) == 4);
        View row = list.getLayoutManager().findViewByPosition(0);

        row.findViewById(R.id.tv_recipe_title).performClick();
        Intent dish = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals("Tomato and egg", dish.getStringExtra("title"));
        // The first row is seed recipe 4, and its dish page takes that id as dishId.
        assertTrue(dish.getStringExtra("url").contains("dish.html?dishId=4"));
        row.findViewById(R.id.iv_recipe_cooker).performClick();
        // The cook page carries the recipe's author u1, not the signed-in u2.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url")
                .contains("cooker.html?cookerId=u1"));

        TextView praise = row.findViewById(R.id.tv_recipe_praise);
        praise.performClick();
        // The count and the selected state change at once on the tap; the server's count is
        // checked after that, asynchronously.
        assertEquals("1", praise.getText().toString());
        assertTrue(praise.isSelected());
        until("the praise at the stand-in", () -> supportNumber("4").equals("1"));

        // Focusing the search field, with no typing, is enough to open the search screen.
        activity.findViewById(R.id.etv_search_recipe_key).requestFocus();
        assertEquals(RecipeSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstPageThatFailedIsLoadedOnReturnWithoutTheNoResultCover() throws Exception {
        backend = StartSupport.startBackend(0, Store.load(new File(Store.SEED)));
        // Started and stopped at once, so the first load fails and the no-result cover shows.
        backend.stop();
        RecipeActivity activity = open();
        View cover = activity.findViewById(R.id.rl_search_no_frame);
        until("the no-result cover", () -> cover.getVisibility() == View.VISIBLE);

        backend = StartSupport.startBackend(0, Store.load(new File(Store.SEED)));
        // A full pause-to-resume round, as when the user comes back to the screen, is what loads
        // the failed first page again.
        controller.pause().stop().restart().start().resume();
        HaoRecyclerView list = activity.findViewById(R.id.rv_recipe_list);
        until("the recipes", () -> rows(list) == 4);
        assertEquals(View.GONE, cover.getVisibility());
    }

    private RecipeActivity open() {
        controller = Robolectric.buildActivity(RecipeActivity.class).setup();
        return controller.get();
    }

    /** The recipe's praise count, as the stand-in gives it in the first page. */
    private String supportNumber(String recipeId) {
        try {
            for (com.google.gson.JsonElement item : StartSupport.call(backend, "foodStreetData/recipe/getRecipeInfoList",
                    "{\"pageNum\":1}").getAsJsonArray()) {
                JsonObject recipe = item.getAsJsonObject().getAsJsonObject("recipeInfo");
                if (recipe.get("recipeId").getAsString().equals(recipeId)) {
                    return recipe.get("supportNumber").getAsString();
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return "";
    }

    private static int rows(HaoRecyclerView list) {
        // The adapter always counts one footer row after the recipes, so it is taken off: 11 items
        // give 10 rows.
        return list.getAdapter().getItemCount() - 1;
    }

    private static String title(HaoRecyclerView list, int position) {
        // Scrolls, then measures and lays out by hand at the current size, so the row at position
        // is attached before findViewByPosition looks it up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return text(list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_recipe_title));
    }

    /**
     * A TextView gives its text; any other view is searched for its load-more label. A null view
     * gives "" so wait conditions can be tested before the footer exists.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return view == null ? "" : text(view.findViewById(R.id.tv_load_more));
    }
}
