package com.galdarix.uhome.goodtaste.data.models;

/**
 * A comment of a video with the user who wrote it.
 */
public class VideoCommentInfo {

    private UserInfo createrUserInfo;
    private Data data;

    public UserInfo getCreaterUserInfo() {
        return createrUserInfo;
    }

    public Data getData() {
        return data;
    }

    /** The comment itself; delete tells whether the asking user may delete it. */
    public static class Data {

        private String id;
        private String videoId;
        private String content;
        private String createTimeStr;
        private boolean delete;

        public String getId() {
            return id;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public boolean isDelete() {
            return delete;
        }
    }
}
