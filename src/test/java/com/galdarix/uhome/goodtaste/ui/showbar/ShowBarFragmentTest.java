/*
 * Drives the show-bar feed inside HomeActivity against a seeded backend and checks each action
 * both on screen and through the server's own endpoints. The actions cover loading and offline
 * reuse, paging and pull to refresh, comments, deletion, following, likes, shares, login prompts,
 * the unread-messages header, the all-comments screen and resending shows kept locally as failed.
 * Every activity starts through start, which records its controller so tearDown can destroy it,
 * log out and stop the backend. Screen state is read from the rows laid out on the tall screen,
 * and server state through call.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.SHOWS;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.comment;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.logIn;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.logOut;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.ui.login.LoginActivity;
import com.galdarix.uhome.goodtaste.ui.main.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

/**
 * The show bar in HomeActivity against the backend stand-in. Its seed: Lina (u1) follows Chef
 * Wang (u2); shows s1 by Chef Wang, s2 by Lina (one comment of Chef Wang's), s3 by Mei (u3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShowBarFragmentTest {

    private Backend backend;
    private HaierApplication app;
    /**
     * Controllers in the order start created them. controllers.get(0) is the first HomeActivity of
     * a test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        logOut(app);
        backend.stop();
    }

    @Test
    public void feedShowsTheServersShowsAndThenTheSavedOnesWhenOffline() throws Exception {
        HomeActivity home = home();
        // The seed holds three shows: s1, s2 and s3.
        assertEquals(3, rows(home).size());
        assertNotNull(row(home, "Matcha cake for the weekend"));
        assertEquals(View.GONE, home.findViewById(R.id.rl_loading_frame).getVisibility());

        // With the server stopped, the second HomeActivity must show the rows the first one kept,
        // still three.
        backend.stop();
        HomeActivity again = home();
        assertEquals("kept locally", 3, rows(again).size());
        assertEquals(View.GONE, again.findViewById(R.id.rl_loading_frame).getVisibility());
        // A new backend is started so that tearDown has one to stop.
        backend = StartSupport.startBackend(0);
    }

    @Test
    public void pullRefreshesAndTheEndLoadsTheNextPage() throws Exception {
        // Ten new shows plus the seed's three make 13, more than the first page of 10.
        for (int i = 0; i < 10; i++) {
            createShow("u3", "Dish " + i);
        }
        HomeActivity home = home();
        ShowBarFragment fragment = fragment(home);
        assertEquals(10, fragment.mShowBarStore.getShowbarItemInfoList().size());

        // Scrolling far past the end loads the second page, which brings the list to 13.
        fragment.lvShowbarActivity.scrollBy(0, 100000);
        StartSupport.settle(1500);
        assertEquals(13, fragment.mShowBarStore.getShowbarItemInfoList().size());

        // The pause puts more than a second between this show and the earlier ones. The refreshed
        // first page must begin with it.
        Thread.sleep(1100);
        createShow("u2", "Fresh noodles");
        fragment.lvShowbarActivity.scrollToPosition(0);
        StartSupport.settle(300);
        // The pull happens from the top of the list. The refresh leaves only a first page of 10,
        // with the new show first.
        pull(fragment.mPtrFrame);
        StartSupport.settle(500);
        assertEquals("Fresh noodles", fragment.mShowBarStore.getShowbarItemInfoList().get(0).getShowInfo().getContent());
        assertEquals(10, fragment.mShowBarStore.getShowbarItemInfoList().size());
    }

    @Test
    public void commentTypedInTheInputReachesTheServerAndTheFeedItem() throws Exception {
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        // The comment button on Mei's show starts the input for a result, with showId "s3".
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_commen).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("s3", request.getStringExtra("showId"));

        // The input runs on the very intent the feed sent.
        ShowInputComentActivity input = start(ShowInputComentActivity.class, request);
        ((EditText) input.findViewById(R.id.et_comment_file)).setText("Lovely colour");
        input.findViewById(R.id.btn_message_send).performClick();
        StartSupport.settle(500);
        assertTrue(input.isFinishing());
        // receiveResult hands the input's result code and intent back to the home screen, which
        // updates the row from them.
        shadowOf(home).receiveResult(request, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        StartSupport.settle(300);

        JsonArray comments = call(SHOWS + "getCommentShowInfo", "{\"showId\":\"s3\",\"pageNum\":\"1\"}").getAsJsonArray();
        assertEquals(1, comments.size());
        assertEquals("Lovely colour", comments.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("u1", comments.get(0).getAsJsonObject().get("fromUser").getAsString());
        View row = row(home, "Matcha cake for the weekend");
        // The row shows the new comment as "nickname: content", and the comment count becomes 1.
        assertEquals("Lina: Lovely colour", text(row.findViewById(R.id.comment_layout)));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_comment_show)).getText().toString());
    }

    @Test
    public void ownShowIsDeletedAfterTheConfirmationFromTheFeedAndTheServer() throws Exception {
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        View own = row(home, "My first braised pork");
        // Only Lina's own show shows a delete view. Chef Wang's show hides it.
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(home, "Mapo tofu, the real one").findViewById(R.id.tv_delete).getVisibility());

        own.findViewById(R.id.tv_delete).performClick();
        // The deletion runs only after the dialog's OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        StartSupport.settle(500);

        assertEquals(home.getString(R.string.showba_delete_successs), ShadowToast.getTextOfLatestToast());
        assertNull(row(home, "My first braised pork"));
        assertEquals(2, rows(home).size());
        // The id is matched with its quotes, so only "s2" itself counts, not a longer id that
        // contains it.
        assertFalse(call(SHOWS + "getLastestList", "{}").toString().contains("\"s2\""));
    }

    @Test
    public void followThenUnfollowTogglesTheItem() throws Exception {
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        // The seed already has u1 following u2, so Chef Wang's row shows tv_has_focus.
        assertEquals("followed in the seed", View.VISIBLE,
                row(home, "Mapo tofu, the real one").findViewById(R.id.tv_has_focus).getVisibility());
        View mei = row(home, "Matcha cake for the weekend");
        assertEquals(View.VISIBLE, mei.findViewById(R.id.tv_focus).getVisibility());

        mei.findViewById(R.id.tv_focus).performClick();
        StartSupport.settle(500);
        // The row is looked up again after each change, because the list can bind the content to
        // another child view.
        mei = row(home, "Matcha cake for the weekend");
        assertEquals(View.VISIBLE, mei.findViewById(R.id.tv_has_focus).getVisibility());
        assertEquals(View.GONE, mei.findViewById(R.id.tv_focus).getVisibility());
        // focusOf asks the server, so the follow reached it, not only the screen.
        assertTrue(focusOf("u1").contains("u3"));

        mei.findViewById(R.id.tv_has_focus).performClick();
        StartSupport.settle(500);
        mei = row(home, "Matcha cake for the weekend");
        assertEquals(View.VISIBLE, mei.findViewById(R.id.tv_focus).getVisibility());
        assertFalse(focusOf("u1").contains("u3"));
    }

    @Test
    public void likeCountsOnceAndNeedsTheNetwork() throws Exception {
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Activity.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, a like is refused with the net_no toast and the count stays "0".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_liked).performClick();
        assertEquals(home.getString(R.string.net_no), ShadowToast.getTextOfLatestToast());
        assertEquals("0", likes(home));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_liked).performClick();
        // Two taps while online must count as one like, both on screen and in the server's
        // supportNumber.
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_liked).performClick();
        StartSupport.settle(500);
        assertEquals("1", likes(home));
        assertEquals(1, show("s3").get("supportNumber").getAsInt());
    }

    @Test
    public void aLikeAfterTheAccountChangedStaysWhenTheFeedReturns() throws Exception {
        HomeActivity home = home();
        // The login happens after the feed was built. pause and resume let the home screen see the
        // new account.
        logIn(app, "u1", "Lina");
        controllers.get(0).pause().resume();
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_liked).performClick();
        StartSupport.settle(500);

        // After the feed comes back, a second tap on the show already liked leaves the count at 1
        // on screen and on the server.
        controllers.get(0).pause().resume();
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_liked).performClick();
        StartSupport.settle(500);
        assertEquals("1", likes(home));
        assertEquals(1, show("s3").get("supportNumber").getAsInt());
    }

    @Test
    public void sharingCountsTheShareHereAndOnTheServer() throws Exception {
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        row(home, "Matcha cake for the weekend").findViewById(R.id.iv_share).performClick();
        // Choosing tv_share_sina in the share dialog counts one share, here and in the server's
        // shareNumber.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sina).performClick();
        StartSupport.settle(500);
        assertEquals("1", ((TextView) row(home, "Matcha cake for the weekend").findViewById(R.id.tv_share_show)).getText().toString());
        assertEquals(1, show("s3").get("shareNumber").getAsInt());
    }

    @Test
    public void loggedOutFollowCommentAndShareAskForTheLogin() throws Exception {
        HomeActivity home = home();
        View mei = row(home, "Matcha cake for the weekend");
        // Logged out, each of follow, comment and share shows the login toast and starts
        // LoginActivity. getNextStartedActivity takes each intent off the queue, so every pass
        // checks its own.
        for (int id : new int[]{R.id.tv_focus, R.id.iv_commen, R.id.iv_share}) {
            mei.findViewById(id).performClick();
            assertEquals(home.getString(R.string.home_title_bar_login), ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        StartSupport.settle(300);
        // u1 still follows only the seed's u2.
        assertEquals("nothing followed", 1, focusOf("u1").size());
    }

    @Test
    public void unreadMessagesHeaderOpensTheMessageScreenAndGoes() throws Exception {
        // A comment by Mei and a like by Chef Wang on Lina's s2 make two unread messages.
        comment(backend, "s2", "u3", "Yum");
        call(SHOWS + "addPraise", "{\"showId\":\"s2\",\"userId\":\"u2\"}");
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        RecyclerView list = fragment(home).lvShowbarActivity;
        // The header is the list's first child and shows the unread count before the
        // showba_message_title text.
        TextView header = (TextView) list.getChildAt(0).findViewById(R.id.tv_show_msg);
        assertEquals("2" + home.getString(R.string.showba_message_title), header.getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_new_msg).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowMessageActivity.class.getName(), intent.getComponent().getClassName());
        StartSupport.settle(300);
        // Once the message screen opens, the header leaves the list.
        assertNull("the header goes", list.getChildAt(0).findViewById(R.id.ll_new_msg));
    }

    @Test
    public void allCommentsButtonOpensTheCommentsScreenWhoseCommentsComeBack() throws Exception {
        // Six comments from Lina plus the seed's one give s2 seven comments.
        for (int i = 0; i < 6; i++) {
            comment(backend, "s2", "u1", "Note " + i);
        }
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        View row = row(home, "My first braised pork");
        // Five comments plus the all-comments button make 6 children.
        assertEquals("five shown, then the button", 6, ((ViewGroup) row.findViewById(R.id.comment_layout)).getChildCount());
        // An eighth comment reaches the server after the feed has loaded.
        comment(backend, "s2", "u3", "Me too");
        row.findViewById(R.id.tv_all_comment).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("s2", request.getStringExtra(ShowBarFragment.SHOW_KEY));
        // The request carries the seven comments the feed has, without the eighth.
        assertEquals(7, ((List<?>) request.getSerializableExtra("comment_list")).size());

        ShowBarCommentsActivity all = start(ShowBarCommentsActivity.class, request);
        StartSupport.settle(500);
        all.finish();
        shadowOf(home).receiveResult(request, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        StartSupport.settle(300);
        // After the comments screen's result, the row shows 8, the count that screen got from the
        // server.
        assertEquals("the screen's comments", "8", ((TextView) row(home, "My first braised pork").findViewById(R.id.tv_comment_show)).getText().toString());
    }

    @Test
    public void ownCommentIsDeletedFromTheFeedAfterTheConfirmation() throws Exception {
        comment(backend, "s3", "u1", "Too sweet?");
        logIn(app, "u1", "Lina");
        HomeActivity home = home();
        ViewGroup comments = (ViewGroup) row(home, "Matcha cake for the weekend").findViewById(R.id.comment_layout);
        // Lina's comment is the only one on s3, so it is the layout's first child. Clicking it
        // opens the confirmation dialog.
        comments.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        StartSupport.settle(500);

        assertEquals(0, call(SHOWS + "getCommentShowInfo", "{\"showId\":\"s3\",\"pageNum\":\"1\"}").getAsJsonArray().size());
        View row = row(home, "Matcha cake for the weekend");
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_comment_show)).getText().toString());
        // With no comments left, the count reads "0" and the comment layout is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.comment_layout).getVisibility());
    }

    @Test
    public void failedShowIsResentWithItsPicture() throws Exception {
        logIn(app, "u1", "Lina");
        File picture = new File(app.getFilesDir(), "soup.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // An 8 by 8 JPEG is written to a real file so that the resend has a picture to upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        unsentShow("Pumpkin soup", "2016-09-08 10:00:00", picture);

        HomeActivity home = home();
        View row = row(home, "Pumpkin soup");
        // A show kept as failed shows the resend view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_to_reSend).getVisibility());
        row.findViewById(R.id.tv_to_reSend).performClick();
        StartSupport.settle(1500);

        JsonObject sent = null;
        for (JsonElement item : call(SHOWS + "getLastestList", "{}").getAsJsonArray()) {
            JsonObject show = item.getAsJsonObject().getAsJsonObject("showInfo");
            if (show.get("content").getAsString().equals("Pumpkin soup")) {
                sent = show;
            }
        }
        assertNotNull(sent);
        // The upload gives the picture a URL under the backend's images/ path.
        assertTrue(sent.get("imageUrl").getAsString().startsWith(backend.getBaseUrl() + "images/"));
        assertEquals(home.getString(R.string.showba_send_show_success), ShadowToast.getTextOfLatestToast());
        ShowBarItemInfo local = fragment(home).mShowBarStore.getShowbarItemInfoList().get(0);
        // The local item takes the server's id and a success flag of 1, and its resend view is
        // hidden.
        assertEquals(sent.get("id").getAsString(), local.getShowInfo().getId());
        assertEquals(1, local.getIsSendShowSuccess());
        assertEquals(View.GONE, row(home, "Pumpkin soup").findViewById(R.id.tv_to_reSend).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes real files only
    public void failedShowWhosePictureIsGoneIsRefusedAndStaysUnsent() throws Exception {
        logIn(app, "u1", "Lina");
        unsentShow("Pumpkin soup", "2016-09-08 10:00:00", new File(app.getFilesDir(), "gone.jpg"));
        HomeActivity home = home();
        row(home, "Pumpkin soup").findViewById(R.id.tv_to_reSend).performClick();
        StartSupport.settle(1500);

        // The refused resend adds nothing to the server.
        assertEquals("the seed's shows only", 3, call(SHOWS + "getLastestList", "{}").getAsJsonArray().size());
        // The show stays in the fail list with its flag still at -1.
        ShowBarItemInfo kept = fragment(home).mShowBarStore.getShowbarFailItemInfos().get(0);
        assertEquals("Pumpkin soup", kept.getShowInfo().getContent());
        assertEquals(-1, kept.getIsSendShowSuccess());
    }

    @Test
    public void unsentShowIsListedOnceWhenTheFeedEnds() throws Exception {
        logIn(app, "u1", "Lina");
        for (int i = 0; i < 10; i++) {
            createShow("u3", "Dish " + i);
        }
        // newer than the server's shows, so the first page has it on top
        unsentShow("Pumpkin soup", "2099-01-01 10:00:00", new File(app.getFilesDir(), "soup.jpg"));
        ShowBarFragment fragment = fragment(home());
        // the second page has the last three of the server's shows, the third none
        for (int i = 0; i < 2; i++) {
            fragment.lvShowbarActivity.scrollBy(0, 100000);
            StartSupport.settle(1500);
        }
        // 13 server shows plus the one unsent show make 14, so reaching the end of the feed did
        // not add it a second time.
        assertEquals(14, fragment.mShowBarStore.getShowbarItemInfoList().size());
    }

    // ---- helpers ----

    /** A show of Lina's saved here that did not reach the server. */
    private static void unsentShow(String content, String createTime, File picture) {
        ShowBarItemInfo failed = new ShowBarItemInfo();
        failed.setSendTime(1473300000000L);
        failed.setIsSendShowSuccess(-1);
        failed.setUserInfo(new Gson().fromJson("{\"userId\":\"u1\",\"nickName\":\"Lina\"}", UserInfo.class));
        ShowInfo showInfo = new ShowInfo();
        showInfo.setId("1473300000000");
        showInfo.setContent(content);
        showInfo.setImageUrl(picture.getPath());
        showInfo.setCreateTime(createTime);
        failed.setShowInfo(showInfo);
        failed.save();
    }

    /**
     * Waits a further 800 ms after start's 300 so that the feed's first load finishes.
     */
    private HomeActivity home() throws InterruptedException {
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        StartSupport.settle(800);
        return home;
    }

    /**
     * Builds the activity through setup, records the controller for tearDown and waits 300 ms
     * before returning it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        StartSupport.settle(300);
        return controller.get();
    }

    /**
     * The feed is the fragment placed in fl_home_content.
     */
    private static ShowBarFragment fragment(HomeActivity home) {
        return (ShowBarFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_home_content);
    }

    /** The feed's show rows on screen. */
    private static List<View> rows(HomeActivity home) {
        RecyclerView list = fragment(home).lvShowbarActivity;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_show_introduction) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Returns null when no laid-out row has this text, which is how the tests check that a show is
     * gone.
     */
    private static View row(HomeActivity home, String content) {
        for (View row : rows(home)) {
            if (content.equals(((TextView) row.findViewById(R.id.tv_show_introduction)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String likes(HomeActivity home) {
        return ((TextView) row(home, "Matcha cake for the weekend").findViewById(R.id.tv_liked_show)).getText().toString();
    }

    private static void pull(View frame) {
        // All four events carry the same timestamp and x 100. The y values drag from 10 down to
        // 600, 590 pixels, before the finger lifts.
        long now = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {10, 300, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0);
            frame.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * The JSON is joined from strings, so userId and content must not hold quotes or backslashes.
     */
    private void createShow(String userId, String content) throws Exception {
        call(SHOWS + "createShowInfo", "{\"userId\":\"" + userId + "\",\"content\":\"" + content
                + "\",\"imageUrl\":\"\",\"reminder\":\"\"}");
    }

    /**
     * Searches the server's latest list for the show and returns null when the id is missing.
     */
    private JsonObject show(String id) throws Exception {
        for (JsonElement item : call(SHOWS + "getLastestList", "{}").getAsJsonArray()) {
            JsonObject show = item.getAsJsonObject().getAsJsonObject("showInfo");
            if (show.get("id").getAsString().equals(id)) {
                return show;
            }
        }
        return null;
    }

    /**
     * Collects the ids of the users the given user follows, as the server reports them, with
     * pageNum left empty.
     */
    private List<String> focusOf(String userId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement focus : call("foodStreetData/chef/findAllFocusByUserId",
                "{\"userId\":\"" + userId + "\",\"pageNum\":\"\"}").getAsJsonArray()) {
            ids.add(focus.getAsJsonObject().get("userId").getAsString());
        }
        return ids;
    }

    /**
     * Every server call of this class goes to the backend field as it is at the time of the call.
     */
    private JsonElement call(String path, String json) throws Exception {
        return StartSupport.call(backend, path, json);
    }
}
