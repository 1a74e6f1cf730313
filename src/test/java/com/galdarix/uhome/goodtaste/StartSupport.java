package com.galdarix.uhome.goodtaste;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.Apis;
import server.Backend;
import server.Store;

/**
 * What the start and the tests share: the backend stand-in on this machine (started, asked), letting
 * the program's background work and main-thread messages run, and forgetting the user store.
 */
public final class StartSupport {

    private StartSupport() {
    }

    /**
     * Starts the backend stand-in on the given port (0: a free one) with every area's endpoints
     * and the seed's data, and points the app's setting at it.
     */
    public static Backend startBackend(int port) throws IOException {
        return startBackend(port, Store.load(new File(Store.SEED)));
    }

    /** The same with the given data. */
    public static Backend startBackend(int port, Store store) throws IOException {
        Backend backend = Backend.start(port);
        Apis.register(backend, store);
        if (DataManager.instance() != null) {
            DataManager.instance().setServerUrl(backend.getBaseUrl());
        }
        return backend;
    }

    /** Asks the backend stand-in directly and gives the answer's data. */
    public static JsonElement call(Backend backend, String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().get("data");
    }

    /** The user store reads the login from the preferences when it is made. */
    public static void forgetUserStore() throws Exception {
        Field instance = UserStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper for the given time, so background results reach the screen. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // the clock moves with the wait, so animations (image fades) reach their end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, at most 100 settles of 50 ms. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(50);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
