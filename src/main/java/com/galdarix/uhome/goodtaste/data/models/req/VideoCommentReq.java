package com.galdarix.uhome.goodtaste.data.models.req;

/**
 * A new comment of a video, sent as the request body.
 */
public class VideoCommentReq {

    private String videoId;
    private String content;
    private String fromUser;
    private String toUser;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
