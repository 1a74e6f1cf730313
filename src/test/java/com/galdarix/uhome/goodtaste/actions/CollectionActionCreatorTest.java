/*
 * Drives CollectionActionCreator against a backend started for each test by StartSupport. It
 * checks what reaches a listener through CollectionStore: a user's favourites, a deletion, the
 * shorter list after it, and an error when the same favourite is deleted again. Each answer the
 * listener hears is queued in heard, and next() takes answers off in arrival order. So each step
 * must finish before the next request is made.
 */
package com.galdarix.uhome.goodtaste.actions;

import static com.galdarix.uhome.goodtaste.StartSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.a.b.j;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.stores.CollectionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CollectionActionCreatorTest {

    /**
     * Queue of one object per store change or error heard by the listener, oldest first; next()
     * drains it.
     */
    private final List<Object> heard = new ArrayList<>();
    private final j view = new j() {
        @Override
        public void onRxStoreChanged(com.a.a.a.c.b change) {
            heard.add(change.b().b());
        }

        @Override
        public void onRxError(com.a.a.a.a.c error) {
            heard.add(error.d());
        }
    };
    private HaierApplication app;
    private Backend backend;
    private CollectionStore store;

    /**
     * The listener call here comes after store.register(), and its counterpart in tearDown comes
     * before store.unregister(). The backend is stopped last, so no test leaves the store,
     * listener or server in place.
     */
    @Before
    public void setUp() throws Exception {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        store = CollectionStore.get(app);
        store.register();
        app.getRxFlux().e().c(view);
    }

    @After
    public void tearDown() {
        app.getRxFlux().e().d(view);
        store.unregister();
        backend.stop();
    }

    @Test
    public void deletedFavouriteLeavesTheUsersFavourites() throws Exception {
        CollectionActionCreator creator = new CollectionActionCreator(app, app.getDataManager(),
                app.getRxFlux().e(), app.getRxFlux().f());
        creator.getUserCollection("u1", 0);
        // Favourite ids are compared as a List toString, e.g. "[1, 3]" for recipes 1 and 3 of user
        // u1.
        assertEquals("[1, 3]", ids(next()));

        creator.deleteCollection("1", "u1");
        assertEquals("1", next());
        assertTrue(store.isDelCollectionSuccess());
        creator.getUserCollection("u1", 0);
        assertEquals("[3]", ids(next()));

        creator.deleteCollection("1", "u1");
        // Recipe 1 is no longer in the list, so the second delete must produce the object queued
        // by onRxError, which has to be a Throwable rather than a change payload.
        assertTrue("no longer a favourite", next() instanceof Throwable);
    }

    /**
     * Polls through StartSupport.until until something was heard, then removes and returns the
     * oldest entry; a second queued answer stays for the next call.
     */
    private Object next() throws InterruptedException {
        until("an answer", () -> !heard.isEmpty());
        return heard.remove(0);
    }

    /**
     * Unchecked cast: the caller must pass an entry that is a List of RecipeData, or the loop
     * fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static String ids(Object recipes) {
        List<String> ids = new ArrayList<>();
        for (RecipeData recipe : (List<RecipeData>) recipes) {
            ids.add(recipe.getRecipeId());
        }
        return ids.toString();
    }
}
