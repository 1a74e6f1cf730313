/*
 * Robolectric tests of the video page against the backend's seed data. Each test starts a fresh
 * backend and logs out, and some then log in as the seeded user u1 through LoginActionCreator.
 * open starts the page on video v1. send types text into the comment box and taps send. The
 * assertions read the page's fields, the started intents, toasts and dialogs, and also query the
 * repositories so that changes can be seen reaching the backend. Every screen started through
 * start is recorded so tearDown can destroy it before logging out and stopping the backend.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.actions.LoginActionCreator;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.data.source.local.Await;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** The video page, its comments and giving points, against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class CommentVideoActivityTest {

    /** The seed's video v1 of album a1 (with v2), published by u2. */
    static final String V1 = "{\"id\":\"v1\",\"userInfo\":{\"userId\":\"u2\",\"nickName\":\"Chef Wang\"},"
            + "\"data\":{\"id\":\"v1\",\"albumId\":\"a1\",\"name\":\"Mapo tofu in ten minutes\","
            + "\"videoUrl\":\"http://127.0.0.1/v1.mp4\"}}";

    /**
     * Taken from Robolectric's runtime application; shared by session and the repository checks.
     */
    private HaierApplication app;
    private Backend backend;
    /** The screens started, closed after each test: an open one would hear the next test's changes. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Logs out in case a session survives from an earlier test, so each test begins logged out.
     */
    @Before
    public void setUp() throws Exception {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        session(null, null);
    }

    /**
     * The screens are destroyed before the logout, then the backend is stopped last, after
     * everything that may still use it.
     */
    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        session(null, null);
        backend.stop();
    }

    @Test
    public void theVideoItsAuthorAndAlbumShowAndATapSwitchesVideo() throws Exception {
        session("13800000001", "123456");
        CommentVideoActivity page = open();
        assertEquals("Mapo tofu in ten minutes", page.tvNameVideo.getText().toString());
        assertEquals("By Chef Wang", page.tvName.getText().toString());
        // The label is accepted as either 0 or 1 plays; the repository check that follows pins the
        // count at 1.
        assertTrue(page.tvCount.getText().toString().matches("[01] plays"));
        // the start's play was counted
        assertEquals(1, Await.last(app.getDataManager().getVideoRepository().getVideoInfo("v1")).getData().getPlayNum());
        assertEquals(View.VISIBLE, page.llVideoDetail.getVisibility());
        // Album a1 holds v1 and v2. The list shows only the one not playing, so it has one row.
        assertEquals(1, page.lvMoreVideo.getAdapter().getCount());

        page.ivIcon.performClick();
        // The author's personal page is built for author u2 as seen by u1, the logged-in user.
        assertEquals(H5HybirdUrl.getCookerPersonalH5Url("u2", "u1"),
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        page.imbSingUp.performClick();
        assertEquals(H5HybirdUrl.getSignUpH5Url("u1"), shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        // A tap on row 0 (v2) with no view. The page then shows v2, and the list swaps back to v1.
        page.lvMoreVideo.performItemClick(null, 0, 0);
        StartSupport.settle(500);
        assertEquals("Kung pao chicken", page.tvNameVideo.getText().toString());
        assertEquals("Mapo tofu in ten minutes",
                ((VideoInfo) page.lvMoreVideo.getAdapter().getItem(0)).getData().getName());
    }

    /**
     * Logged out, sending opens LoginActivity. Logged in, blank text raises the empty toast. 140
     * characters raise the length toast, and "no comment" is still showing. A valid comment then
     * appears, authored by the seed's Lina and flagged deletable.
     */
    @Test
    public void aCommentIsSentOnlyLoggedInNonEmptyAndShorterThan140() throws Exception {
        CommentVideoActivity page = open();
        send(page, "Tasty!");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        session("13800000001", "123456");
        send(page, "   ");
        assertEquals(page.getString(R.string.message_empty), ShadowToast.getTextOfLatestToast());
        // Builds 140 'x' characters: a char array of 140 '\0' with each one replaced.
        send(page, new String(new char[140]).replace('\0', 'x'));
        assertEquals(page.getString(R.string.message_length_max), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.tvNoComment.getVisibility());

        send(page, "Tasty!");
        assertEquals(1, page.fiveMessageData.size());
        VideoCommentInfo comment = page.fiveMessageData.get(0);
        assertEquals("Tasty!", comment.getData().getContent());
        assertEquals("Lina", comment.getCreaterUserInfo().getNickName());
        assertTrue(comment.getData().isDelete());
    }

    /**
     * Five comments show no check-all link. The sixth keeps the page at five rows, newest first,
     * and shows "All 6 comments". The all-comments screen lists all six, newest first, and
     * deleting row 0 there leaves five.
     */
    @Test
    public void theSixthCommentBringsCheckAllWhichShowsThemAll() throws Exception {
        session("13800000001", "123456");
        CommentVideoActivity page = open();
        for (int i = 1; i <= 5; i++) {
            send(page, "comment " + i);
        }
        assertEquals(View.GONE, page.tvCheckAllComment.getVisibility());
        send(page, "comment 6");
        assertEquals(5, page.fiveMessageData.size());
        assertEquals("comment 6", page.fiveMessageData.get(0).getData().getContent());
        assertEquals(View.VISIBLE, page.tvCheckAllComment.getVisibility());
        assertEquals("All 6 comments", page.tvCheckAllComment.getText().toString());

        page.tvCheckAllComment.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Started from the intent the tap produced and recorded in screens like the page itself.
        CommentsActivity all = start(CommentsActivity.class, intent);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.rv_comments);
        assertEquals("[comment 6, comment 5, comment 4, comment 3, comment 2, comment 1]", rows(list).toString());

        // one's own comments can be deleted there too
        list.getChildAt(0).findViewById(R.id.tv_user_delete).performClick();
        // Confirms the delete dialog; the settle gives the deletion time to reach the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        StartSupport.settle(500);
        assertEquals("[comment 5, comment 4, comment 3, comment 2, comment 1]", rows(list).toString());
    }

    /**
     * Measuring and laying out at 1000 by 5000 makes the RecyclerView create child views for all
     * six rows. Children without tv_report_message are skipped, and the texts are returned top to
     * bottom.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_report_message);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void oneOwnCommentIsDeletedAfterTheDialog() throws Exception {
        session("13800000001", "123456");
        CommentVideoActivity page = open();
        send(page, "Oops");
        // Opens the delete dialog for row 0, the comment just sent.
        page.deleteDialog(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        StartSupport.settle(500);
        assertEquals(0, page.fiveMessageData.size());
        assertEquals(View.VISIBLE, page.tvNoComment.getVisibility());
        // The video's reply count returns to 0 once its only comment is deleted.
        assertEquals(0, Await.last(app.getDataManager().getVideoRepository().getVideoInfo("v1")).getData().getReplyNumber());
    }

    @Test
    public void aLikeReachesTheStandInOnce() throws Exception {
        session("13800000001", "123456");
        CommentVideoActivity page = open();
        // Two taps are expected to leave the support count at 1, not 2.
        page.imbLike.performClick();
        page.imbLike.performClick();
        StartSupport.settle(500);
        assertEquals(1, Await.last(app.getDataManager().getVideoRepository().getVideoInfo("v1")).getData().getSupportNumber());
    }

    @Test
    public void offlineLikeGiveAndShareSayThereIsNoNetwork() throws Exception {
        CommentVideoActivity page = open();
        // Clears the active network so the page sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View button : new View[] {page.imbLike, page.imbGive, page.findViewById(R.id.toolbar_right_btn)}) {
            // Reset before each click, so a toast left from the previous button cannot satisfy
            // this button's check.
            ShadowToast.reset();
            button.performClick();
            assertEquals(page.getString(R.string.net_no), ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The giving screen shows u1's 120 points. Giving 20 leaves 100 (120 - 20), toasts the
     * author's name, and the author's score is expected at 820 after receiving the 20.
     */
    @Test
    public void aRewardMovesPointsFromTheUserToTheAuthor() throws Exception {
        session("13800000001", "123456");
        CommentVideoActivity page = open();
        page.imbGive.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        GiveRewardActivity give = start(GiveRewardActivity.class, intent);
        TextView points = (TextView) give.findViewById(R.id.tv_reward_points);
        assertEquals("My points: 120", points.getText().toString());

        ((TextView) give.findViewById(R.id.et_reward_points)).setText("20");
        give.findViewById(R.id.btn_reward_give).performClick();
        StartSupport.settle(500);
        assertEquals("My points: 100", points.getText().toString());
        assertEquals("You gave 20 points to Chef Wang", ShadowToast.getTextOfLatestToast());
        assertEquals(820, Await.last(app.getDataManager().getUserRepository().findUserPoint("u2")).getScore());
    }

    private CommentVideoActivity open() throws InterruptedException {
        // The page reads its video from the "video.info" extra, a TopCarouselInfo parsed from V1.
        Intent intent = new Intent().putExtra("video.info", new Gson().fromJson(V1, TopCarouselInfo.class));
        return start(CommentVideoActivity.class, intent);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        // setup drives the screen through create, start and resume. It is recorded so tearDown can
        // destroy it, and settle lets its first loads finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        StartSupport.settle(500);
        return controller.get();
    }

    private static void send(CommentVideoActivity page, String text) throws InterruptedException {
        page.etInputMessage.setText(text);
        page.tvMessageSend.performClick();
        // The shorter settle gives the send time to finish before the caller asserts.
        StartSupport.settle(300);
    }

    /** Logs the user in through the app's login (null: logs out), as the login screen would. */
    private void session(String phone, String password) throws InterruptedException {
        UserStore store = UserStore.get(app);
        store.register();
        LoginActionCreator login = new LoginActionCreator(app, app.getDataManager(),
                app.getRxFlux().e(), app.getRxFlux().f());
        // With no phone, logout runs only if a token exists, so an already logged-out session is
        // left alone.
        if (phone != null) {
            login.login(phone, password, true);
        } else if (!store.getAccessToken().isEmpty()) {
            login.logout();
        }
        long end = System.currentTimeMillis() + 5000;
        // Waits until the token matches the goal, for at most 5 s. While logging in, an empty
        // token keeps the loop going (true == true). While logging out, a non-empty token keeps it
        // going (false == false). On timeout it returns without error.
        while (store.getAccessToken().isEmpty() == (phone != null) && System.currentTimeMillis() < end) {
            StartSupport.settle(20);
        }
        store.unregister();
    }
}
