/*
 * Answers each video request by delegating to the remote source, and for two requests also writes
 * the answer locally: getTopVideo and getTopCarouse chain the remote list into this class's own
 * save method, which hands it to the local source. Every other method returns the remote source's
 * stream as it is, and no local data is read anywhere in this class. The repository holds no state
 * beyond the three references set in the constructor.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.data.models.req.VideoCommentReq;
import com.galdarix.uhome.goodtaste.data.source.local.VideoLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.VideoRemoteDataSource;

import java.util.List;

import rx.bg;
import rx.c.z;

/**
 * Videos come from the server; the top videos and carousel entries it gives are saved locally.
 */
public class VideoRepository implements VideoDataSource {

    private final Context mContext;
    private final VideoLocalDataSource mVideoLocalDataSource;
    private final VideoRemoteDataSource mVideoRemoteDataSource;

    /**
     * All three collaborators are stored as given, with no null check, so a null source only shows
     * up when a method that uses it is called.
     */
    public VideoRepository(Context context, VideoLocalDataSource videoLocalDataSource,
                           VideoRemoteDataSource videoRemoteDataSource) {
        mContext = context;
        mVideoLocalDataSource = videoLocalDataSource;
        mVideoRemoteDataSource = videoRemoteDataSource;
    }

    /**
     * Pages come straight from the remote source, and nothing from this call is saved locally.
     */
    @Override
    public bg<List<VideoInfo>> getVideoList(String categoryId, int pageIndex) {
        return mVideoRemoteDataSource.getVideoList(categoryId, pageIndex);
    }

    @Override
    public bg<List<TopVideoInfo>> getTopVideo(String uid, String userId) {
        // The z callback receives the list from the remote call and returns the stream of
        // saveTopVideoInfo for it, so the rows go through this class's public save method. Traced
        // through VideoLocalDataSource: a remote list of five entries clears the TopVideoInfo
        // table and saves those five, and callers receive that same five-element list.
        return mVideoRemoteDataSource.getTopVideo(uid, userId)
                .n(new z<List<TopVideoInfo>, bg<List<TopVideoInfo>>>() {
                    @Override
                    public bg<List<TopVideoInfo>> call(List<TopVideoInfo> list) {
                        return saveTopVideoInfo(list);
                    }
                });
    }

    @Override
    public bg<List<TopCarouselInfo>> getTopCarouse(String type, String userId) {
        // This is the same chain as getTopVideo, except that the carousel list goes to
        // saveTopCarouseInfo and so replaces the TopCarouselInfo table.
        return mVideoRemoteDataSource.getTopCarouse(type, userId)
                .n(new z<List<TopCarouselInfo>, bg<List<TopCarouselInfo>>>() {
                    @Override
                    public bg<List<TopCarouselInfo>> call(List<TopCarouselInfo> list) {
                        return saveTopCarouseInfo(list);
                    }
                });
    }

    @Override
    public bg<VideoInfo> getVideoInfo(String gid) {
        return mVideoRemoteDataSource.getVideoInfo(gid);
    }

    @Override
    public bg<String> deleteVideoComment(String videoId, String commentId, String userId) {
        return mVideoRemoteDataSource.deleteVideoComment(videoId, commentId, userId);
    }

    @Override
    public bg<List<VideoCommentInfo>> getMoreVideoComment(String videoId, String userId, int page) {
        return mVideoRemoteDataSource.getMoreVideoComment(videoId, userId, page);
    }

    @Override
    public bg<List<VideoCommentInfo>> getVideoComment(String videoId, String size, String userId) {
        return mVideoRemoteDataSource.getVideoComment(videoId, size, userId);
    }

    @Override
    public bg<BaseResult> commentVideo(VideoCommentReq videoComment) {
        return mVideoRemoteDataSource.commentVideo(videoComment);
    }

    @Override
    public bg<BaseResult> postLike(String commentId, String userId) {
        return mVideoRemoteDataSource.postLike(commentId, userId);
    }

    @Override
    public bg<List<VideoInfo>> getVideoListByAlbumId(String gallery, String videoId) {
        return mVideoRemoteDataSource.getVideoListByAlbumId(gallery, videoId);
    }

    @Override
    public bg<BaseResult> playVideo(String vid) {
        return mVideoRemoteDataSource.playVideo(vid);
    }

    /**
     * This method belongs to the VideoDataSource contract and can be called on its own. The local
     * source deletes the table's old rows before saving these, so only the given list stays
     * stored.
     */
    @Override
    public bg<List<TopVideoInfo>> saveTopVideoInfo(List<TopVideoInfo> topVideoInfoList) {
        return mVideoLocalDataSource.saveTopVideoInfo(topVideoInfoList);
    }

    @Override
    public bg<List<TopCarouselInfo>> saveTopCarouseInfo(List<TopCarouselInfo> topVideoInfoList) {
        return mVideoLocalDataSource.saveTopCarouseInfo(topVideoInfoList);
    }
}
