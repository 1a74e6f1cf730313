/*
 * Checks that the cache plugin maps a page URL to a file from an installed resource package. The
 * preset package serves version 1.0, a newer package published on a local backend replaces it, and
 * a package whose md5 does not match is refused. setUp starts the backend and points the app at
 * it; tearDown stops the backend and clears the CacheManager singleton. PAGE and the static
 * helpers run, zip and heading are also used by UpHybridExample.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.UpdateFiles;

@RunWith(RobolectricTestRunner.class)
public class CachePluginTest {

    /**
     * The page URL the packages map. remapUri returns it unchanged while no installed package
     * covers it.
     */
    public static final Uri PAGE = Uri.parse("http://m.goodtaste.local/h5/recipes/index.html");

    private Application app;
    private Backend backend;
    private UpdateFiles updateFiles;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0);
        updateFiles = UpdateFiles.register(backend);
        com.galdarix.uhome.vdn.VirtualDomainTest.pointAtBackend(app, backend);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        java.lang.reflect.Field instance = CacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void presetPackageThenANewerOneFromTheServerServeThePage() throws Exception {
        CachePlugin plugin = new CachePlugin(app);
        // Before any package is installed, the URL is not remapped.
        assertEquals(PAGE, plugin.remapUri(PAGE));

        List<Integer> codes = run(plugin.getManager(), false);
        assertTrue(codes.toString(), codes.contains(IUpdateListener.OK_SINGLE_RES_PKG_DONE));
        // The preset package is expected to hold the 1.0 version of the page.
        assertEquals("Recipes 1.0", heading(plugin.remapUri(PAGE)));

        // This test passes null as the md5 argument. The wrong-md5 test passes the md5 of a
        // one-byte array instead.
        updateFiles.publishPackage("recipes", "1.1", zip("Recipes 1.1"), null);
        codes = run(plugin.getManager(), true);

        assertTrue(codes.toString(), codes.contains(IUpdateListener.OK_SINGLE_RES_PKG_DONE));
        assertEquals("Recipes 1.1", heading(plugin.remapUri(PAGE)));
        // After the update, the first entry in the installed list must be at version 1.1.
        assertEquals("1.1", plugin.getManager().getResourcePackageList().get(0).getVersion());
    }

    @Test
    public void packageWithWrongMd5IsNotInstalled() throws Exception {
        CachePlugin plugin = new CachePlugin(app);
        // The md5 of the array {1} differs from the zip's, so the downloaded file is expected to
        // fail its check.
        updateFiles.publishPackage("recipes", "1.1", zip("Recipes 1.1"), UpdateFiles.md5(new byte[] {1}));

        List<Integer> codes = run(plugin.getManager(), true);

        assertTrue(codes.toString(), codes.contains(IUpdateListener.ERR_CHECK_MD5_OF_RES_PKG_FILE));
        // No preset install ran and the bad package was refused, so the page stays unmapped and
        // the package list stays empty.
        assertEquals(PAGE, plugin.remapUri(PAGE));
        assertTrue(plugin.getManager().getResourcePackageList().isEmpty());
    }

    /** Installs the preset packages or checks for an update; gives the codes up to "all done". */
    public static List<Integer> run(CachePlugin.Manager manager, boolean update) throws InterruptedException {
        // A copy-on-write list, because the listener may be called from another thread while this
        // thread polls the list.
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        IUpdateListener listener = new IUpdateListener() {
            @Override
            public void onResult(int errorCode, String message) {
                codes.add(errorCode);
            }
        };
        if (update) {
            manager.checkForUpdate(listener);
        } else {
            manager.installPresetResourcePackage(listener);
        }
        // Polls for up to 10 seconds, idling the main looper every 20 ms, until INFO_ALL_DONE
        // arrives. On timeout it returns whatever codes arrived, and the callers' assertions print
        // that list.
        long end = System.currentTimeMillis() + 10000;
        while (!codes.contains(IUpdateListener.INFO_ALL_DONE) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return codes;
    }

    /**
     * Builds a package zip in memory with two entries under recipes. page_mapping.json maps PAGE
     * to recipes/index.html, and index.html holds the given heading in its h1.
     */
    public static byte[] zip(String heading) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("recipes/page_mapping.json"));
        zip.write(("{\"" + PAGE + "\": \"recipes/index.html\"}").getBytes(StandardCharsets.UTF_8));
        zip.putNextEntry(new ZipEntry("recipes/index.html"));
        zip.write(("<html><body><h1>" + heading + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        zip.close();
        return bytes.toByteArray();
    }

    /**
     * Reads the file at the URI's path and keeps only the text between the h1 tags; (?s) lets the
     * dots match newlines. If the file has no h1, the whole text comes back unchanged.
     */
    public static String heading(Uri file) throws IOException {
        String html = new String(Files.readAllBytes(new File(file.getPath()).toPath()), StandardCharsets.UTF_8);
        return html.replaceAll("(?s).*<h1>(.*)</h1>.*", "$1");
    }
}
