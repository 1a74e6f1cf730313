/*
 * Exercises the repositories behind DataManager against a backend started fresh for each test from
 * StartSupport, so each test begins from the same seeded data. Most steps block on an observable
 * with Await.last, which returns the last item and fails on error. The error helper uses Await.run
 * to demand an error instead. Several tests then read the local DBFlow tables to check that a
 * fetched or changed result was also stored on the device. Two tests fetch a returned URL over
 * HTTP to check the server serves it.
 */
package com.galdarix.uhome.goodtaste.data.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.FocusUser_Table;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.local.Await;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.exception.BaseException;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.bg;
import server.Backend;

/** The repositories against the backend stand-in, started in-process with the seed. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoriesTest {

    private Backend backend;
    private DataManager dataManager;

    @Before
    public void setUp() throws IOException {
        // The result is unused; the call makes sure the Robolectric application exists before the
        // backend starts and DataManager.instance() is read.
        RuntimeEnvironment.getApplication();
        backend = StartSupport.startBackend(0);
        dataManager = DataManager.instance();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sentCommentComesBackWithTheShowsComments() throws Exception {
        ShowBarRepository showBar = dataManager.getShowBarRepository();
        // sendComment yields the new comment's id, which the next read must return as the only
        // comment on show s3.
        String id = Await.last(showBar.sendComment("u1", "u3", "s3", "Lovely colour", ""));

        List<CommentShowInfo> comments = Await.last(showBar.getCommentShowInfo("s3", 1));
        assertEquals(1, comments.size());
        assertEquals(id, comments.get(0).getId());
        assertEquals("Lovely colour", comments.get(0).getContent());
        assertEquals("Lina", comments.get(0).getFromUserInfo().getNickName());
    }

    @Test
    public void lastestListIsStoredInTheLocalTables() throws Exception {
        // Three shows come back, with s3 first.
        List<ShowBarItemInfo> fetched = Await.last(dataManager.getShowBarRepository().getLastestList());
        assertEquals(3, fetched.size());
        assertEquals("s3", fetched.get(0).getShowInfo().getId());

        // A DBFlow select over every column: the local table must now hold the same three items,
        // so fetching the list also stored it.
        List<ShowBarItemInfo> stored = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                .from(ShowBarItemInfo.class).queryList();
        assertEquals(3, stored.size());
    }

    @Test
    public void otherResultCodeReachesOnError() throws Exception {
        ShowBarRepository showBar = dataManager.getShowBarRepository();
        // u3's first praise of s1 succeeds with result code "00000". Repeating it must surface
        // through onError as a BaseException carrying the server's other code, not as a normal
        // item.
        assertEquals("00000", Await.last(showBar.addPraise("u3", "s1")).getRetCode());
        Throwable again = error(showBar.addPraise("u3", "s1"));
        assertTrue(again instanceof BaseException);
        assertEquals("10011", ((BaseException) again).getCode());
    }

    @Test
    public void requestsToTheFixedHostsGoToTheSetting() throws Exception {
        // The data manager must already point at the backend started in setUp.
        assertEquals(backend.getBaseUrl(), dataManager.getServerUrl());
        // Nothing is expected to answer on loopback port 1, so login fails with an IOException,
        // which ErrorHandler maps to the net_no string.
        dataManager.setServerUrl("http://127.0.0.1:1/");
        Throwable error = error(dataManager.getUserRepository().login("13800000002", "654321"));
        assertTrue(error instanceof IOException);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_no),
                ErrorHandler.handelError(error, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void uploadedPhotoIsServedBackAtItsAddress() throws Exception {
        // A five-byte payload is sent as Base64 with NO_WRAP, so the encoding has no line breaks.
        // The returned URL must serve exactly these bytes back.
        byte[] image = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        PhotoInfo photo = Await.last(dataManager.getPhotoRepository()
                .upLoadPhoto("u1", Base64.encodeToString(image, Base64.NO_WRAP)));
        String url = photo.getOriginalPicUrl().getUrl();
        assertTrue(url.startsWith(backend.getBaseUrl()));
        // try-with-resources closes the OkHttp Response together with its body.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(image, response.body().bytes());
        }
    }

    @Test
    public void followingChangesFansAndTheLocalFollows() throws Exception {
        ChefRepository chef = dataManager.getChefRepository();
        // After u3 subscribes to u1, the first page of u1's fans holds two users, with u3 second.
        assertEquals("00000", Await.last(chef.subscribe("u3", "u1")).getRetCode());
        List<UserInfo> fans = Await.last(chef.findFansByUserId("u1", "1"));
        assertEquals(2, fans.size());
        assertEquals("u3", fans.get(1).getUserId());

        // The result is discarded; the call is made so that u3's follows land in the local
        // FocusUser table, which must then hold two rows for u3.
        Await.last(chef.findAllFocusByUserId("u3"));
        List<FocusUser> stored = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                .from(FocusUser.class).where(FocusUser_Table.loginUserId.eq("u3")).queryList();
        assertEquals(2, stored.size());
    }

    @Test
    public void profileChangeIsStoredAndSavedLocally() throws Exception {
        UserRepository users = dataManager.getUserRepository();
        // The update with type 1 changes the nickname, as both the server's copy and the single
        // local UserInfo row must then show.
        Await.last(users.updateUserInfoById("u1", 1, "Lina L."));
        assertEquals("Lina L.", Await.last(users.findUserInfoById("u1")).getNickName());
        UserInfo local = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                .from(UserInfo.class).querySingle();
        assertNotNull(local);
        assertEquals("Lina L.", local.getNickName());
    }

    @Test
    public void readMessageLeavesTheUnreadListsOnServerAndDevice() throws Exception {
        UserRepository users = dataManager.getUserRepository();
        // u1 starts with two unread messages on the server, and the local unread list must hold
        // the same two.
        assertEquals(2, Await.last(users.getUnReadMsgList("u1")).size());
        assertEquals(2, Await.last(users.getUnReadMsgListLocal("u1")).size());

        // Marking m1 read leaves only m2 unread locally, and u1's unread state from the server
        // then reads 1.
        Await.last(users.updateMsgStatus("1", "m1", "m1"));
        List<MessageInfo> local = Await.last(users.getUnReadMsgListLocal("u1"));
        assertEquals(1, local.size());
        assertEquals("m2", local.get(0).getId());
        assertEquals(Integer.valueOf(1), Await.last(users.getUnReadMsgStateV2("u1")));
    }

    @Test
    public void h5PageIsServedByTheSameServer() throws Exception {
        // The H5 detail URL for dish 1 must point at the same backend, whose page contains the
        // dish's name.
        String url = H5HybirdUrl.instance().getDishDetailH5Url("1", "u1");
        assertTrue(url.startsWith(backend.getBaseUrl()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("Mapo tofu"));
        }
    }

    /**
     * Inverse of Await.last: runs the observable to its end and returns its error, failing with
     * "no error" if it completed normally.
     */
    private static Throwable error(bg<?> observable) throws Exception {
        Object[] result = Await.run(observable);
        assertNotNull("no error", result[1]);
        return (Throwable) result[1];
    }
}
