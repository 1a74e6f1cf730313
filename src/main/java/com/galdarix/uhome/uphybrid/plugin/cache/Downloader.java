/*
 * Abstract download front end. Callers create a DownloadTaskInfo describing a url, an optional
 * save path and a callback, then start it; a subclass carries out the transfer and reports back
 * through DownloadCallback.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import java.io.File;

public abstract class Downloader {
    protected Context context;

    public Downloader(Context context) {
        this.context = context;
    }

    public DownloadTaskInfo createTask(String url, DownloadCallback callback) {
        // A null save path leaves the choice of location to the subclass.
        return createTaskWithSavePath(url, null, callback);
    }

    public abstract DownloadTaskInfo createTaskWithSavePath(String url, String savePath, DownloadCallback callback);

    public abstract void startTask(DownloadTaskInfo task);

    /**
     * Non-static so that start() can hand the task back to the Downloader that created it.
     */
    public class DownloadTaskInfo {
        private String url;
        private String savePath;
        private DownloadCallback callback;

        public DownloadTaskInfo(String url, String savePath, DownloadCallback callback) {
            this.url = url;
            this.savePath = savePath;
            this.callback = callback;
        }

        public String getUrl() {
            return url;
        }

        public String getSavePath() {
            return savePath;
        }

        public DownloadCallback getCallback() {
            return callback;
        }

        public void start() {
            startTask(this);
        }

        @Override
        public String toString() {
            return "Task{" +
                    "url='" + url + '\'' +
                    ", savePath='" + savePath + '\'' +
                    '}';
        }
    }

    public static interface DownloadCallback {
        /**
         * In DownloaderAdapter, file is null when ok is false.
         */
        void onComplete(boolean ok, File file, String message);
    }
}
