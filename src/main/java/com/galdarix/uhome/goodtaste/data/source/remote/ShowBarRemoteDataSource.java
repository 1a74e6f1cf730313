/*
 * Sends show-bar requests (lists, comments, praise, deletes, notices, share counts) to a remote
 * HTTP service as RxJava observables. The constructor picks the base URL from the server type and
 * builds a ShowBarService. Each request method puts its arguments into a Gson JsonObject body,
 * calls the matching service method and passes the reply through the inherited getTransformer2 or
 * getTransformer. Several methods then map the reply to its "id" field. Some overrides make no
 * request and return null or an empty observable.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.source.ShowBarDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.services.ShowBarService;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取吐槽吧数据
 */
public class ShowBarRemoteDataSource extends AbsRemoteDataSource implements ShowBarDataSource {

    /**
     * Assigned once in the constructor's switch; every request method below goes through it.
     */
    private final ShowBarService showBarService;

    public ShowBarRemoteDataSource( int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);

        // Pick the service host for the given server type
        switch (serverType) {
            // Server types 0, 1 and 2 map to fixed hosts; any other value uses the named host in
            // the default branch.
            case 0:
                showBarService = createService("http://203.0.113.10:7480/", ShowBarService.class);
                break;
            case 1:
                showBarService = createService("http://203.0.113.20:7480/", ShowBarService.class);
                break;
            case 2:
                showBarService = createService("http://203.0.113.30:7480/", ShowBarService.class);
                break;
            default:
                showBarService = createService("http://service.example:7480/", ShowBarService.class);
                break;
        }
    }

    @Override
    public Observable<List<ShowBarItemInfo>> getShowBarItem(String showId,String time) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("showId", showId);
        paramJson.addProperty("time", time);
        return showBarService.getShowList(paramJson).compose(getTransformer2());
    }

    @Override
    public Observable<String> sendComment(String fromUserId, String toUserId, String showId, String content, String pId) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("fromUserId", fromUserId);
        paramJson.addProperty("toUserId", toUserId);
        paramJson.addProperty("showId", showId);
        paramJson.addProperty("content", content);
        paramJson.addProperty("pId", pId);
        // Reduces the reply to its "id" as a string; a missing id, a JSON null, or a reply that is
        // not an object gives "".
        return showBarService.sendComment(paramJson).compose(getTransformer2()).map(new Func1<JsonElement, String>() {
            @Override
            public String call(JsonElement jsonElement) {
                String result = "";
                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    JsonElement jsonId = null;
                    if (jsonObject != null && jsonObject.has("id")) {
                        jsonId = jsonObject.get("id");
                    }
                    if (jsonId != null && !jsonId.isJsonNull()) {
                        result = jsonId.getAsString();
                    }
                }
                return result;
            }
        });
    }

    @Override
    public Observable<String> deleteShow(ShowBarItemInfo showBarItemInfo, String userId) {
        JsonObject paramJson= new JsonObject();
        // Reads the id through getShowInfo(), so both the item and its show info must be non-null,
        // or a NullPointerException is thrown before any request is made.
        paramJson.addProperty("id", showBarItemInfo.getShowInfo().getId());
        paramJson.addProperty("userId", userId);
        // Uses the same id extraction as sendComment; a numeric id such as 7 comes back as "7".
        return showBarService.deleteShow(paramJson).compose(getTransformer2()).map(new Func1<JsonElement, String>() {
            @Override
            public String call(JsonElement jsonElement) {
                String result = "";
                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    JsonElement jsonId = null;
                    if (jsonObject != null && jsonObject.has("id")) {
                        jsonId = jsonObject.get("id");
                    }
                    if (jsonId != null && !jsonId.isJsonNull()) {
                        result = jsonId.getAsString();
                    }
                }
                return result;
            }
        });
    }

    @Override
    public Observable<String> deleteComment(String commentId, String userId) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("id", commentId);
        paramJson.addProperty("userId", userId);
        // Sends the comment id under the key "id", the same key deleteShow uses for a show id; the
        // service method alone tells the two apart.
        return showBarService.deleteComment(paramJson)
                .compose(getTransformer2())
                .map(new Func1<JsonElement, String>() {
                    @Override
                    public String call(JsonElement jsonElement) {
                        String result = "";
                        if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            JsonElement jsonId = null;
                            if (jsonObject != null && jsonObject.has("id")) {
                                jsonId = jsonObject.get("id");
                            }
                            if (jsonId != null && !jsonId.isJsonNull()) {
                                result = jsonId.getAsString();
                            }
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<CommentShowInfo>> getCommentShowInfo(String showId, int pageNum) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("showId", showId);
        // The page number is sent as a string, so page 3 goes out as "3" rather than as a JSON
        // number.
        paramJson.addProperty("pageNum", pageNum+"");
        return showBarService.getCommentShowInfo(paramJson).compose(getTransformer2()) ;
    }

    @Override
    public Observable<BaseResult> addPraise(String targetUserId, String praiseId) {
        JsonObject paramJson= new JsonObject();
        // The method's parameter names differ from the wire keys: targetUserId is sent as "userId"
        // and praiseId as "showId".
        paramJson.addProperty("userId", targetUserId);
        paramJson.addProperty("showId", praiseId);

        // Uses getTransformer rather than getTransformer2, and the result is typed BaseResult with
        // no mapping step.
        return showBarService.addPraise(paramJson).compose(getTransformer());
    }

    @Override
    public Observable<List<ShowMessage>> getUnReadNotify(String userId) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("userId", userId);

        // The service reply is passed through getTransformer2 unmapped and is typed as a list of
        // ShowMessage.
        return showBarService.getUnReadNotify(paramJson).compose(getTransformer2());
    }

    @Override
    public Observable<List<ShowMessage>> getAllNotify(String userId) {
        return null;
    }

    @Override
    public Observable<JsonObject> sendPhotoMsg(String userId, String content, String imageUrl,String reminder)  {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("content", content);
        paramJson.addProperty("imageUrl", imageUrl);
        paramJson.addProperty("reminder", reminder);
        // Unlike the String variants, this maps the reply to the "id" element as a JsonObject, and
        // yields null when the id is absent or JSON null.
        return showBarService.sendPhotoMsg(paramJson).compose(getTransformer2()).map(new Func1<JsonElement, JsonObject>() {
            @Override
            public JsonObject call(JsonElement jsonElement) {
                JsonObject jsonObjectResult = null;
                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    JsonElement jsonId = null;
                    if (jsonObject != null && jsonObject.has("id")) {
                        jsonId = jsonObject.get("id");
                    }
                    if (jsonId != null && !jsonId.isJsonNull()) {
                        // The id must itself be a JSON object here; Gson's getAsJsonObject throws
                        // IllegalStateException for a string or number, and that reaches the
                        // subscriber through onError.
                        jsonObjectResult = jsonId.getAsJsonObject();
                    }
                }
                return jsonObjectResult;
            }
        });
    }

    @Override
    public Observable<List<ShowBarItemInfo>> saveShowBarItemInfo(List<ShowBarItemInfo> showBarItemInfos) {
        return null;
    }

    @Override
    public Observable<List<ShowBarItemInfo>> getLastestList() {
        JsonObject paramJson= new JsonObject();
        // The request body is an empty JSON object; the call takes no filter arguments.
        return showBarService.getLastestList(paramJson).compose(getTransformer2());
    }

    @Override
    public Observable<List<ShowMessage>> saveReadNotifyk(List<ShowMessage> list, String userId) {
        // Completes at once without emitting a list, so a subscriber sees only onCompleted.
        return Observable.empty();
    }

    @Override
    public Observable<List<ShowBarItemInfo>> getShowBarLocalFailDatas(String userId) {
        return null;
    }

    @Override
    public Observable<ShowBarItemInfo> saveShowBarItemSend(ShowBarItemInfo showBarItemInfo) {
        return null;
    }

    @Override
    public Observable<BaseResult> updataShowMsg(String showId) {
        return null;
    }

    @Override
    public Observable<ShowBarItemInfo> updataShowBarSendInfo(String showId, int sendState, long sendTime) {
        return null;
    }

    @Override
    public Observable<BaseResult> updataIsSubscribe(int isSubscrbe, FocusUser user) {
        return null;
    }

    @Override
    public Observable<BaseResult> countShareNum(String showId) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("showId", showId);
        // Like addPraise, this goes through getTransformer and yields a BaseResult for the given
        // show id.
        return showBarService.countShareNum(paramJson).compose(getTransformer());
    }
}
