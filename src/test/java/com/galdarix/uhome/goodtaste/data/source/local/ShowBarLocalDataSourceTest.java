/*
 * Tests ShowBarLocalDataSource's local storage of the show feed, of shows still being sent, and of
 * read notifications. Test items come from item(), which builds one poster, a show with content,
 * and two comments from a fan to the poster. Reads can then check that the nested user, show and
 * comment rows come back together.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo_Table;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.raizlabs.android.dbflow.sql.language.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowBarLocalDataSourceTest {

    private ShowBarLocalDataSource source;

    @Before
    public void setUp() {
        HaierApplication app = (HaierApplication) RuntimeEnvironment.getApplication();
        source = new ShowBarLocalDataSource(app.getDataManager().getPreference(), app);
    }

    @Test
    public void savedItemReadsBackWholeAndASecondSaveReplacesTheSentOnes() throws Exception {
        // Saving the same sent show twice must not duplicate it; the feed query afterwards finds
        // one item.
        Await.last(source.saveShowBarItemInfo(Arrays.asList(item("s1", 1, 0))));
        Await.last(source.saveShowBarItemInfo(Arrays.asList(item("s1", 1, 0))));

        // The fragment's own query for the cached feed.
        List<ShowBarItemInfo> items = c.a().from(ShowBarItemInfo.class)
                .where(ShowBarItemInfo_Table.isSendShowSuccess.eq(1))
                .orderBy(ShowBarItemInfo_Table.showInfo_id, false).limit(10).queryList();

        // The query keeps items flagged as sent, highest show id first, at most ten. The one saved
        // item must come back with its poster, content and both comments.
        assertEquals(1, items.size());
        ShowBarItemInfo read = items.get(0);
        assertEquals("poster", read.getUserInfo().getNickName());
        assertEquals("dish s1", read.getShowInfo().getContent());
        List<CommsInfo> comments = read.getShowInfo().getCommInfos();
        assertEquals(2, comments.size());
        // Each comment must come back with its show id and with both its from and to users filled
        // in, not just their ids.
        for (CommsInfo comment : comments) {
            assertEquals("s1", comment.getShowId());
            assertEquals("fan", comment.getFromUserInfo().getNickName());
            assertEquals("poster", comment.getToUserInfo().getNickName());
        }
    }

    @Test
    public void updataShowBarSendInfoReplacesTheLocalShowIdOnce() throws Exception {
        // The pending show (flag 0) has id "1234", equal to its send time. updataShowBarSendInfo
        // is given that send time as its third argument.
        Await.last(source.saveShowBarItemSend(item("1234", 0, 1234)));

        // With flag 1 the show takes the server's id "srv-9". The later call with flag 0 and
        // another id must leave it unchanged, as the read below shows.
        ShowBarItemInfo sent = Await.last(source.updataShowBarSendInfo("srv-9", 1, 1234));
        assertEquals("srv-9", sent.getShowInfo().getId());
        Await.last(source.updataShowBarSendInfo("srv-10", 0, 1234));

        ShowBarItemInfo read = c.a().from(ShowBarItemInfo.class)
                .where(ShowBarItemInfo_Table.sendTime.eq(1234L)).querySingle();
        assertEquals("srv-9", read.getShowInfo().getId());
        assertEquals(1, read.getIsSendShowSuccess());
        // With the show marked sent, the poster has no failed local sends left, and a send time
        // with no stored show gives null.
        assertTrue(Await.last(source.getShowBarLocalFailDatas("poster-id")).isEmpty());
        assertEquals(null, Await.last(source.updataShowBarSendInfo("x", 1, 999)));
    }

    @Test
    public void updataShowMsgMarksOnlyThatUsersMessagesRead() throws Exception {
        // Messages start with isRead -1 from message(). updataShowMsg("u1") must empty u1's unread
        // list while keeping both of u1's messages, and leave u2's one message unread.
        List<ShowMessage> mine = Arrays.asList(message("m1"), message("m2"));
        assertEquals(2, Await.last(source.saveReadNotifyk(mine, "u1")).size());
        Await.last(source.saveReadNotifyk(Arrays.asList(message("m3")), "u2"));

        Await.last(source.updataShowMsg("u1"));

        assertTrue(Await.last(source.getUnReadNotify("u1")).isEmpty());
        assertEquals(2, Await.last(source.getAllNotify("u1")).size());
        assertEquals(1, Await.last(source.getUnReadNotify("u2")).size());
    }

    /**
     * Builds an item from a show id, sent flag and send time. The same poster object is the item's
     * user and each comment's target. Comment ids derive from the show id, e.g. "s1-c0" and
     * "s1-c1".
     */
    private static ShowBarItemInfo item(String showId, int sent, long sendTime) {
        UserInfo poster = user("poster-id", "poster");
        ShowInfo show = new ShowInfo();
        show.setId(showId);
        show.setContent("dish " + showId);
        List<CommsInfo> comments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CommsInfo comment = new CommsInfo();
            comment.setId(showId + "-c" + i);
            comment.setShowId(showId);
            comment.setFromUserInfo(user("fan-id", "fan"));
            comment.setToUserInfo(poster);
            comments.add(comment);
        }
        show.setCommInfos(comments);
        ShowBarItemInfo item = new ShowBarItemInfo();
        item.setUserInfo(poster);
        item.setShowInfo(show);
        item.setIsSendShowSuccess(sent);
        item.setSendTime(sendTime);
        return item;
    }

    private static UserInfo user(String id, String nickName) {
        UserInfo user = new UserInfo();
        user.setUserId(id);
        user.setNickName(nickName);
        return user;
    }

    private static ShowMessage message(String id) {
        ShowMessage message = new ShowMessage();
        message.setId(id);
        message.setIsRead(-1);
        return message;
    }

}
