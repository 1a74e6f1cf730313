/*
 * Implements Downloader on top of the download library's DownloadManager. Each task is recorded by
 * url and queued with the library, with this object as its listener. When the library reports
 * success or failure, the url is used to find the recorded task and invoke its callback.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import com.xckevin.download.DownloadConfig;
import com.xckevin.download.DownloadListener;
import com.xckevin.download.DownloadManager;
import com.xckevin.download.DownloadTask;
import com.xckevin.download.DownloadTaskIDCreator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.galdarix.uhome.uphybrid.util.CommonUtils.logger;

public class DownloaderAdapter extends Downloader implements DownloadListener {
    private DownloadManager downloadManager;
    /**
     * Keyed by url, the same id the library assigns. A later task for the same url replaces the
     * earlier entry, so only the latest callback is invoked.
     */
    private Map<String, DownloadTaskInfo> tasks = new HashMap<>();

    public DownloaderAdapter(Context context, String downloadSavePath) {
        super(context);

        downloadManager = DownloadManager.getInstance();

        DownloadConfig.Builder configBuilder = new DownloadConfig.Builder(context);
        configBuilder.setDownloadSavePath(downloadSavePath);

        // Allows a single download thread, so queued downloads don't run in parallel.
        configBuilder.setMaxDownloadThread(1);

        // Tasks are identified by their url
        configBuilder.setDownloadTaskIDCreator(new DownloadTaskIDCreator() {
            @Override
            public String createId(DownloadTask downloadTask) {
                return downloadTask.getUrl();
            }
        });

        // Sets the retry count to zero, so failures go to onDownloadFailed without retry attempts.
        configBuilder.setRetryTime(0);

        DownloadConfig config = configBuilder.build();
        downloadManager.init(config);

        logger.info("DownloaderAdapter initialized!");
    }

    @Override
    public DownloadTaskInfo createTaskWithSavePath(String url, String savePath, DownloadCallback callback) {
        DownloadTaskInfo taskInfo = new DownloadTaskInfo(url, savePath, callback);
        // The task must be registered here before it starts, since the completion handlers find it
        // only through this map.
        tasks.put(taskInfo.getUrl(), taskInfo);

        logger.info(String.format("Task = %s", taskInfo.toString()));

        return taskInfo;
    }

    @Override
    public void startTask(DownloadTaskInfo taskInfo) {
        logger.info(String.format("Task = %s", taskInfo.toString()));

        DownloadTask downloadTask = new DownloadTask();
        // Both id and url are the url, matching the id creator and the key of the tasks map.
        downloadTask.setId(taskInfo.getUrl());
        downloadTask.setUrl(taskInfo.getUrl());
        // Without a per-task path, the save path set in the library configuration applies.
        if (taskInfo.getSavePath() != null) {
            downloadTask.setDownloadSavePath(taskInfo.getSavePath());
        }

        downloadManager.addDownloadTask(downloadTask, this);
    }

    private DownloadTaskInfo findTask(DownloadTask downloadTask) {
        return tasks.get(downloadTask.getUrl());
    }

    /**
     * Cancel, start, progress, pause, resume and retry events are only logged; none of them reach
     * the task's callback.
     */
    @Override
    public void onDownloadCanceled(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());
    }

    @Override
    public void onDownloadStart(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());
    }

    @Override
    public void onDownloadUpdated(DownloadTask downloadTask, long finishSize, long trafficSpeed) {
        logger.info("finishedSize = " + finishSize + " trafficSpeed = " + trafficSpeed + " url = " + downloadTask.getId());
    }

    @Override
    public void onDownloadPaused(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());
    }

    @Override
    public void onDownloadResumed(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());
    }

    @Override
    public void onDownloadSuccessed(DownloadTask downloadTask) {
        logger.info(String.format("url = %s, file = %s", downloadTask.getId(), downloadTask.getDownloadSavePath()));

        DownloadTaskInfo taskInfo = findTask(downloadTask);
        if (taskInfo.getCallback() != null) {
            // The file comes from the save path the library reports for the task, and the message
            // carries the url.
            taskInfo.getCallback().onComplete(true, new File(downloadTask.getDownloadSavePath()), "Succeed on : " + taskInfo.getUrl());
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());

        DownloadTaskInfo taskInfo = findTask(downloadTask);
        if (taskInfo.getCallback() != null) {
            taskInfo.getCallback().onComplete(false, null, "Failed on : " + taskInfo.getUrl());
        }
    }

    @Override
    public void onDownloadRetry(DownloadTask downloadTask) {
        logger.info("url = " + downloadTask.getId());
    }

}
