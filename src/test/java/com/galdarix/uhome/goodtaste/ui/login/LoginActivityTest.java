/*
 * Runs the login screen under Robolectric against a fresh local Backend for each test; setUp
 * builds the screen before every test. login() fills both fields, ticks remember, taps login and
 * idles the main looper, and until() keeps settling until an asynchronous result shows. The tests
 * cover a good login that fetches the profile and is remembered, a server error, the checks made
 * before any request, a second tap while a login is running, and the errors of the two social
 * sign-in buttons.
 */
package com.galdarix.uhome.goodtaste.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.stores.LoginStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.Backend;

/** The login screen against the backend stand-in (seed user 13800000001, password 123456). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;
    private HaierApplication app;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The application is kept for its data manager and stores, which several assertions read.
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Tears the screen down before the backend stops, so no request of the screen outlives its
        // server.
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void registeredAccountLogsInFetchesTheProfileAndIsRemembered() throws Exception {
        login("13800000001", "123456");
        final UserStore userStore = UserStore.get(app);
        // The screen finishes only after login and the profile fetch, so the stores below are
        // filled by then.
        until(() -> activity.isFinishing());

        assertEquals("u1", userStore.getUserId());
        assertFalse(userStore.getAccessToken().isEmpty());
        assertEquals("Lina", userStore.getUserInfo().getNickName());
        assertTrue(LoginStore.get(app).isLoginSuccess());

        // A new login screen fills the password back in from the remembered login.
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("123456", ((EditText) again.get().findViewById(R.id.et_login_password)).getText().toString());
        again.pause().stop().destroy();
        // Yet no "password" entry is in the preferences: getString returns the "" default when the
        // key is absent.
        assertEquals("no password on disk", "", app.getDataManager().getPreference().getString("password", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        login("13800000001", "wrong");
        // The server's error arrives asynchronously, so the test waits for any toast; startsWith
        // allows further text after the message.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wrong account or password"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void accountAndPasswordAreCheckedBeforeAnyRequest() {
        // Each check runs on the tap itself and login() idles the looper, so the toast is there at
        // once: an empty account, then one of the wrong form, then an empty password.
        login("", "123456");
        assertEquals(app.getString(R.string.check_account), ShadowToast.getTextOfLatestToast());
        login("abc", "123456");
        assertEquals(app.getString(R.string.check_account_invalid), ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals(app.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondLoginWhileOneRunsStartsNoSecondRequest() throws Exception {
        // Atomic because the handler runs on the server's thread while the test reads the count on
        // its own.
        final AtomicInteger calls = new AtomicInteger();
        // Holds the server's reply until the test releases it; the 10 s wait bound keeps a stuck
        // handler from hanging the run.
        final CountDownLatch answer = new CountDownLatch(1);
        // A second server on its own port, whose login handler answers only when released.
        Backend slow = Backend.start(0);
        slow.post("foodStreetData/user/login", body -> {
            calls.incrementAndGet();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            JsonObject login = new JsonObject();
            login.addProperty("userId", "u9");
            login.addProperty("accessToken", "t9");
            return login;
        });
        try {
            // Points the app at the slow server, so both taps below go to its handler.
            app.getDataManager().setServerUrl(slow.getBaseUrl());
            login("13800000001", "123456");
            login("13800000001", "123456");
            // Waits until the first request reaches the handler, then gives a second request 300
            // ms to arrive before checking there is still one.
            until(() -> calls.get() > 0);
            Thread.sleep(300);
            assertEquals(1, calls.get());

            // Releasing the reply lets the first login finish and close the screen.
            answer.countDown();
            // logged in, then the profile is asked of a server that has none, and the screen closes
            until(() -> activity.isFinishing());
            assertEquals("u9", UserStore.get(app).getUserId());
            assertEquals(1, calls.get());
        } finally {
            // Counted down again in case an assertion threw first, so the handler thread is not
            // held; counting down a latch already at zero does nothing.
            answer.countDown();
            slow.stop();
        }
    }

    @Test
    public void weChatAndQqSignInErrorsAreShown() throws Exception {
        for (int button : new int[]{R.id.btn_login_wechat, R.id.btn_login_qq}) {
            // Cleared for each button, so the wait below sees that button's own toast rather than
            // the previous one.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(app.getString(R.string.request_error1), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
    }

    private void login(String account, String password) {
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_login_remember)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        // Runs the work already posted to the main thread, so checks made on the tap have shown
        // their toast when login() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // A 10 s deadline from the first check; the condition is tested again after every 20 ms
        // settle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            StartSupport.settle(20);
        }
    }
}
