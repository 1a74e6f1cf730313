// Stand-in for the show bar endpoints of the app's servers: shows, their comments, praise, shares
// and the notifications they cause.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.find;
import static server.Store.need;
import static server.Store.num;
import static server.Store.str;

final class ShowBarApi {

    private static final int PAGE = 10;

    private ShowBarApi() {
    }

    static void register(final Backend backend, final Store store) {
        final String s = "foodStreetData/recipe/show/";
        backend.post(s + "createShowInfo", body -> {
            String userId = str(body, "userId");
            store.user(userId);
            JsonObject show = new JsonObject();
            show.addProperty("id", store.newId());
            show.addProperty("createId", userId);
            show.addProperty("content", str(body, "content"));
            show.addProperty("imageUrl", str(body, "imageUrl"));
            show.addProperty("reminder", str(body, "reminder"));
            show.addProperty("createTime", Store.now());
            store.shows.add(show);
            for (String reminded : str(body, "reminder").split(",")) {
                if (!reminded.trim().isEmpty()) {
                    store.notify(reminded.trim(), userId, Store.REMIND, str(body, "content"), firstImage(show));
                }
            }
            return idOf(show);
        });
        backend.post(s + "getLastestList", body -> items(store, newest(store), 0));
        backend.post(s + "getShowList", body -> {
            // The shows after the given one, newest first
            List<JsonObject> list = newest(store);
            JsonObject last = find(list, "id", str(body, "showId"));
            return items(store, list, last == null ? list.size() : list.indexOf(last) + 1);
        });
        backend.post(s + "getCommentShowInfo", body -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : commentsOf(store, str(body, "showId"))) {
                list.add(comment(store, c));
            }
            return Store.page(list, Math.max(1, num(body, "pageNum")), PAGE);
        });
        backend.post(s + "commentShowInfo", body -> {
            JsonObject show = need(store.shows, "id", str(body, "showId"), "Show");
            String from = str(body, "fromUserId");
            store.user(from);
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty("showId", str(show, "id"));
            c.addProperty("fromUser", from);
            c.addProperty("toUser", str(body, "toUserId"));
            c.addProperty("content", str(body, "content"));
            c.addProperty("pId", str(body, "pId"));
            c.addProperty("createTime", Store.now());
            store.comments.add(c);
            store.notify(str(show, "createId"), from, Store.COMMENT, str(c, "content"), firstImage(show));
            if (!str(c, "toUser").isEmpty() && !str(c, "toUser").equals(str(show, "createId"))) {
                store.notify(str(c, "toUser"), from, Store.COMMENT, str(c, "content"), firstImage(show));
            }
            return idOf(c);
        });
        backend.post(s + "delShowInfo", body -> {
            JsonObject show = need(store.shows, "id", str(body, "id"), "Show");
            if (!str(show, "createId").equals(str(body, "userId"))) {
                throw new Backend.ApiException("10010", "Only the author can delete this show");
            }
            store.shows.remove(show);
            store.comments.removeAll(commentsOf(store, str(show, "id")));
            return idOf(show);
        });
        backend.post(s + "delCommentShowInfo", body -> {
            JsonObject c = need(store.comments, "id", str(body, "id"), "Comment");
            JsonObject show = find(store.shows, "id", str(c, "showId"));
            String userId = str(body, "userId");
            if (!str(c, "fromUser").equals(userId) && (show == null || !str(show, "createId").equals(userId))) {
                throw new Backend.ApiException("10010", "Only the author can delete this comment");
            }
            store.comments.remove(c);
            return idOf(c);
        });
        backend.post(s + "addPraise", body -> {
            JsonObject show = need(store.shows, "id", str(body, "showId"), "Show");
            String userId = str(body, "userId");
            store.user(userId);
            if (!store.praises.add(userId + ">" + str(show, "id"))) {
                throw new Backend.ApiException("10011", "Already praised");
            }
            store.notify(str(show, "createId"), userId, Store.PRAISE, "", firstImage(show));
            return null;
        });
        backend.post(s + "countShareNum", body -> {
            Store.add(need(store.shows, "id", str(body, "showId"), "Show"), "shareNumber", 1);
            return null;
        });
        backend.post(s + "getUnReadNotify", body -> {
            // Each notification is given once, then counts as read
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : store.notifies) {
                if (str(n, "loginUserId").equals(str(body, "userId")) && !n.get("read").getAsBoolean()) {
                    n.addProperty("read", true);
                    list.add(n);
                }
            }
            return list;
        });
    }

    private static List<JsonObject> newest(Store store) {
        List<JsonObject> list = new ArrayList<>(store.shows);
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return list;
    }

    /** A page of shows as ShowBarItemInfo: the author, the show with its comments and counts. */
    private static List<JsonObject> items(Store store, List<JsonObject> shows, int from) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject show : shows.subList(Math.min(from, shows.size()), Math.min(from + PAGE, shows.size()))) {
            JsonObject info = show.deepCopy();
            JsonArray comms = new JsonArray();
            List<JsonObject> comments = commentsOf(store, str(show, "id"));
            for (JsonObject c : comments) {
                comms.add(comment(store, c));
            }
            info.add("commInfos", comms);
            info.addProperty("replyNumber", comments.size());
            info.addProperty("supportNumber", praisesOf(store, str(show, "id")));
            JsonObject item = new JsonObject();
            item.add("userInfo", store.publicUser(str(show, "createId")));
            item.add("showInfo", info);
            item.addProperty("isSendShowSuccess", 1);
            items.add(item);
        }
        return items;
    }

    private static List<JsonObject> commentsOf(Store store, String showId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (str(c, "showId").equals(showId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** A comment with its users, as CommentShowInfo and CommsInfo read it. */
    private static JsonObject comment(Store store, JsonObject c) {
        JsonObject out = c.deepCopy();
        out.add("fromUserInfo", store.publicUser(str(c, "fromUser")));
        out.add("toUserInfo", store.publicUser(str(c, "toUser")));
        return out;
    }

    private static int praisesOf(Store store, String id) {
        int n = 0;
        for (String p : store.praises) {
            if (p.endsWith(">" + id)) {
                n++;
            }
        }
        return n;
    }

    private static String firstImage(JsonObject show) {
        return str(show, "imageUrl").split(",")[0];
    }

    static JsonObject idOf(JsonObject o) {
        JsonObject id = new JsonObject();
        id.addProperty("id", str(o, "id"));
        return id;
    }
}
