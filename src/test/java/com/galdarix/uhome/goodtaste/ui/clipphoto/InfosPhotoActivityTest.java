/*
 * Runs the show-posting screen under Robolectric against a fresh local Backend for each test, with
 * user u1 signed in through the stored preferences. The sending test follows the full path. The
 * feed's post button gives the intent that builds the screen, and pictures arrive through
 * onNewIntent. Reminded users come back as an activity result. After sending, the test reads the
 * newest show from the server and polls the local database for the row that now carries the
 * server's id. The other tests cover the picker's limit, an upload that always fails, a picture
 * file that does not exist and sending with no picture; every test assigns controller, which
 * tearDown relies on.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo_Table;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.ui.main.HomeActivity;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.wq.photo.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** Publishing a show: the pictures are uploaded, the show created and the local row updated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfosPhotoActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so shows created by one test are gone before the
     * next.
     */
    private Backend backend;
    private ActivityController<InfosPhotoActivity> controller;
    /**
     * Every HomeActivity built by home() is kept here so tearDown can destroy it; the sending test
     * builds two, one to tap post and a later one to check the feed.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        // logged in as u1
        DataManager.instance().getPreference().put("userId", "u1");
        DataManager.instance().getPreference().put("token", "token-u1");
        DataManager.instance().getPreference().put("userInfo", "{\"userId\":\"u1\",\"nickName\":\"Lina\"}");
        // Called here and again in tearDown, around the preferences written just above.
        StartSupport.forgetUserStore();
    }

    @After
    public void tearDown() throws Exception {
        // the dispatcher outlives the test: the screen stops hearing it as Android would end it
        controller.pause().stop().destroy();
        for (ActivityController<HomeActivity> home : homes) {
            home.destroy();
        }
        // Stopped only after every screen is destroyed, so no screen is still running when its
        // server goes away.
        backend.stop();
        StartSupport.forgetUserStore();
    }

    @Test
    public void sendsTheShowWithBothPicturesAndGivesTheLocalRowTheServersId() throws Exception {
        // the feed's post button opens the screen
        home().findViewById(R.id.iv_show).performClick();
        // The intent the feed started is reused below, so the post screen gets exactly the extras
        // the feed gives it.
        Intent post = shadowOf(homes.get(0).get()).getNextStartedActivity();
        // The feed is paused and stopped, as it would be once the post screen covers it.
        homes.get(0).pause().stop();
        controller = Robolectric.buildActivity(InfosPhotoActivity.class, post).setup();
        InfosPhotoActivity activity = controller.get();
        // the sticker screen hands each edited picture back through onNewIntent
        controller.newIntent(new Intent().putExtra("path", picture("a.jpg", Color.RED)));
        controller.newIntent(new Intent().putExtra("path", picture("b.jpg", Color.BLUE)));
        ((EditText) activity.findViewById(R.id.et_message)).setText("Dumplings");
        // Taken before sending, so a send time on the local row at or after this value shows the
        // row was written at sending.
        long sent = System.currentTimeMillis();
        // two people to remind, chosen in RemindActivity
        activity.findViewById(R.id.rl_remind_list).performClick();
        ArrayList<UserInfo> reminded = new ArrayList<>();
        for (String id : new String[]{"u2", "u3"}) {
            UserInfo user = new UserInfo();
            user.setUserId(id);
            reminded.add(user);
        }
        // receiveResult must get the very intent that was started, so it is taken from
        // getNextStartedActivityForResult.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("FOLLOW", reminded));
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        // The screen finishes itself once the show is sent, so isFinishing marks the point where
        // the server has the show.
        StartSupport.until("the screen closes once sent", () -> activity.isFinishing());

        // The newest show on the server is the one just sent, since this test's backend began
        // empty of other posts by u1.
        JsonObject show = newestShow();
        assertEquals("u1", show.get("createId").getAsString());
        assertEquals("Dumplings", show.get("content").getAsString());
        // The reminded ids are joined with commas in the order chosen, so u2 then u3 gives
        // "u2,u3".
        assertEquals("u2,u3", show.get("reminder").getAsString());
        // Two pictures, a.jpg and b.jpg, must give two comma-separated urls, each under the
        // backend's images/ path, which shows both were uploaded.
        String[] urls = show.get("imageUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url, url.startsWith(backend.getBaseUrl() + "images/"));
        }

        // the row saved at sending (its send time) now has the server's id
        ShowBarItemInfo local = null;
        // The row can be updated after the screen has closed, so the query repeats up to 100 times
        // with 50 ms settles, about 5 s in all. If no row with the server's id appears, local
        // stays null and the next line throws.
        for (int i = 0; i < 100 && local == null; i++) {
            StartSupport.settle(50);
            local = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0]).from(ShowBarItemInfo.class)
                    .where(ShowBarItemInfo_Table.showInfo_id.eq(show.get("id").getAsString())).querySingle();
        }
        // 1 marks a sent show here, against -1 in the failing tests below.
        assertEquals(1, local.getIsSendShowSuccess());
        assertTrue(local.getSendTime() >= sent);
        // A new HomeActivity is built so the feed loads after the send and must list the show's
        // text.
        assertTrue("the feed shows it", shows(home().getWindow().getDecorView(), "Dumplings"));
    }

    /**
     * Builds and sets up a new home screen, records it for tearDown and settles 800 ms so the
     * feed's first load can arrive; returns the screen just built.
     */
    private HomeActivity home() throws Exception {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        StartSupport.settle(800);
        return homes.get(homes.size() - 1).get();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly.
     * contentEquals compares against any CharSequence, so styled text matches too. For a view that
     * is not a ViewGroup, the loop's instanceof check ends it at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAddTileOpensThePickerAndThePickedPictureGoesToTheFilters() throws Exception {
        controller = Robolectric.buildActivity(InfosPhotoActivity.class).setup();
        InfosPhotoActivity activity = controller.get();
        ((GridView) activity.findViewById(R.id.gv_gridview)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result with this request code, and receiveResult below
        // routes the answer back through it.
        assertEquals(10607, picker.requestCode);

        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.jpg", Color.RED));
        // The picker answers with paths under "data"; the screen must pass the same list on to
        // PhotoEditActivity under "ser_key".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", picked));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(picked, edit.getSerializableExtra("ser_key"));
        // With no pictures held, the first picker lets up to 3 be chosen.
        assertEquals(3, picker.intent.getIntExtra(PhotoPickerActivity.MAX_COUNT, 0));

        // with eight pictures, the picker lets one more be chosen: nine at most
        for (int i = 0; i < 8; i++) {
            // Each new intent with a path adds one picture, as when the sticker screen returns, so
            // the screen ends up holding eight.
            controller.newIntent(new Intent().putExtra("path", picture(i + ".jpg", Color.GREEN)));
        }
        ((GridView) activity.findViewById(R.id.gv_gridview)).performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().intent
                .getIntExtra(PhotoPickerActivity.MAX_COUNT, 0));
    }

    @Test
    public void aFailingUploadIsTriedThreeTimesAndTheShowStaysUnsent() throws Exception {
        // A one-element array, so the anonymous handler can count calls into a captured final
        // variable.
        final int[] tries = new int[1];
        String upload = "foodStreetData/recipe/picture/compressAndUploadPic";
        // The default upload handler is removed first, so post can register the failing one on the
        // same path.
        backend.getHttpServer().removeContext("/" + upload);
        backend.post(upload, new Backend.Api() {
            @Override
            public Object call(JsonObject body) throws Backend.ApiException {
                tries[0]++;
                // Every upload fails with this error, so each of the screen's attempts fails.
                throw new Backend.ApiException("10009", "Storage full");
            }
        });
        // an edited picture, where the filter and sticker screens save them
        File edited = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".GPUImage/pancakes.jpg");
        // mkdirs creates the .GPUImage folder, and REPLACE_EXISTING lets the copy overwrite a file
        // left by an earlier run.
        edited.getParentFile().mkdirs();
        Files.copy(new File(picture("a.jpg", Color.RED)).toPath(), edited.toPath(), StandardCopyOption.REPLACE_EXISTING);
        controller = Robolectric.buildActivity(InfosPhotoActivity.class).setup();
        InfosPhotoActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("path", edited.getPath()));
        ((EditText) activity.findViewById(R.id.et_message)).setText("Pancakes");
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        StartSupport.until("the screen closes", () -> activity.isFinishing());
        // Exactly three uploads: a fourth would mean the screen kept retrying, fewer that it gave
        // up early.
        assertEquals(3, tries[0]);
        ShowBarItemInfo local = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0]).from(ShowBarItemInfo.class)
                .where(ShowBarItemInfo_Table.userInfo_userId.eq("u1")).querySingle();
        // The row written at sending stays marked -1, unsent, after the uploads fail.
        assertEquals(-1, local.getIsSendShowSuccess());
        assertTrue("the feed keeps it, to be sent again", shows(home().getWindow().getDecorView(), "Pancakes"));
        // the post screen opened again and left keeps the unsent show's picture
        Robolectric.buildActivity(InfosPhotoActivity.class).setup().pause().stop().destroy();
        assertTrue(edited.exists());
    }

    @Test
    public void aPictureThatIsGoneIsRefusedAndTheShowStaysUnsent() throws Exception {
        controller = Robolectric.buildActivity(InfosPhotoActivity.class).setup();
        InfosPhotoActivity activity = controller.get();
        // A path in the cache directory where no file is ever written.
        controller.newIntent(new Intent().putExtra("path",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath()));
        ((EditText) activity.findViewById(R.id.et_message)).setText("Noodles");
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        StartSupport.until("the screen closes", () -> activity.isFinishing());
        ShowBarItemInfo local = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0]).from(ShowBarItemInfo.class)
                .where(ShowBarItemInfo_Table.userInfo_userId.eq("u1")).querySingle();
        assertEquals(-1, local.getIsSendShowSuccess());
    }

    @Test
    public void sendingWithoutAPictureAsksForOne() {
        controller = Robolectric.buildActivity(InfosPhotoActivity.class).setup();
        InfosPhotoActivity activity = controller.get();
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        // The reminder toast appears at once and the screen stays open, so nothing was sent.
        assertEquals(activity.getString(R.string.remind_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Writes a 32×32 JPEG of one solid colour at quality 90 into the cache directory and returns
     * its path; reusing a name overwrites the earlier file.
     */
    private static String picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Asks the server for its latest list with an empty body and returns the showInfo of element
     * 0, which the sending test treats as the newest.
     */
    private JsonObject newestShow() throws Exception {
        return StartSupport.call(backend, "foodStreetData/recipe/show/getLastestList", "{}").getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonObject("showInfo");
    }
}
