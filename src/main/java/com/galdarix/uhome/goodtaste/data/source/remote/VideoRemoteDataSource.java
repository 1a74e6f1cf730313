/*
 * Builds the request bodies for the video screens and sends them through one VideoService proxy
 * made in the constructor. Each public method puts its arguments into a new Gson JsonObject under
 * fixed key names and calls the VideoService method of the same purpose. It then composes the
 * reply with one of the base class's two transformers. getTransformer2 is used where the service
 * returns a BaseEntity of some type and the method returns that inner type. getTransformer is used
 * where both sides are a bare BaseResult. The methods share no state but the service, so they may
 * be called in any order.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.data.models.req.VideoCommentReq;
import com.galdarix.uhome.goodtaste.data.source.remote.services.VideoService;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.bg;
import rx.c.z;

/**
 * 视频、视频评论、点赞和播放
 */
public class VideoRemoteDataSource extends AbsRemoteDataSource {

    /**
     * Fixed for the object's life, so one data source always talks to the single server that
     * serverType chose at construction.
     */
    private final VideoService videoService;

    public VideoRemoteDataSource(int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);
        // pickBaseUrl picks one of the four VideoService base URLs by serverType; they differ only
        // in host, all on port 7480. The arguments are positional (debug, debug-verify,
        // pre-product, product), so their order has to follow pickBaseUrl's parameters.
        videoService = createService(pickBaseUrl(serverType, VideoService.DEBUG_BASE_URL,
                VideoService.DEBUG_VERIFY_BASE_URL, VideoService.PRE_PRODUCT_BASE_RUL,
                VideoService.PRODUCT_BASE_RUL), VideoService.class);
    }

    /**
     * pageIndex goes into the body as a JSON number while categoryId stays a string; for example
     * ("12", 2) sends {"categoryId":"12","pageIndex":2}.
     */
    public bg<List<VideoInfo>> getVideoList(String categoryId, int pageIndex) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("categoryId", categoryId);
        paramJson.addProperty("pageIndex", pageIndex);
        return videoService.getVideoList(paramJson).compose(getTransformer2());
    }

    public bg<List<TopVideoInfo>> getTopVideo(String uid, String userId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("uid", uid);
        paramJson.addProperty("userId", userId);
        return videoService.getTopVideo(paramJson).compose(getTransformer2());
    }

    /**
     * Same shape as getTopVideo with type in place of uid; the endpoint path is spelled
     * getTopCarouse, and the reply list holds TopCarouselInfo rather than videos.
     */
    public bg<List<TopCarouselInfo>> getTopCarouse(String type, String userId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("type", type);
        paramJson.addProperty("userId", userId);
        return videoService.getTopCarouse(paramJson).compose(getTransformer2());
    }

    /**
     * The only video lookup here that yields one VideoInfo instead of a list.
     */
    public bg<VideoInfo> getVideoInfo(String gid) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("gid", gid);
        return videoService.getVideoInfo(paramJson).compose(getTransformer2());
    }

    /** Emits the id of the deleted comment. */
    public bg<String> deleteVideoComment(String videoId, String commentId, String userId) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("videoId", videoId);
        paramJson.addProperty("commentId", commentId);
        paramJson.addProperty("userId", userId);
        // The service hands back an untyped JsonElement, and the callback given to r turns it into
        // the comment id by reading its "id" member as a string. A reply of {"id":"c42"} yields
        // "c42". A reply that is not an object makes getAsJsonObject throw IllegalStateException.
        // A missing "id" makes get return null, so getAsString throws NullPointerException.
        return videoService.deleteVideoComment(paramJson).compose(getTransformer2())
                .r(new z<JsonElement, String>() {
                    @Override
                    public String call(JsonElement jsonElement) {
                        return jsonElement.getAsJsonObject().get("id").getAsString();
                    }
                });
    }

    /**
     * Asks by page number, where getVideoComment asks by a count; page is written as a JSON
     * number.
     */
    public bg<List<VideoCommentInfo>> getMoreVideoComment(String videoId, String userId, int page) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("videoId", videoId);
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("page", page);
        return videoService.getMoreVideoComment(paramJson).compose(getTransformer2());
    }

    /** The newest size comments; each tells whether the given user may delete it. */
    public bg<List<VideoCommentInfo>> getVideoComment(String videoId, String size, String userId) {
        // size is passed on as a string, so a count of five travels as "5", not 5.
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("videoId", videoId);
        paramJson.addProperty("size", size);
        paramJson.addProperty("userId", userId);
        return videoService.getVideoComment(paramJson).compose(getTransformer2());
    }

    public bg<BaseResult> commentVideo(VideoCommentReq videoComment) {
        // A default Gson turns the request object into the body, so its keys are VideoCommentReq's
        // field names. A null videoComment becomes JsonNull, and getAsJsonObject then throws
        // IllegalStateException.
        return videoService.commentVideo(new Gson().toJsonTree(videoComment).getAsJsonObject())
                .compose(getTransformer());
    }

    public bg<BaseResult> postLike(String commentId, String userId) {
        // The like is keyed by commentId and userId only; no video id goes into the body.
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("commentId", commentId);
        paramJson.addProperty("userId", userId);
        return videoService.postLike(paramJson).compose(getTransformer());
    }

    public bg<List<VideoInfo>> getVideoListByAlbumId(String gallery, String videoId) {
        // The album id travels under the key "gallery", together with the current videoId.
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("gallery", gallery);
        paramJson.addProperty("videoId", videoId);
        return videoService.getVideoListByAlbumId(paramJson).compose(getTransformer2());
    }

    public bg<BaseResult> playVideo(String vid) {
        // Sends only the video id; only a BaseResult comes back.
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("vid", vid);
        return videoService.playVideo(paramJson).compose(getTransformer());
    }
}
