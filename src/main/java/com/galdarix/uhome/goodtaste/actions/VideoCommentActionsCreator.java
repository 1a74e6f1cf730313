package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.a.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.req.VideoCommentReq;

import rx.bg;
import rx.cw;

/**
 * The video page's requests: its comments, related videos, details, plays, likes, new and deleted
 * comments. Each result is posted under the id the screens switch on, an error against the
 * request's action.
 */
public class VideoCommentActionsCreator extends BaseActionCreator {

    public static final String ID_FIVE_MESSAGE = "five_message";
    public static final String ID_MORE_MESSAGE = "more_message";
    public static final String ID_VIDEO_LIST_BY_ALBUMID = "video_list_by_albumid";
    public static final String ID_VIDEO_INFO = "video_info";
    public static final String ID_PLAY_VIDEO = "play_video";
    public static final String ID_LIKE = "like";
    public static final String ID_COMMENT_VIDEO = "ommentvideo";
    public static final String ID_DELETE_VIDEO_ITEM = "dele_video_item";
    public static final String ID_DELETE_VIDEO_ITEM2 = "dele_video_item2";

    public VideoCommentActionsCreator(Context context, DataManager dataManager,
                                      com.a.a.a.b.a_2 dispatcher, b subscriptionManager) {
        super(context, dataManager, dispatcher, subscriptionManager);
    }

    /** The newest size comments of the video, each telling whether userId may delete it. */
    public void videoComment(String userId, String videoId, String size) {
        request(ID_FIVE_MESSAGE, mDataManager.getVideoRepository().getVideoComment(videoId, size, userId));
    }

    /** A page of all the video's comments, for the comments screen. */
    public void moreVideoComment(String userId, String videoId, int page) {
        request(ID_MORE_MESSAGE, mDataManager.getVideoRepository().getMoreVideoComment(videoId, userId, page));
    }

    /** The other videos of the album. */
    public void videoListByAlbumId(String albumId, String videoId) {
        request(ID_VIDEO_LIST_BY_ALBUMID, mDataManager.getVideoRepository().getVideoListByAlbumId(albumId, videoId));
    }

    public void videoInfo(String videoId) {
        request(ID_VIDEO_INFO, mDataManager.getVideoRepository().getVideoInfo(videoId));
    }

    /** Counts one play of the video. */
    public void playVideo(String videoId) {
        request(ID_PLAY_VIDEO, mDataManager.getVideoRepository().playVideo(videoId));
    }

    public void postLike(String userId, String videoId) {
        request(ID_LIKE, mDataManager.getVideoRepository().postLike(videoId, userId));
    }

    public void commentVideo(VideoCommentReq req) {
        request(ID_COMMENT_VIDEO, mDataManager.getVideoRepository().commentVideo(req));
    }

    /** Deletes a comment from the comments screen; posts the deleted comment's id. */
    public void deleteVideoComment(String commentId, String videoId, String userId) {
        request(ID_DELETE_VIDEO_ITEM, mDataManager.getVideoRepository().deleteVideoComment(videoId, commentId, userId));
    }

    /** Deletes one of the video page's comments; posts the deleted comment's id. */
    public void deleteVideoComment2(String commentId, String videoId, String userId) {
        request(ID_DELETE_VIDEO_ITEM2, mDataManager.getVideoRepository().deleteVideoComment(videoId, commentId, userId));
    }

    private <T> void request(final String id, bg<T> observable) {
        final a_2 action = newRxAction(id, null);
        addRxAction(action, observable.b(new cw<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(T data) {
                postRxAction(newRxAction(id, data));
            }
        }));
    }
}
