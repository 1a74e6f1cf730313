/*
 * Checks that ChefLocalDataSource.savaAllFocus replaces the stored follows of only the user it is
 * given. Other users' rows are left in place.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import static org.junit.Assert.assertEquals;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChefLocalDataSourceTest {

    @Test
    public void savaAllFocusReplacesOneUsersListAndKeepsAnothers() throws Exception {
        HaierApplication app = (HaierApplication) RuntimeEnvironment.getApplication();
        ChefLocalDataSource source = new ChefLocalDataSource(app.getDataManager().getPreference(), app);

        Await.last(source.savaAllFocus(Arrays.asList(new FocusUser("a", "me"), new FocusUser("b", "me")), "me"));
        Await.last(source.savaAllFocus(Arrays.asList(new FocusUser("x", "other")), "other"));
        // The second save for "me" must drop "a" and "b" rather than add to them, while "other"
        // keeps its single row "x".
        Await.last(source.savaAllFocus(Arrays.asList(new FocusUser("c", "me")), "me"));

        List<FocusUser> mine = Await.last(source.findAllFocusByUserId("me"));
        assertEquals(1, mine.size());
        assertEquals("c", mine.get(0).getUserId());
        assertEquals("x", Await.last(source.findAllFocusByUserId("other")).get(0).getUserId());
    }
}
