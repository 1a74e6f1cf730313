// Stand-in for the xckevin download manager: one download, its url and the file it is saved as.
package com.xckevin.download;

public class DownloadTask {

    private String id;
    private String url;
    private String downloadSavePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadSavePath() {
        return downloadSavePath;
    }

    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }
}
