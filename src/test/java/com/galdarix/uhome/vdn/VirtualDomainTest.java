/*
 * Robolectric tests that drive VirtualDomain the way a host app would and check the intents the
 * shadow application records as started. setUp gets the instance through startHost, which
 * registers a native and a web launcher and the activity lifecycle callbacks, and tearDown clears
 * the static instance field so the next test starts with none. The tests cover routing through the
 * DNS table, the web fallback, the VdnPlugin path, results passed back with goBack, offline
 * cancelling and empty input. The DNS-table test also runs a local Backend, points the app's
 * updateServer meta-data at it and waits on the listener-based update.
 */
package com.galdarix.uhome.vdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.uphybrid.UpHybridActivity;
import com.galdarix.uhome.uphybrid.plugin.vdn.VdnPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Backend;
import server.UpdateFiles;

@RunWith(RobolectricTestRunner.class)
public class VirtualDomainTest {

    /**
     * Expected class names of started intents: HYBRID for routes in the table and for the
     * VdnPlugin path, WEB for URLs the table does not hold.
     */
    static final String HYBRID = "com.galdarix.uhome.uphybrid.SimpleUpHybridActivity";
    static final String WEB = "com.galdarix.uhome.goodtaste.ui.WebActivity";

    private Application app;
    private VirtualDomain virtualDomain;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        virtualDomain = startHost(app);
    }

    @After
    public void tearDown() throws Exception {
        // Resets the static instance by reflection, so launchers, listeners or a DNS table fetched
        // in one test do not carry over into the next one.
        java.lang.reflect.Field instance = VirtualDomain.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The host's part: launchers for native and web pages, and the activities' lifecycle. */
    static VirtualDomain startHost(Application app) {
        VirtualDomain virtualDomain = VirtualDomain.getInstance(app);
        virtualDomain.registerLauncher(PageScheme.NATIVE, new NativeLauncher(app));
        virtualDomain.registerLauncher(PageScheme.WEB, new WebLauncher(app, WEB));
        // Without these callbacks goBackReturnsTheResultToTheListener cannot pass, since the
        // result only arrives when the requesting activity resumes.
        app.registerActivityLifecycleCallbacks(virtualDomain.getActivityLifecycleCallbacks());
        return virtualDomain;
    }

    @Test
    public void urlInDnsTableStartsTheRoutedActivityWithItsParameters() {
        // The query parameter recipeId=7 comes out as the string extra "7", next to the request
        // URL that the table entry supplies itself.
        virtualDomain.gotoPage("http://m.goodtaste.local/hybrid?recipeId=7");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HYBRID, intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("recipeId"));
        // the router table's own parameter
        assertEquals("file:///android_asset/www/index.html",
                intent.getStringExtra("com.galdarix.uhome.uphybrid.activity.request.url"));
    }

    @Test
    public void urlNotInTableGoesToTheWebLauncher() {
        // /news is not in the table, so the web launcher gets the whole URL under PARAM_KEY_URL
        // and each query parameter as its own extra, here "id" with "3".
        virtualDomain.gotoPage("http://m.goodtaste.local/news?id=3");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WEB, intent.getComponent().getClassName());
        assertEquals("http://m.goodtaste.local/news?id=3", intent.getStringExtra(VirtualDomain.PARAM_KEY_URL));
        assertEquals("3", intent.getStringExtra("id"));
        // Builds WebActivity from that very intent to check that its WebView loads the URL it was
        // given.
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://m.goodtaste.local/news?id=3",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void upHybridsVdnPluginSendsTheWebViewsUrlThroughTheVirtualDomain() {
        VdnPlugin plugin = new VdnPlugin(app);
        // The Manager is an inner class, so it is made from this plugin instance and configures
        // it.
        VdnPlugin.Manager manager = plugin.new Manager();
        manager.setUpHybridActivityClassName(HYBRID);
        manager.setWebPageUrlKey(UpHybridActivity.KEY_REQUEST_URL);

        // true means the plugin handled the URL. Because the Manager names HYBRID and
        // KEY_REQUEST_URL, the /news page opens in HYBRID with the URL under that key, not in WEB.
        assertTrue(plugin.onOverrideUrlLoading("http://m.goodtaste.local/news?id=3"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HYBRID, intent.getComponent().getClassName());
        assertEquals("http://m.goodtaste.local/news?id=3", intent.getStringExtra(UpHybridActivity.KEY_REQUEST_URL));
    }

    @Test
    public void goBackReturnsTheResultToTheListener() {
        ActivityController<Activity> index = Robolectric.buildActivity(Activity.class).setup();
        final AtomicReference<Bundle> result = new AtomicReference<>();
        virtualDomain.gotoPageForResult("http://m.goodtaste.local/hybrid", new IPageResultListener() {
            @Override
            public void onPageResult(Bundle bundle) {
                result.set(bundle);
            }
        });
        // The requesting page is paused and stopped before the routed page starts, as happens when
        // one activity covers another.
        index.pause().stop();
        ActivityController<Activity> page =
                Robolectric.buildActivity(Activity.class, shadowOf(app).getNextStartedActivity()).setup();
        Bundle bundle = new Bundle();
        bundle.putString("liked", "yes");

        virtualDomain.goBack(bundle);
        assertTrue(page.get().isFinishing());
        // goBack finishes the page but does not call the listener yet; the bundle is only
        // delivered once the requesting activity restarts and resumes.
        assertNull(result.get());
        index.restart().start().resume();

        assertEquals("yes", result.get().getString("liked"));
    }

    @Test
    public void pageNeedingNetworkIsCancelledWhileOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final AtomicInteger prompts = new AtomicInteger();
        virtualDomain.setNetworkHandler(new com.galdarix.uhome.vdn.processor.INetworkHandler() {
            @Override
            public void promptOffline() {
                prompts.incrementAndGet();
            }
        });

        // needNetwork=true marks the page as needing a network, so while offline the handler is
        // prompted exactly once and no activity starts.
        virtualDomain.gotoPage("http://m.goodtaste.local/hybrid?needNetwork=true");

        assertEquals(1, prompts.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateDnsTableFetchesANewTableAndUsesIt() throws Exception {
        // Port 0 lets the system pick a free port.
        Backend backend = Backend.start(0);
        try {
            UpdateFiles updateFiles = UpdateFiles.register(backend);
            pointAtBackend(app, backend);
            // Before anything is published the server has no new table, so the update reports no
            // update and /recipe is not found.
            assertEquals(IUpdateListener.OK_NO_UPDATE_FOR_DNS_TABLE, update(virtualDomain));
            assertTrue(!virtualDomain.findPage("http://m.goodtaste.local/recipe"));

            updateFiles.publishDnsTable("{\"http://m.goodtaste.local/recipe\": \"native://hybrid|{\\\"from\\\":\\\"dns\\\"}\"}");
            assertEquals(IUpdateListener.OK, update(virtualDomain));

            virtualDomain.gotoPage("http://m.goodtaste.local/recipe");
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(HYBRID, intent.getComponent().getClassName());
            assertEquals("dns", intent.getStringExtra("from"));
            // the same table again is no update
            assertEquals(IUpdateListener.OK_NO_UPDATE_FOR_DNS_TABLE, update(virtualDomain));
        } finally {
            // Stopped in finally so the server's port and threads are released even when an
            // assertion fails.
            backend.stop();
        }
    }

    @Test
    public void emptyUrlIsRejected() {
        assertThrows(IllegalArgumentException.class, new org.junit.function.ThrowingRunnable() {
            @Override
            public void run() {
                virtualDomain.gotoPage("");
            }
        });
    }

    /** The setting: the app's "updateServer" meta-data, here pointed at the stand-in's free port. */
    public static void pointAtBackend(Application app, Backend backend) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("updateServer", backend.getBaseUrl().replaceAll("/$", ""));
    }

    /**
     * Turns the listener-based update into a blocking call. The latch opens on the first onResult,
     * and the test fails if no result arrives within 10 seconds. The -1 start value is only
     * returned if the latch opened without a result being set.
     */
    static int update(VirtualDomain virtualDomain) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger code = new AtomicInteger(-1);
        virtualDomain.updateDnsTable(new IUpdateListener() {
            @Override
            public void onResult(int result, String info) {
                code.set(result);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return code.get();
    }
}
