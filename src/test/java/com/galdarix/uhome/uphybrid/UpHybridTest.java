/*
 * Checks the hybrid container in two ways. SimpleUpHybridActivity must open the URL from its
 * intent, with the enabled cache plugin registered and the page allowed by the whitelist. The
 * device plugin must answer unknown actions, and known actions with missing arguments, with error
 * codes. tearDown clears the UpHybrid and CacheManager singletons by reflection, so features
 * enabled in one test do not carry into the next.
 */
package com.galdarix.uhome.uphybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.galdarix.uhome.uphybrid.plugin.cache.CacheManager;
import com.galdarix.uhome.uphybrid.plugin.cache.CachePlugin;
import com.galdarix.uhome.uphybrid.plugin.updevice.UpDevicePlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpHybridTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Sets each class's static field named instance to null. This depends on the field having
        // exactly that name.
        for (Class<?> singleton : new Class<?>[] {UpHybrid.class, CacheManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void simpleActivityOpensTheRequestedPageWithTheEnabledFeatures() {
        // The feature is enabled on the singleton before the activity is built. The test then
        // expects the web view to hold the cache manager's own plugin.
        UpHybrid.getInstance(app).enableFeature(UpHybridFeature.CACHE);
        CachePlugin.Manager cache = (CachePlugin.Manager) UpHybrid.getInstance(app).getFeature(UpHybridFeature.CACHE);
        Intent intent = new Intent(app, SimpleUpHybridActivity.class)
                .putExtra(UpHybridActivity.KEY_REQUEST_URL, "http://m.goodtaste.local/h5/recipes/index.html");

        SimpleUpHybridActivity activity = Robolectric.buildActivity(SimpleUpHybridActivity.class, intent).setup().get();

        CordovaWebView webView = ((SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getCordovaWebView();
        assertEquals("http://m.goodtaste.local/h5/recipes/index.html", webView.getUrl());
        // assertSame requires the very object the manager holds, not an equal second instance.
        assertSame(cache.getPlugin(), webView.getPluginManager().getPlugin("CACHE"));
        // config.xml's whitelist lets the container request and open http pages
        assertTrue(webView.getPluginManager().shouldAllowRequest(webView.getUrl()));
        assertTrue(webView.getPluginManager().shouldAllowNavigation(webView.getUrl()));
    }

    @Test
    public void deviceActionsOutsideThePluginsListAnswerFuncNotSupport() throws Exception {
        // An action outside the plugin's list is expected to answer retCode 90001. Each call uses
        // a fresh plugin with no proxy set.
        assertEquals("90001", answer(new UpDevicePlugin(app), "openTheDoor", "[]").getString("retCode"));
        // a known action with missing arguments
        assertEquals("10001", answer(new UpDevicePlugin(app), "getDeviceInfo", "[]").getString("retCode"));
    }

    /**
     * Runs one action and returns its message parsed as JSON, after asserting that the result came
     * back with ERROR status. It reads result[0] right after execute, so it expects the answer to
     * be sent synchronously.
     */
    private static JSONObject answer(UpDevicePlugin plugin, String action, String args) throws Exception {
        final PluginResult[] result = new PluginResult[1];
        plugin.execute(action, new JSONArray(args), new CallbackContext(action, null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result[0] = pluginResult;
            }
        });
        assertEquals(PluginResult.Status.ERROR.ordinal(), result[0].getStatus());
        return new JSONObject(result[0].getMessage());
    }
}
