// Stand-in for the xckevin download manager: its settings.
package com.xckevin.download;

import android.content.Context;

public class DownloadConfig {

    String downloadSavePath;
    int maxDownloadThread = 1;
    int retryTime;
    DownloadTaskIDCreator idCreator;

    public static class Builder {

        private final DownloadConfig config = new DownloadConfig();

        public Builder(Context context) {
        }

        /** The folder a task without its own save path is saved in. */
        public Builder setDownloadSavePath(String downloadSavePath) {
            config.downloadSavePath = downloadSavePath;
            return this;
        }

        public Builder setMaxDownloadThread(int maxDownloadThread) {
            config.maxDownloadThread = maxDownloadThread;
            return this;
        }

        public Builder setDownloadTaskIDCreator(DownloadTaskIDCreator idCreator) {
            config.idCreator = idCreator;
            return this;
        }

        public Builder setRetryTime(int retryTime) {
            config.retryTime = retryTime;
            return this;
        }

        public DownloadConfig build() {
            return config;
        }
    }
}
