/*
 * Drives UserActionCreator, LoginActionCreator and AppInfoActionCreator against a test backend,
 * and watches what UserStore, LoginStore and AppInfoStore report to a listener. Store changes and
 * errors are collected in lists, and awaitChange idles the main looper until a change for a given
 * action id arrives, failing at once if any error was heard. The tests cover input checks before
 * registering and a register-and-login using the code the server prints. They also cover profile
 * and avatar updates, state that persists into a new UserStore, logout, and the update check
 * against backends seeded with different version codes.
 */
package com.galdarix.uhome.goodtaste.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.a.a.a.b.j;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.actions.AppInfoActionCreator;
import com.galdarix.uhome.goodtaste.actions.AppInfoActions;
import com.galdarix.uhome.goodtaste.actions.LoginActionCreator;
import com.galdarix.uhome.goodtaste.actions.LoginActions;
import com.galdarix.uhome.goodtaste.actions.UserActionCreator;
import com.galdarix.uhome.goodtaste.actions.UserActions;
import com.galdarix.uhome.goodtaste.data.models.UserProfileType;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Backend;
import server.Store;

/** UserActionCreator, LoginActionCreator's logout and the version check through the stores. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Copy-on-write lists let awaitChange iterate over changes while new entries may still be
     * added.
     */
    private final List<com.a.a.a.c.b> changes = new CopyOnWriteArrayList<>();
    private final List<com.a.a.a.a.c> errors = new CopyOnWriteArrayList<>();
    private final j view = new j() {
        @Override
        public void onRxStoreChanged(com.a.a.a.c.b change) {
            changes.add(change);
        }

        @Override
        public void onRxError(com.a.a.a.a.c error) {
            errors.add(error);
        }
    };
    private HaierApplication app;
    private Backend backend;
    private UserActionCreator users;
    private LoginActionCreator logins;
    private UserStore userStore;

    /**
     * Both stores are registered before the listener call, and tearDown makes the calls in reverse
     * before stopping the backend.
     */
    @Before
    public void setUp() throws Exception {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        users = new UserActionCreator(app, app.getDataManager(), app.getRxFlux().e(), app.getRxFlux().f());
        logins = new LoginActionCreator(app, app.getDataManager(), app.getRxFlux().e(), app.getRxFlux().f());
        userStore = UserStore.get(app);
        userStore.register();
        LoginStore.get(app).register();
        app.getRxFlux().e().c(view);
    }

    @After
    public void tearDown() {
        app.getRxFlux().e().d(view);
        userStore.unregister();
        LoginStore.get(app).unregister();
        backend.stop();
    }

    @Test
    public void registerChecksTheCodeThenThePasswordThenTheCodesForm() {
        // Each call has exactly one bad input, so the errors must arrive in this order: empty
        // code, empty password, malformed code.
        users.register("13900000009", "pw1234", "", "Neo");
        users.register("13900000009", "", "123456", "Neo");
        users.register("13900000009", "pw1234", "12ab", "Neo");
        assertErrors(R.string.null_regis_verification, R.string.pls_input_pwd,
                R.string.invalid_regis_verification);
    }

    @Test
    public void verificationCodeRequestChecksThePhone() {
        // An empty phone and a three-digit phone must give the two phone errors in that order.
        users.postUvcMobile("", null, null);
        users.postUvcMobile("139", null, null);
        assertErrors(R.string.null_phone_number, R.string.invalid_phone_number);
    }

    @Test
    public void registeredAccountWithTheSentCodeLogsIn() throws Exception {
        // The backend prints the verification code to System.out, so output is captured while the
        // request runs; the original stream is restored in finally.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            users.postUvcMobile("13900000009", null, null);
            awaitChange(UserActions.ID_POST_UVC_MOBILE);
        } finally {
            System.setOut(console);
        }
        // Takes the six digits after the phone number from the captured output; without a match
        // the register step cannot go on.
        Matcher code = Pattern.compile("code for 13900000009: (\\d{6})")
                .matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(code.find());

        users.register("13900000009", "pw1234", code.group(1), "Neo");
        awaitChange(UserActions.ID_REGISTER);
        logins.login("13900000009", "pw1234", false);
        awaitChange(LoginActions.ID_LOGIN);
        // Uses the user id the store kept from the login.
        users.getUserInfo(null, userStore.getUserId(), 0);
        awaitChange(UserActions.ID_GET_USER_INFO);
        assertEquals("Neo", userStore.getUserInfo().getNickName());
    }

    @Test
    public void profileUpdateReachesTheServerAndTheStoreAndSurvivesARestart() throws Exception {
        logins.login("13800000002", "654321", true);
        awaitChange(LoginActions.ID_LOGIN);
        users.getUserInfo(null, "u2", 0);
        awaitChange(UserActions.ID_GET_USER_INFO);
        users.updateUserProfile("u2", UserProfileType.NIKE_NAME, "Wang");
        awaitChange(UserActions.ID_UPDATE_USER_PROFILE);
        assertEquals("Wang", userStore.getUserInfo().getNickName());

        // A UserStore built from scratch acts as a restart: its id, token and nickname can only
        // come from what the first store saved.
        UserStore restarted = new UserStore(app.getRxFlux().e());
        assertEquals("u2", restarted.getUserId());
        assertEquals(userStore.getAccessToken(), restarted.getAccessToken());
        assertEquals("Wang", restarted.getUserInfo().getNickName());

        // Clearing makes the next awaitChange wait for this fetch, instead of matching the earlier
        // ID_GET_USER_INFO change still in the list.
        changes.clear();
        users.getUserInfo(null, "u2", 0);
        awaitChange(UserActions.ID_GET_USER_INFO);
        assertEquals("Wang", userStore.getUserInfo().getNickName());
    }

    /**
     * Native graphics mode makes Bitmap encode and decode real pixels, so the served image's width
     * can be measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedAvatarIsScaledDownAndBecomesTheUsersAvatar() throws Exception {
        logins.login("13800000003", "abcdef", false);
        awaitChange(LoginActions.ID_LOGIN);
        users.getUserInfo(null, "u3", 0);
        awaitChange(UserActions.ID_GET_USER_INFO);
        // A 1200 by 800 image is uploaded; the served avatar must be 600 pixels wide, half the
        // original width.
        Bitmap picture = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        users.uploadAvatar("u3", file);
        awaitChange(UserActions.ID_UPLOAD_AVATAR);
        String avatar = userStore.getUserInfo().getAvater();
        assertTrue(avatar.startsWith(backend.getBaseUrl() + "images/"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            byte[] image = response.body().bytes();
            assertEquals(600, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        }
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        logins.login("13800000001", "123456", true);
        awaitChange(LoginActions.ID_LOGIN);
        logins.logout();
        awaitChange(LoginActions.ID_LOGOUT);
        // Logout must empty id and token and null the user info. A fresh UserStore also finds no
        // id, so the cleared state was saved too.
        assertEquals("", userStore.getUserId());
        assertEquals("", userStore.getAccessToken());
        assertNull(userStore.getUserInfo());
        assertFalse(LoginStore.get(app).isLoginSuccess());
        assertEquals("", new UserStore(app.getRxFlux().e()).getUserId());
    }

    @Test
    public void updateIsNeededOnlyWhenTheServersVersionIsNewer() throws Exception {
        AppInfoStore store = AppInfoStore.get(app);
        store.register();
        try {
            // The first seeded code must count as newer than the app's own and the second must
            // not.
            assertTrue(checkUpdate(store, "2016100101"));
            assertFalse(checkUpdate(store, "2016090101"));
        } finally {
            store.unregister();
        }
    }

    /** Asks a backend whose seed offers the given version code. */
    private boolean checkUpdate(AppInfoStore store, String versionCode) throws Exception {
        // A second backend seeded only with a version entry under this app's id. The changes list
        // is cleared so an earlier check's result is not matched.
        Backend versions = StartSupport.startBackend(0, Store.load(JsonParser.parseString("{\"appVersions\": {\""
                + app.getAppId() + "\": {\"versionCode\": \"" + versionCode + "\", \"versionName\": \"9\"}}}")
                .getAsJsonObject()));
        try {
            changes.clear();
            new AppInfoActionCreator(app, app.getDataManager(), app.getRxFlux().e(), app.getRxFlux().f())
                    .checkAppUpdate();
            awaitChange(AppInfoActions.ID_CHECK_UPDATE);
            return store.isNeedUpdate();
        } finally {
            versions.stop();
        }
    }

    /**
     * Idles the main looper once, then requires exactly the given errors in order, each compared
     * by message with the string of its resource id.
     */
    private void assertErrors(int... messages) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages.length, errors.size());
        for (int i = 0; i < messages.length; i++) {
            assertEquals(app.getString(messages[i]), errors.get(i).d().getMessage());
        }
    }

    /** Runs the main looper until a store posts a change for the action id, at most 10 s. */
    private void awaitChange(String actionId) throws Exception {
        // Each round settles for 20 ms through StartSupport.settle, and the first heard error
        // fails the test. Changes left over from earlier steps also count, so an action id already
        // seen ends the wait at once.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            StartSupport.settle(20);
            if (!errors.isEmpty()) {
                throw new AssertionError(errors.get(0).c().a(), errors.get(0).d());
            }
            for (com.a.a.a.c.b change : changes) {
                if (actionId.equals(change.b().a())) {
                    return;
                }
            }
        }
        throw new AssertionError("no change for " + actionId);
    }
}
