/*
 * Declares the video data operations: paged and album-based video lists, top video and carousel
 * lists, single video lookup, comment listing, posting, deleting and liking, a call keyed by a
 * video id, and saving top lists. Each method returns its result wrapped in bg, typed by the value
 * it yields.
 */
package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.data.models.req.VideoCommentReq;

import java.util.List;

import rx.bg;

public interface VideoDataSource {
    /**
     * The page is chosen by an int index within one category id.
     */
    bg<List<VideoInfo>> getVideoList(String categoryId, int pageIndex);

    bg<List<TopVideoInfo>> getTopVideo(String uid, String userId);

    bg<List<TopCarouselInfo>> getTopCarouse(String type, String userId);

    bg<VideoInfo> getVideoInfo(String gid);

    bg<String> deleteVideoComment(String videoId, String commentId, String userId);

    /**
     * Unlike getVideoComment, more comments are selected by classify id and an int page, with no
     * user id.
     */
    bg<List<VideoCommentInfo>> getMoreVideoComment(String videoId, String classifyId, int page);

    bg<List<VideoCommentInfo>> getVideoComment(String videoId, String commentId, String userId);

    bg<BaseResult> commentVideo(VideoCommentReq videoComment);

    bg<BaseResult> postLike(String commentId, String userId);

    bg<List<VideoInfo>> getVideoListByAlbumId(String gallery, String userId);

    bg<BaseResult> playVideo(String vid);

    /**
     * Takes a whole list and yields a list of the same element type.
     */
    bg<List<TopVideoInfo>> saveTopVideoInfo(List<TopVideoInfo> topVideoInfoList);

    bg<List<TopCarouselInfo>> saveTopCarouseInfo(List<TopCarouselInfo> topVideoInfoList);
}
