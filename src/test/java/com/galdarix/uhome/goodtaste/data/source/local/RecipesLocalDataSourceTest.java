package com.galdarix.uhome.goodtaste.data.source.local;

import static org.junit.Assert.assertEquals;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.HotKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecipesLocalDataSourceTest {

    @Test
    public void hotKeysFallBackToTheBundledOnesWhileNoneAreStored() throws Exception {
        HaierApplication app = (HaierApplication) RuntimeEnvironment.getApplication();
        RecipesLocalDataSource source = new RecipesLocalDataSource(app.getDataManager().getPreference(), app);
        String[] bundled = app.getResources().getStringArray(R.array.hotkey);

        List<HotKey> keys = Await.last(source.getRecipeHotKey());
        assertEquals(bundled.length, keys.size());
        assertEquals(bundled[0], keys.get(0).getName());

        Await.last(source.saveHotKey(Arrays.asList(new HotKey("soup"))));
        keys = Await.last(source.getRecipeHotKey());
        assertEquals(1, keys.size());
        assertEquals("soup", keys.get(0).getName());
    }
}
