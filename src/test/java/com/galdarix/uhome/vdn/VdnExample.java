/*
 * Runs the virtual domain router through its cases and prints each outcome with a "==>" prefix.
 * routing goes to a page for a result, to a page listed in the DNS table, to the web activity for
 * a URL not in the table, to a page while the network is off, to a URL after a table update from a
 * local backend, and to an empty URL. After each gotoPage, started reads the next activity the app
 * launched. annotationProcessorWritesTheRouterTable compiles a one-class source in memory with
 * AnnotationProcessor and prints the router and DNS tables it writes.
 */
package com.galdarix.uhome.vdn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.vdn.processor.AnnotationProcessor;
import com.galdarix.uhome.vdn.processor.INetworkHandler;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Backend;
import server.UpdateFiles;

/** The vdn example: mvn -q test -Dtest=VdnExample (lines starting with "==>"). */
@RunWith(RobolectricTestRunner.class)
public class VdnExample {

    @Test
    public void routing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VirtualDomain virtualDomain = VirtualDomainTest.startHost(app);
        // An index activity is started, then paused and stopped so the result page sits above it,
        // and resumed after goBack delivers the result.
        ActivityController<Activity> index = Robolectric.buildActivity(Activity.class).setup();

        virtualDomain.gotoPageForResult("http://m.goodtaste.local/hybrid", new IPageResultListener() {
            @Override
            public void onPageResult(Bundle bundle) {
                say("page result: " + bundle);
            }
        });
        Intent page = started(app, "for a result");
        index.pause().stop();
        Robolectric.buildActivity(Activity.class, page).setup();
        Bundle result = new Bundle();
        result.putString("liked", "yes");
        // goBack with a bundle ends the result page, and the listener is expected to print that
        // bundle.
        virtualDomain.goBack(result);
        index.restart().start().resume();

        virtualDomain.gotoPage("http://m.goodtaste.local/hybrid?recipeId=7");
        started(app, "in dns.table");
        virtualDomain.gotoPage("http://m.goodtaste.local/news?id=3");
        Intent web = started(app, "not in the table");
        WebActivity webPage = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        say("WebActivity loads " + shadowOf((WebView) webPage.findViewById(R.id.wv_web)).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a page that needs the network is expected to trigger
        // promptOffline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        virtualDomain.setNetworkHandler(new INetworkHandler() {
            @Override
            public void promptOffline() {
                say("offline: the network handler is told, the page is cancelled");
            }
        });
        virtualDomain.gotoPage("http://m.goodtaste.local/hybrid?needNetwork=true");
        started(app, "needing network");

        Backend backend = Backend.start(0);
        // The new table maps the news URL to a native hybrid page with empty parameters. After
        // updateDnsTable, the same URL that earlier opened WebActivity is expected to route there
        // instead.
        UpdateFiles.register(backend).publishDnsTable("{\"http://m.goodtaste.local/news\": \"native://hybrid|{}\"}");
        VirtualDomainTest.pointAtBackend(app, backend);
        say("updateDnsTable: result " + VirtualDomainTest.update(virtualDomain));
        // The backend is stopped once the update has returned, before the next gotoPage.
        backend.stop();
        virtualDomain.gotoPage("http://m.goodtaste.local/news?id=3");
        started(app, "in the new table");

        // An empty URL is expected to throw IllegalArgumentException. If nothing is thrown,
        // nothing is printed for this case.
        try {
            virtualDomain.gotoPage("");
        } catch (IllegalArgumentException e) {
            say("empty url: " + e.getMessage());
        }
    }

    @Test
    public void annotationProcessorWritesTheRouterTable() throws Exception {
        File out = Files.createTempDirectory("vdn").toFile();
        // The source's annotations ask for both tables to be written to the temp folder, with URL
        // and ip prefixes, and declare one page whose parameters are a small JSON object.
        String source = "package demo;\n"
                + "import com.galdarix.uhome.vdn.annotation.*;\n"
                + "@VirtualDomainConfig(outputFolder = \"" + out.getPath() + "\", isGenerateDnsTable = true,"
                + " urlPrefix = \"http://m.goodtaste.local/\", ipPrefix = \"demo/\")\n"
                + "@Page(name = \"recipe\", url = \"recipe\", parameterJson = \"{\\\"tab\\\":\\\"1\\\"}\")\n"
                + "public class RecipePage {}\n";
        // An in-memory source under a string: URI. getCharContent hands the compiler the text.
        SimpleJavaFileObject file = new SimpleJavaFileObject(URI.create("string:///demo/RecipePage.java"),
                SimpleJavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Compiles against target/classes so the annotation types resolve, and writes output to
        // the temp folder. call returns true on success, and that value is printed.
        JavaCompiler.CompilationTask task = javac.getTask(null, null, null,
                Arrays.asList("-classpath", "target/classes", "-d", out.getPath()), null, Collections.singletonList(file));
        task.setProcessors(Collections.singletonList(new AnnotationProcessor()));
        say("javac: " + task.call());
        // Runs of whitespace are collapsed to single spaces so each table prints on one line.
        for (String table : new String[] {"router.table", "dns.table"}) {
            say(table + ": " + new String(Files.readAllBytes(new File(out, table).toPath()), StandardCharsets.UTF_8)
                    .replaceAll("\\s+", " "));
        }
    }

    /**
     * Takes the next started intent from the shadow application, or reports "nothing started" when
     * none is pending. It returns the intent so the caller can start that activity.
     */
    private static Intent started(Application app, String what) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        say("gotoPage " + what + ": " + (intent == null ? "nothing started"
                : intent.getComponent().getShortClassName() + " " + intent.getExtras()));
        return intent;
    }

    private static void say(String line) {
        System.out.println("==> " + line);
    }
}
