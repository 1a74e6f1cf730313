// Stand-in for the xckevin download manager: downloads tasks over OkHttp on its own threads and
// reports to the task's listener.
package com.xckevin.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private DownloadConfig config;
    private ExecutorService executor;

    public static DownloadManager getInstance() {
        return instance;
    }

    public synchronized void init(DownloadConfig config) {
        this.config = config;
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newFixedThreadPool(Math.max(1, config.maxDownloadThread));
    }

    public synchronized void addDownloadTask(final DownloadTask task, final DownloadListener listener) {
        if (task.getId() == null && config.idCreator != null) {
            task.setId(config.idCreator.createId(task));
        }
        if (task.getDownloadSavePath() == null) {
            List<String> segments = HttpUrl.get(task.getUrl()).pathSegments();
            task.setDownloadSavePath(new File(config.downloadSavePath, segments.get(segments.size() - 1)).getPath());
        }
        final int retryTime = config.retryTime;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadStart(task);
                for (int i = 0; ; i++) {
                    long size = download(task);
                    if (size >= 0) {
                        // Progress is reported only once, after the whole file is saved, with the
                        // full size and a speed of 0, whereas the library reports progress and
                        // speed while the file downloads.
                        listener.onDownloadUpdated(task, size, 0);
                        listener.onDownloadSuccessed(task);
                        return;
                    }
                    if (i >= retryTime) {
                        listener.onDownloadFailed(task);
                        return;
                    }
                    listener.onDownloadRetry(task);
                }
            }
        });
    }

    /** The size saved, or -1 when the download failed. */
    private long download(DownloadTask task) {
        File file = new File(task.getDownloadSavePath());
        try (Response response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return -1;
            }
            file.getParentFile().mkdirs();
            long size = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    size += n;
                }
            }
            return size;
        } catch (IOException e) {
            file.delete();
            return -1;
        }
    }
}
