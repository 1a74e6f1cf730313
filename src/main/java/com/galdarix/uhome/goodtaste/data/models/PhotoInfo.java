package com.galdarix.uhome.goodtaste.data.models;

/**
 * An uploaded photo; callers read the address of the original picture.
 */
public class PhotoInfo {

    private PicUrl originalPicUrl;

    public PicUrl getOriginalPicUrl() {
        return originalPicUrl;
    }

    /** One stored picture's address. */
    public static class PicUrl {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
