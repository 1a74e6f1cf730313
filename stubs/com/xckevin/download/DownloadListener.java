// Stand-in for the xckevin download manager: the events of a download task.
package com.xckevin.download;

public interface DownloadListener {

    void onDownloadStart(DownloadTask downloadTask);

    void onDownloadUpdated(DownloadTask downloadTask, long finishedSize, long trafficSpeed);

    void onDownloadPaused(DownloadTask downloadTask);

    void onDownloadResumed(DownloadTask downloadTask);

    void onDownloadSuccessed(DownloadTask downloadTask);

    void onDownloadCanceled(DownloadTask downloadTask);

    void onDownloadFailed(DownloadTask downloadTask);

    void onDownloadRetry(DownloadTask downloadTask);
}
