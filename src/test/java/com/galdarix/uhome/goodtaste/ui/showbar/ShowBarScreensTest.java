/*
 * Tests the show bar's other screens with Lina (u1) logged in for every test. The first test
 * checks the comment input's limits and the draft it keeps. The next two check the message
 * screen's show-bar and direct-message tabs. The last checks the all-comments screen, its deletion
 * and its result. Activities go through start, which records each controller so tearDown can
 * destroy it before it logs out and stops the backend. The first test builds and destroys its own
 * controller. Server state is checked with call and commentCount, and local message state with the
 * query in unread.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import static com.galdarix.uhome.goodtaste.StartSupport.call;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.SHOWS;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.comment;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.commentCount;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.logIn;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.logOut;
import static com.galdarix.uhome.goodtaste.ui.showbar.ShowBarTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage_Table;
import com.raizlabs.android.dbflow.sql.language.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.cw;
import server.Backend;

/**
 * The show bar's other screens against the backend stand-in: the comment input, the messages
 * (show bar and direct) and all comments of a show. Lina (u1) is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShowBarScreensTest {

    private Backend backend;
    private HaierApplication app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        logIn(app, "u1", "Lina");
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
    public void commentInputRefusesEmptyAndOverlongTextAndKeepsTheDraft() throws Exception {
        Intent intent = new Intent(app, ShowInputComentActivity.class).putExtra("showId", "s3");
        ActivityController<ShowInputComentActivity> controller = Robolectric.buildActivity(ShowInputComentActivity.class, intent).setup();
        ShowInputComentActivity input = controller.get();
        EditText text = (EditText) input.findViewById(R.id.et_comment_file);
        // Sending with an empty field shows the message_empty toast.
        input.findViewById(R.id.btn_message_send).performClick();
        assertEquals(input.getString(R.string.message_empty), ShadowToast.getTextOfLatestToast());

        // Builds a 141-character string of 'a' by replacing the NUL characters of a fresh array.
        // Sending it shows the message_length_max toast.
        text.setText(new String(new char[141]).replace('\0', 'a'));
        input.findViewById(R.id.btn_message_send).performClick();
        assertEquals(input.getString(R.string.message_length_max), ShadowToast.getTextOfLatestToast());
        StartSupport.settle(300);
        // Neither refused attempt reached the server.
        assertEquals("nothing sent", 0, commentCount(backend, "s3"));

        text.setText("Half a thought");
        // A tap on content_lay finishes the screen with the typed text still in the field.
        input.findViewById(R.id.content_lay).performClick();
        assertTrue(input.isFinishing());
        // The first screen is destroyed before the second starts, so the text the second one shows
        // comes from what the first kept, not from its view.
        controller.pause().stop().destroy();
        ShowInputComentActivity again = start(ShowInputComentActivity.class, intent);
        assertEquals("Half a thought", ((EditText) again.findViewById(R.id.et_comment_file)).getText().toString());
    }

    @Test
    public void messageScreenListsTheShowBarMessagesAndMarksThemRead() throws Exception {
        // A comment by Mei and a like by Chef Wang on Lina's s2 make two messages for u1.
        comment(backend, "s2", "u3", "Yum");
        call(backend, SHOWS + "addPraise", "{\"showId\":\"s2\",\"userId\":\"u2\"}");
        // fetched and kept as the feed does
        app.getDataManager().getShowBarRepository().getUnReadNotify("u1").b(new cw<List<ShowMessage>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<ShowMessage> messages) {
            }
        });
        StartSupport.settle(500);
        assertEquals(2, unread());

        ShowMessageActivity messages = start(ShowMessageActivity.class, new Intent(app, ShowMessageActivity.class));
        StartSupport.settle(500);
        String texts = text(messages.findViewById(R.id.lv_showbar_msg));
        assertTrue(texts, texts.contains("Mei") && texts.contains("Yum"));
        assertTrue(texts, texts.contains("Chef Wang") && texts.contains(messages.getString(R.string.favour_you)));
        // Opening the message screen marks both messages read.
        assertEquals(0, unread());
    }

    @Test
    public void messageScreensOtherTabListsTheDirectMessages() throws Exception {
        ShowMessageActivity messages = start(ShowMessageActivity.class, new Intent(app, ShowMessageActivity.class));
        // The toolbar's message button switches to the direct-message tab, whose list holds the
        // seed's messages.
        messages.findViewById(R.id.toolbar_message_btn).performClick();
        StartSupport.settle(800);
        String texts = text(messages.findViewById(R.id.lv_direct_messages));
        assertTrue(texts, texts.contains("Thanks for following!") && texts.contains("Want the cake recipe?"));
    }

    @Test
    public void allCommentsAreListedFromTheServerAndOwnOnesDeleted() throws Exception {
        for (int i = 0; i < 6; i++) {
            comment(backend, "s2", "u1", "Note " + i);
        }
        // This comment arrives only through the intent, not from the server.
        CommentShowInfo given = new CommentShowInfo();
        given.setId("c1");
        given.setFromUser("u2");
        given.setContent("Looks great, less sugar next time");
        ArrayList<CommentShowInfo> list = new ArrayList<>();
        list.add(given);
        // The extras give the show id, the position 1 that comes back as "show_item", and the
        // given comment list.
        Intent intent = new Intent(app, ShowBarCommentsActivity.class).putExtra("ShowBarComment", "s2")
                .putExtra("show_item", 1).putExtra("comment_list", list);
        ShowBarCommentsActivity all = start(ShowBarCommentsActivity.class, intent);
        StartSupport.settle(500);
        RecyclerView comments = (RecyclerView) all.findViewById(R.id.rv_show_comments);
        String texts = text(comments);
        // The list holds both the given comment and the server's comments, such as "Note 5".
        assertTrue(texts, texts.contains("Looks great") && texts.contains("Note 5"));

        View mine = null;
        // The loop stops at the first row that has a delete view, one of Lina's own comments.
        for (int i = 0; i < comments.getChildCount() && mine == null; i++) {
            mine = comments.getChildAt(i).findViewById(R.id.tv_show_delete);
        }
        mine.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        StartSupport.settle(500);
        // The seed's one comment plus six from Lina make seven, and one deletion leaves 6.
        assertEquals(6, commentCount(backend, "s2"));

        // Finishing sets RESULT_OK with showInfo s2 carrying its 6 comments and with show_item
        // echoed as 1.
        all.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        ShowInfo result = (ShowInfo) shadowOf(all).getResultIntent().getSerializableExtra("showInfo");
        assertEquals("s2", result.getId());
        assertEquals(6, result.getCommInfos().size());
        assertEquals(1, shadowOf(all).getResultIntent().getIntExtra("show_item", -1));
    }

    /**
     * Counts the stored messages of u1 whose isRead is still -1.
     */
    private static int unread() {
        return c.a().from(ShowMessage.class).where(ShowMessage_Table.isRead.eq(-1))
                .and(ShowMessage_Table.loginUserId.eq("u1")).queryList().size();
    }

    /**
     * Builds the activity through setup, records it for tearDown and waits 300 ms before returning
     * it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        StartSupport.settle(300);
        return controller.get();
    }
}
