/*
 * Store for the video page. onAction casts the value from action.b() to the type its action id
 * carries and keeps it in a field of its own. It then posts a change carrying ID and the action;
 * views read the fields back through the getters. A shared instance is made on the first get.
 * Comment posts store nothing, yet still post a change.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.actions.VideoCommentActionsCreator;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;

import java.util.List;

/**
 * The video page's data: its comments, related videos, details, the like's answer and the ids of
 * deleted comments. Each change is posted under the store id with the action's id.
 */
public class VideoCommentStores extends BaseStore {

    public static final String ID = "VideoCommentStores";

    private static VideoCommentStores instance;

    /**
     * Each field holds the value of the last action of its kind and is null until one arrives.
     */
    private List<VideoCommentInfo> fiveComments;
    private List<VideoCommentInfo> moreComments;
    private List<VideoInfo> videolistbyalbumid;
    private VideoInfo videoInfo;
    private BaseResult likedata;
    private String deleteCommentId;
    /**
     * Set only by the ID_DELETE_VIDEO_ITEM2 action, apart from deleteCommentId.
     */
    private String deleteCommentId2;

    /**
     * Synchronized lazy creation; with the constructor private, get is the only way to obtain the
     * store.
     */
    public static synchronized VideoCommentStores get(Context context) {
        if (instance == null) {
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new VideoCommentStores(application.getRxFlux().e());
        }
        return instance;
    }

    private VideoCommentStores(a_2 dispatcher) {
        super(dispatcher);
    }

    public List<VideoCommentInfo> getFiveComments() {
        return fiveComments;
    }

    public List<VideoCommentInfo> getMoreComments() {
        return moreComments;
    }

    public List<VideoInfo> getVideolistbyalbumid() {
        return videolistbyalbumid;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public BaseResult getLikedata() {
        return likedata;
    }

    public String getDeleteCommentId() {
        return deleteCommentId;
    }

    public String getDeleteCommentId2() {
        return deleteCommentId2;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onAction(com.a.a.a.a.a_2 action) {
        // A value of the wrong type for its id throws ClassCastException here, though the lists'
        // element types are not checked.
        switch (action.a()) {
            case VideoCommentActionsCreator.ID_FIVE_MESSAGE:
                fiveComments = (List<VideoCommentInfo>) action.b();
                break;
            case VideoCommentActionsCreator.ID_MORE_MESSAGE:
                moreComments = (List<VideoCommentInfo>) action.b();
                break;
            case VideoCommentActionsCreator.ID_VIDEO_LIST_BY_ALBUMID:
                videolistbyalbumid = (List<VideoInfo>) action.b();
                break;
            case VideoCommentActionsCreator.ID_VIDEO_INFO:
                videoInfo = (VideoInfo) action.b();
                break;
            case VideoCommentActionsCreator.ID_LIKE:
                likedata = (BaseResult) action.b();
                break;
            case VideoCommentActionsCreator.ID_COMMENT_VIDEO:
                // Nothing is stored for a new comment, but the change is still posted.
                break;
            case VideoCommentActionsCreator.ID_DELETE_VIDEO_ITEM:
                deleteCommentId = (String) action.b();
                break;
            case VideoCommentActionsCreator.ID_DELETE_VIDEO_ITEM2:
                deleteCommentId2 = (String) action.b();
                break;
            default:
                return;
        }
        // Reached for every handled id; unknown ids returned before this.
        postStoreChange(new b(ID, action));
    }
}
