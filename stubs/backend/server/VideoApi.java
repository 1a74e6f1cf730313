// Stand-in for the video endpoints of the app's servers: video lists, the top and carousel videos,
// plays, likes and comments.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.need;
import static server.Store.num;
import static server.Store.str;

final class VideoApi {

    private static final int PAGE = 10;

    private VideoApi() {
    }

    static void register(final Backend backend, final Store store) {
        final String v = "foodStreetData/video/";
        backend.post(v + "getVideoList", body -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject video : store.videos) {
                String category = str(body, "categoryId");
                if (category.isEmpty() || category.equals(str(video, "categoryId"))) {
                    // With an empty categoryId every video is listed, and info gets an empty
                    // userId here, so isPraise and subscribeStatus are worked out for no user
                    // whatever the request holds.
                    list.add(info(backend, store, video, "", false));
                }
            }
            // A pageIndex below 1 is read as page 1, and each page holds PAGE (10) videos.
            return Store.page(list, Math.max(1, num(body, "pageIndex")), PAGE);
        });
        backend.post(v + "getTopVideo", body -> flagged(backend, store, "isRecommend", str(body, "userId"), false));
        backend.post(v + "getTopCarouse", body -> flagged(backend, store, "carousel", str(body, "userId"), true));
        backend.post(v + "getVideoInfo", body ->
                info(backend, store, need(store.videos, "id", str(body, "gid"), "Video"), "", false));
        backend.post(v + "getVideoListByAlbumId", body -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject video : store.videos) {
                // the album's other videos
                if (str(video, "albumId").equals(str(body, "gallery"))
                        && !str(video, "id").equals(str(body, "videoId"))) {
                    list.add(info(backend, store, video, "", false));
                }
            }
            return list;
        });
        backend.post(v + "playVideo", body -> {
            Store.add(need(store.videos, "id", str(body, "vid"), "Video"), "playNum", 1);
            return null;
        });
        backend.post(v + "postLike", body -> {
            store.user(str(body, "userId"));
            if (!store.praises.add(str(body, "userId") + ">" + str(body, "commentId"))) {
                throw new Backend.ApiException("10011", "Already praised");
            }
            return null;
        });
        backend.post(v + "commentVideo", body -> {
            need(store.videos, "id", str(body, "videoId"), "Video");
            store.user(str(body, "fromUser"));
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty("videoId", str(body, "videoId"));
            c.addProperty("content", str(body, "content"));
            c.addProperty("fromUser", str(body, "fromUser"));
            c.addProperty("toUser", str(body, "toUser"));
            c.addProperty("createTimeStr", Store.now());
            store.videoComments.add(c);
            return null;
        });
        backend.post(v + "getVideoComment", body ->
                Store.page(comments(store, str(body, "videoId"), str(body, "userId")), 1,
                        Math.max(1, num(body, "size"))));
        backend.post(v + "getMoreVideoComment", body ->
                Store.page(comments(store, str(body, "videoId"), str(body, "userId")),
                        Math.max(1, num(body, "page")), PAGE));
        backend.post(v + "deleteVideoComment", body -> {
            JsonObject c = need(store.videoComments, "id", str(body, "commentId"), "Comment");
            if (!str(c, "fromUser").equals(str(body, "userId"))) {
                throw new Backend.ApiException("10010", "Only the author can delete this comment");
            }
            store.videoComments.remove(c);
            return ShowBarApi.idOf(c);
        });
    }

    /** VideoInfo (or TopVideoInfo, TopCarouselInfo): the video's data and its publisher. */
    private static JsonObject info(Backend backend, Store store, JsonObject video, String userId, boolean carousel) {
        JsonObject data = video.deepCopy();
        // the seed gives each video's address on this server
        data.addProperty("videoUrl", backend.getBaseUrl() + str(video, "videoUrl"));
        int likes = 0;
        for (String p : store.praises) {
            likes += p.endsWith(">" + str(video, "id")) ? 1 : 0;
        }
        data.addProperty("supportNumber", likes);
        data.addProperty("replyNumber", comments(store, str(video, "id"), "").size());
        data.addProperty("isPraise", store.praises.contains(userId + ">" + str(video, "id")));
        if (carousel) {
            data.addProperty("type", "video");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", str(video, "id"));
        info.addProperty("updateTime", str(video, "publishTime"));
        info.add("userInfo", store.publicUser(str(video, "publishUser")));
        info.add("data", data);
        info.addProperty("subscribeStatus",
                store.follows.contains(userId + ">" + str(video, "publishUser")) ? "1" : "0");
        return info;
    }

    private static List<JsonObject> flagged(Backend backend, Store store, String flag, String userId, boolean carousel) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : store.videos) {
            if (num(video, flag) == 1) {
                list.add(info(backend, store, video, userId, carousel));
            }
        }
        return list;
    }

    /** VideoCommentInfo, newest first; delete tells whether the user wrote the comment. */
    private static List<JsonObject> comments(Store store, String videoId, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.videoComments) {
            if (str(c, "videoId").equals(videoId)) {
                JsonObject data = c.deepCopy();
                data.addProperty("delete", str(c, "fromUser").equals(userId));
                JsonObject item = new JsonObject();
                item.add("createrUserInfo", store.publicUser(str(c, "fromUser")));
                item.add("data", data);
                list.add(0, item);
            }
        }
        return list;
    }
}
