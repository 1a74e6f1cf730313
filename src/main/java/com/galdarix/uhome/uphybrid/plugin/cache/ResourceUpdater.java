/*
 * Coordinates resource package updates: it fetches a package list from a server, downloads and
 * verifies each package, installs it into a PackageStore, and installs preset packages bundled in
 * the app's assets. The setters for context, listener registry and package store must run before
 * init. init builds the UpdateState guard, the downloader and the delayed-package map, and
 * registers a URI observer. checkForUpdate and installPresetPackages each first win
 * UpdateState.tryAcquire, then hand work to asynchronous callbacks and AsyncTasks that count
 * completions back into that shared state and report numeric codes to an IUpdateListener. List
 * versions, the preset flag and the delayed packages persist in SharedPreferences.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.galdarix.uhome.uphybrid.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

//  Updater: 资源包更新处理器

public class ResourceUpdater {

    // 资源包的更新，无论是检查更新还是安装预置文件，都不应该出现中途重入的情况，因此用此类来防止重入
    class UpdateState {

        // 是否忙碌的标记，来防止重入
        private AtomicBoolean busy = new AtomicBoolean(false);

        // 提交的进行中的操作计数，计数为非零值时拒绝继续提交
        private AtomicInteger remainingTasks = new AtomicInteger(0);

        // 尚未成功完成的任务计数
        private AtomicInteger remainingDownloads = new AtomicInteger(0);

        /**
         * Usable only when no setup holds the busy flag and no submitted task is still counted.
         * busy covers the synchronous part of an operation; remainingTasks covers the asynchronous
         * work that outlives release().
         */
        public boolean isAvailable() {
            return (!busy.get()) && (remainingTasks.get() == 0);
        }

        /**
         * True only when every counted task finished and each one succeeded. completeOne(false)
         * lowers remainingTasks but leaves remainingDownloads above zero, so a single failure
         * keeps this false until the next tryAcquire.
         */
        public boolean isFinished() {
            return (remainingTasks.get() == 0) && (remainingDownloads.get() == 0);
        }

        /**
         * Refuses while tasks are still counted even if busy is clear, and the compare-and-set
         * lets just one caller win. A winner clears remainingDownloads so failures left from the
         * previous run do not affect isFinished.
         */
        public boolean tryAcquire() {
            boolean ok = (remainingTasks.get() == 0) && busy.compareAndSet(false,true);
            if (ok) {
                remainingDownloads.set(0);
            }
            return ok;
        }

        /**
         * Clears only the busy flag; counted tasks keep the updater unavailable until they
         * complete.
         */
        public void release() {
            busy.set(false);
        }

        /**
         * Called before each download starts, so the counters already include it when the
         * asynchronous callback decrements them.
         */
        public void addPending() {
            remainingTasks.incrementAndGet();
            remainingDownloads.incrementAndGet();
        }

        /**
         * Sets both counters at once for a batch; for example, 3 preset files give 3 and 3. Each
         * success then lowers both counters, each failure only the task counter.
         */
        public void setPendingCount(int count) {
            remainingTasks.set(count);
            remainingDownloads.set(count);
        }

        /**
         * isDownload true marks success. Example: two tasks where one fails end at remainingTasks
         * 0 and remainingDownloads 1, so isAvailable becomes true while isFinished stays false.
         */
        public void completeOne(boolean isDownload) {
            remainingTasks.decrementAndGet();
            if (isDownload) {
                remainingDownloads.decrementAndGet();
            }
        }

        /**
         * Used after an unexpected exception so a half-finished run cannot leave the updater busy
         * or counted for good.
         */
        public void reset() {
            remainingTasks.set(0);
            remainingDownloads.set(0);
            busy.set(false);
        }
    }


    // 请求包列表的接口地址
    private static final String DEFAULT_SERVER_URL = "https://updates.example:7923";


    // PackageInstaller 实现类
    PackageInstaller downloader;

    // PackageStore 实现类
    private PackageStore packageStore;

    // ResourceIndex 实现类
    private ResourceIndex listenerRegistry;

    // 当前的 Context
    private Context context;

    // 资源包更新的进行状况记录
    UpdateState state;

    // 请求资源包列表的服务器地址，init() 时设为默认值
    private String serverUrl;

    // 需要在用户打开时才下载的资源包
    private Map<String, ResourcePackage> delayedPackages;


    /**
     * Leaves every dependency null; setContext, setListenerRegistry and setPackageStore, then
     * init, must run before any update operation.
     */
    public ResourceUpdater() {

    }

    public void init() {
        // init sets the server URL from the app's "updateServer" meta-data, so setServerUrl takes
        // effect only when called after init.
        this.serverUrl = CommonUtils.getMetaDataString("updateServer", context);
        CommonUtils.logger.info(String.format("Use default server address : %s", this.serverUrl));

        // state exists only after init, so checkForUpdate and installPresetPackages depend on init
        // having run.
        this.state = new UpdateState();

        // Downloads go to the app-private downloadTemp directory, whose absolute path is handed to
        // the ResourcePackageManager.
        File downloadDir = context.getDir("downloadTemp", Context.MODE_PRIVATE);
        this.downloader = new ResourcePackageManager(context, downloadDir.getAbsolutePath());
        this.delayedPackages = new HashMap<String, ResourcePackage>();
        // Restores the delayed packages saved by an earlier run so URI requests can trigger them
        // right away.
        loadDelayedPackages();

        // The observer lets a URI request for a delayed package's home page start that package's
        // download; see UriRequestHandler.
        this.listenerRegistry.addObserver(new UriRequestHandler());

        CommonUtils.logger.info("Updater initialized !");
    }


    // ==============================================================================
    // ==============                  检查更新                  ====================
    // ==============================================================================

    // 检查资源包更新
    public void checkForUpdate(final IUpdateListener listener) {

        try {
            CommonUtils.logger.info("Checking for update ...");
            // Losing the race reports 9002 with the all-done flag true, so the listener also gets
            // the closing code 0 for this call.
            if (state.tryAcquire()) {
                requestPackageList(listener);
            } else {
                CommonUtils.logger.warning("Updater is busy now, maybe later will be OK.");
                notifyResultWithFlag(listener, 9002, "Updater is busy now, maybe later will be OK.", true);
            }
        } catch (Exception e) {
            CommonUtils.logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            CommonUtils.logger.severe("Failed to checkForUpdate for some unknown reason !!!");
            // Clears counters and the busy flag so a failed call does not block later attempts,
            // then reports 9001.
            state.reset();
            notifyResult(listener, 9001, "Failed to checkForUpdate for some unknown reason !!!");
        }
    }


    private void requestPackageList(final IUpdateListener listener) {
        CommonUtils.logger.info("Requesting resource package list ...");

        // On failure the busy flag is released before reporting 1001; on success the list goes on
        // to processPackageList while the flag is still held.
        PackageInstaller.PackageListCallback callback = new PackageInstaller.PackageListCallback() {
            @Override
            public void onListReceived(boolean isSuccess, List<ResourcePackage> packageList, String listVersion) {
                if (!isSuccess) {
                    CommonUtils.logger.severe("Failed to get resource package list !");
                    state.release();
                    notifyResult(listener, 1001, "Failed to get resource package list !");
                    return;
                }

                processPackageList(packageList, listVersion, listener);
            }
        };

        // Sends the committed list version, which is null until commitListVersion has run once.
        downloader.requestPackageList(serverUrl, readCurrentListVersion(), callback);
    }


    private void processPackageList(List<ResourcePackage> packageList, String version, IUpdateListener listener) {
        // The received version is only staged as the target. It becomes current through
        // commitListVersion when a run installs without failures or when every listed package is
        // delayed.
        writeTargetListVersion(version);

        // Code 2 reports an empty or missing list. The busy flag is dropped first, so notifyResult
        // sees the updater as available and adds the closing code 0.
        if ((packageList == null) || packageList.isEmpty()) {
            CommonUtils.logger.info("No resource package was found for this app !");
            state.release();
            notifyResult(listener, 2, "No resource package was found for this app !");
            return;
        }

        int delayedCount = 0;
        for (ResourcePackage resourcePackage : packageList) {
            ResourcePackage current = packageStore.getPackage(resourcePackage.getName());
            boolean isDelayed = resourcePackage.isDelayedPackage();
            boolean hasCurrent = current != null;
            // needInstall is true only for an installed package whose version string differs from
            // the listed one; a missing package never sets it.
            boolean needInstall = hasCurrent && !current.getVersion().equals(resourcePackage.getVersion());

            // Reduced, a package downloads now when it is installed at another version (delayed or
            // not) or when it is a non-delayed package not yet installed. A delayed package
            // skipped here, whether absent or already at the listed version, is recorded in the
            // delayed map. A non-delayed package at the same version is ignored and not counted.
            if (//已安装但版本不同的延时资源包立即下载
                (isDelayed && hasCurrent && needInstall) ||
                //版本号不同的立即需要下载
                (!isDelayed && hasCurrent && needInstall) ||
                //未安装的非延时资源包立即下载
                (!isDelayed && !hasCurrent) ) {
                // Counting before the call keeps the updater unavailable for this package even
                // though release happens later in this method.
                state.addPending();
                downloadPackage(resourcePackage, listener);
            } else {
                if (isDelayed) {
                    String message = String.format("Found a delayed resource package : %s", resourcePackage.toString());
                    CommonUtils.logger.info(message);
                    addDelayedPackage(resourcePackage);
                    ++delayedCount;
                }
            }
        }

        // Persists the map only when something was added, so the stored list survives a restart.
        if (delayedCount > 0) {
            saveDelayedPackages();
        }

        // When every listed package is delayed nothing is downloaded, so the staged version is
        // committed now and code 4 is reported. Example: 3 packages, all 3 delayed, give
        // delayedCount 3, equal to size 3.
        if (delayedCount == packageList.size()) {
            String message = String.format("All resource packages are delayed ! size = %d", delayedCount);
            commitListVersion();
            state.release();
            notifyResult(listener, 4, message);
        } else {
            // After release the updater stays unavailable while downloads are counted. Example: 3
            // packages, 1 downloading and 2 delayed, leave remainingTasks at 1, so nothing is
            // reported here and the download's own callback reports later. Code 0 is sent here
            // only when nothing was queued, such as when all non-delayed packages are up to date.
            state.release();
            if (state.isAvailable()) {
                CommonUtils.logger.info("No resource package need more process !");
                notifyResult(listener, 0, "No resource package need more process !");
            }
        }
    }


    // ==============================================================================
    // =================                 下载过程                    ================
    // ==============================================================================

    private void downloadDelayedPackage(final ResourcePackage resourcePackage, final IUpdateListener listener) {
        try {
            CommonUtils.logger.info("Download delayed resource package ...");
            // The busy flag is held only while the download is queued. The counted task keeps
            // later acquisitions out until the download and install end.
            if (state.tryAcquire()) {
                state.addPending();
                downloadPackage(resourcePackage, listener);
                state.release();
            } else {
                CommonUtils.logger.warning("Updater is busy now, maybe later will be OK.");
                notifyResultWithFlag(listener, 9002, "Updater is busy now, maybe later will be OK.", true);
            }
        } catch (Exception e) {
            CommonUtils.logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            CommonUtils.logger.severe("Failed to download delayed resource package for some unknown reason !!!");
            state.reset();
            notifyResult(listener, 9001, "Failed to download delayed resource package for some unknown reason !!!");
        }
    }

    /**
     * Each attempt first raises the package's download count, then asks the installer to fetch the
     * file. The callback checks the file and either installs it or retries.
     */
    private void downloadPackage(final ResourcePackage resourcePackage, final IUpdateListener listener) {

        PackageInstaller.InstallCallback callback = new PackageInstaller.InstallCallback() {
            @Override
            public void onInstallFinished(boolean isSuccess, final File resourceFile) {
                // A successful download with a file goes to MD5 verification, which runs in
                // doInBackground; its result comes back through onPostExecute.
                if (isSuccess && (resourceFile != null)) {
                    CommonUtils.logger.info(String.format("Resource package file downloaded : name = %s, version = %s, file = %s",
                            resourcePackage.getName(), resourcePackage.getVersion(), resourceFile));

                    new AsyncTask<Void, Integer, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... params) {
                            return verifyMd5(params);
                        }

                        @Override
                        protected void onPostExecute(Boolean isMd5Passed) {
                            onMd5Checked(isMd5Passed);
                        }

                        protected Boolean verifyMd5(Void... params) {
                            return downloader.verifyPackage(resourcePackage, resourceFile);
                        }

                        protected void onMd5Checked(Boolean isMd5Passed) {
                            if (isMd5Passed) {
                                startInstallTask(listener, resourcePackage, resourceFile);
                            } else {
                                String message = String.format("ERROR !!! MD5 NOT MATCHED !!! resourcePackage = %s", resourcePackage.toString());
                                CommonUtils.logger.severe(message);
                                // A retry happens only when the bad file is deleted and attempts
                                // remain; otherwise the task is counted as failed and 1003 is
                                // reported. Because of short-circuiting, retryIfNeeded is not
                                // called when deletion fails.
                                if (!CommonUtils.deleteFile(resourceFile) || !retryIfNeeded()) {
                                    state.completeOne(false);
                                    notifyResult(listener, 1003, message);
                                }
                            }
                        }
                    }.execute();
                    return;
                }

                // Reached on a reported failure or a null file. The same delete-then-retry rule
                // applies, with 1002 on final failure.
                if (!CommonUtils.deleteFile(resourceFile) || !retryIfNeeded()) {
                    String message = String.format("Could not download package file for resource package : name = %s version = %s",
                            resourcePackage.getName(), resourcePackage.getVersion());
                    CommonUtils.logger.severe(message);
                    state.completeOne(false);
                    notifyResult(listener, 1002, message);
                }
            }

            // 下载次数未达上限（2 次）时重新下载
            final boolean retryIfNeeded() {
                // The count is already 1 after the first attempt, so one retry raises it to 2 and
                // a second failure gives up, for at most two attempts per package. Passing this
                // same callback again reuses the retry logic.
                if (resourcePackage.getDownloadTimes() < 2) {
                    String message = String.format("Retry download file for resource package : name = %s, version = %s", resourcePackage.getName(), resourcePackage.getVersion());
                    CommonUtils.logger.warning(message);
                    resourcePackage.incrementDownloadTimes();
                    logDownloadState(resourcePackage);
                    downloader.installPackage(resourcePackage, this);
                    return true;
                }

                return false;
            }
        };

        resourcePackage.incrementDownloadTimes();
        logDownloadState(resourcePackage);
        downloader.installPackage(resourcePackage, callback);
    }

    /**
     * Logs the attempt number next to the fixed limit of 2 used by retryIfNeeded.
     */
    private void logDownloadState(ResourcePackage resourcePackage) {
        CommonUtils.logger.info(String.format("DownloadTimes = %d, MAX_DOWNLOAD_TIMES = %d, name = %s, version = %s, url = %s, md5 = %s",
                resourcePackage.getDownloadTimes(), 2,
                resourcePackage.getName(), resourcePackage.getVersion(),
                resourcePackage.getDownloadUrl(), resourcePackage.getPackageFileMd5()));
    }

    /**
     * Installation runs in doInBackground, and the encoded result is decoded and reported in
     * onPostExecute.
     */
    private void startInstallTask(final IUpdateListener listener, final ResourcePackage resourcePackage, final File resourceFile) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... paramss) {
                return installInBackground(paramss);
            }

            @Override
            protected void onPostExecute(String encodedResult) {
                onInstallFinished(encodedResult);
            }

            protected String installInBackground(Void... paramss) {
                return installPackageFile(resourcePackage, resourceFile);
            }

            protected void onInstallFinished(String encodedResult) {
                // installPackageFile has already counted this task by now, so isFinished is true
                // only if this was the last task and no task failed. A delayed package's install
                // never commits the list version here.
                if (!resourcePackage.isDelayedPackage() && state.isFinished()) {
                    commitListVersion();
                }
                dispatchEncodedResult(listener, encodedResult);
            }
        }.execute();
    }

    /**
     * Returns code and message as one string because the AsyncTask carries a single result; code 1
     * means success.
     */
    private String installPackageFile(ResourcePackage resourcePackage, File resourceFile) {
        String message;
        int code = 1;
        CommonUtils.logger.info(String.format("resourcePackage = %s", resourcePackage.toString()));
        CommonUtils.logger.info(String.format("Found isFullPackage = true, and start updating resource package : %s", resourcePackage.toString()));
        try {
            // A full package goes to installFromFile and any other to extractPackage, both writing
            // into packageStore.
            if (resourcePackage.isFullPackage()) {
                downloader.installFromFile(packageStore, resourcePackage, resourceFile);
            } else {
                downloader.extractPackage(packageStore, resourcePackage, resourceFile);
            }

            // An installed delayed package leaves the delayed map and the saved list, so its URI
            // no longer triggers downloads.
            if (resourcePackage.isDelayedPackage()) {
                removeDelayedPackage(resourcePackage);
                saveDelayedPackages();
            }

            message = String.format("CheckForUpdate finished successfully !!! name = %s, currentVersion = %s", resourcePackage.getName(), resourcePackage.getVersion());
            CommonUtils.logger.info(message);

            // Counts success only after the install and the delayed bookkeeping complete; any
            // exception above lands in the failure branch instead.
            state.completeOne(true);
        } catch (Exception e) {
            code = 1004;
            CommonUtils.logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            message = String.format("Failed to install resource package file !!! name = %s currentVersion = %s", resourcePackage.getName(), resourcePackage.getVersion());
            CommonUtils.logger.severe(message);

            // A failed install lowers only the task counter, which blocks the list version commit
            // for this run.
            state.completeOne(false);
        }
        return formatResult(code, message);
    }


    // ==============================================================================
    // =============              安装预置的资源包            ====================
    // ==============================================================================

    // 安装预置资源包，已安装过时不再重复安装
    public void installPresetPackages(final IUpdateListener listener) {

        try {
            CommonUtils.logger.info("Installing preset resource package ...");
            // Same busy handling as checkForUpdate: 9002 plus the closing code on contention, and
            // reset plus 9001 on an unexpected exception.
            if (state.tryAcquire()) {
                installPresets(listener);
            } else {
                CommonUtils.logger.warning("Updater is busy now, maybe later will be OK.");
                notifyResultWithFlag(listener, 9002, "Updater is busy now, maybe later will be OK.", true);
            }
        } catch (Exception e) {
            CommonUtils.logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            CommonUtils.logger.severe("Failed to installing preset resource package for some unknown reason !!!");
            state.reset();
            notifyResult(listener, 9001, "Failed to installing preset resource package for some unknown reason !!!");
        }
    }


    private void installPresets(final IUpdateListener listener) {

        // The saved flag makes presets a one-time operation. Code 3 reports that, and the closing
        // code 0 follows because busy was released first.
        if (isPresetInstalled()) {
            CommonUtils.logger.info("Preset resource package(s) has already been installed !");
            state.release();
            notifyResult(listener, 3, "Preset resource package(s) has already been installed !");
            return;
        }

        final AssetManager assets = context.getResources().getAssets();

        String[] filePaths;
        // If the asset folder can't be listed, the flag is left unset, so a later call tries
        // again; this call reports 1006.
        try {
            filePaths = assets.list(RESOURCE_FOLDER);
        } catch (IOException e) {
            CommonUtils.logger.severe("!!! FATAL ERROR !!!");
            CommonUtils.logger.severe("Could not locate root folder of preset resource packages.");
            e.printStackTrace();

            state.release();
            notifyResult(listener, 1006, "Could not locate root folder of preset resource packages.");
            return;
        }

        // The flag is saved before any file installs, so a later call returns code 3 even when
        // this run found no files or some files failed.
        markPresetInstalled();

        if ((filePaths == null) || (filePaths.length == 0)) {
            CommonUtils.logger.warning("No preset resource packages.");
            state.release();
            notifyResult(listener, 2, "No preset resource packages.");
            return;
        }

        // Counting all files before release keeps tryAcquire refusing until the background task
        // has accounted for each one.
        state.setPendingCount(filePaths.length);
        state.release();

        final String[] files = filePaths;
        // Files install one after another in the background; onPostExecute then reports the batch.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... paramss) {
                return installAllInBackground(paramss);
            }

            @Override
            protected void onPostExecute(Void param) {
                onAllInstalled(param);
            }

            protected Void installAllInBackground(Void... paramss) {
                installPresetFiles(files);
                return null;
            }

            protected void onAllInstalled(Void param) {
                int code = 1;
                String message;
                // isFinished separates all-succeeded (code 1 with the file count) from any failure
                // (1005). Example: 3 files with 1 failure leave remainingDownloads at 1, giving
                // 1005. Either way the closing code 0 follows, since all tasks are counted down
                // and busy is clear.
                if (state.isFinished()) {
                    message = String.format("%d package(s) has been installed !", files.length);
                } else {
                    message = "Failed to install some packages!";
                    code = 1005;
                }
                notifyResult(listener, code, message);
            }
        }.execute();
    }


    private void installPresetFiles(String[] files) {
        AssetManager assets = context.getResources().getAssets();
        InputStream resourceInput = null;
        for (String file : files) {
            try {
                // The package name and version come from the file name without its last extension;
                // for example, a file x.zip gives x. A name with no dot makes substring throw,
                // which counts that file as failed.
                String dirName = file.substring(0, file.lastIndexOf('.'));
                CommonUtils.logger.info(String.format("Found preset resource package : label = %s , path = %s", dirName, file));
                ResourcePackage resourcePackage = ResourcePackage.parseDirName(dirName);
                resourceInput = assets.open(RESOURCE_FOLDER + File.separator + file);
                downloader.installFromStream(packageStore, resourcePackage, resourceInput);
                CommonUtils.logger.info(String.format("Preset resource package installed ! name = %s currentVersion = %s", resourcePackage.getName(), resourcePackage.getVersion()));
                // Each file reaches one completeOne call, success or failure, so the task counter
                // reaches zero after the loop.
                state.completeOne(true);
            } catch (Exception e) {
                CommonUtils.logger.severe("!!! FATAL ERROR !!!");
                e.printStackTrace();
                CommonUtils.logger.severe(String.format("Failed to install resource package file !!! %s", file));
                state.completeOne(false);
            } finally {
                // Closing in finally releases the asset stream whether or not installFromStream
                // succeeded.
                CommonUtils.closeQuietly(resourceInput);
            }
        }
    }


    // ==============================================================================
    // ============              结果的编码、解码与通知            =====================
    // ==============================================================================

    private void dispatchEncodedResult(IUpdateListener listener, String encodedMessage) {
        // Splits at the first @, so the message may itself contain @. Example: "1004@Failed to
        // install..." gives code 1004.
        int atIndex = encodedMessage.indexOf("@");
        notifyResult(listener, Integer.parseInt(encodedMessage.substring(0,atIndex)), encodedMessage.substring(atIndex + 1));
    }

    private void notifyResult(IUpdateListener listener, int code, String message) {
        notifyResultWithFlag(listener, code, message, null);
    }

    /**
     * isAllTaskDone decides whether the closing code 0 ("ALL DONE !") follows the result; null
     * means the updater's availability decides. A code 0 result is never followed by another 0,
     * and a null listener gets only the log line.
     */
    private void notifyResultWithFlag(IUpdateListener listener, int code, String message, Boolean isAllTaskDone) {
        CommonUtils.logger.info(String.format("code = %d, message = %s, isAllTaskDone = %s, listener = %s.",
                code, message, isAllTaskDone, listener));

        if (listener != null) {
            listener.onResult(code, message);

            boolean isDone = (isAllTaskDone != null) ? isAllTaskDone : state.isAvailable();
            if (isDone && code != 0) {
                listener.onResult(0,"ALL DONE !");
            }
        }
    }

    /**
     * Pairs with dispatchEncodedResult: the code goes before the first @ and the message after it.
     */
    private String formatResult(int code, String message) {
        return String.format("%d@%s", code, message);
    }


    // ==============================================================================
    // =================              求差结果版本号持久化            ==================
    // ==============================================================================

    private static final String PREFERENCE_NAME   = "com.galdarix.uhome.uphybrid.plugin.cache";
    private static final String PRESET_INSTALLED  = "isPresetResourcePackageInstalled";
    private static final String DELAYED_PACKAGES  = "delayedResourcePackageList";
    /**
     * TARGET_VERSION holds the version last received from the server and CURRENT_VERSION the one
     * last committed; only CURRENT_VERSION is sent with list requests.
     */
    private static final String TARGET_VERSION = "targetResourcePackageListVersion";
    private static final String CURRENT_VERSION = "currentResourcePackageListVersion";

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private String readCurrentListVersion() {
        String currentVersion = getPreferences().getString(CURRENT_VERSION, null);
        CommonUtils.logger.info(String.format("Read : CurrentResourcePackageListVersion = %s", currentVersion));
        return currentVersion;
    }

    private void writeTargetListVersion(String version) {
        getPreferences().edit().putString(TARGET_VERSION, version).apply();
        CommonUtils.logger.info(String.format("Write : TargetResourcePackageListVersion = %s", version));
    }

    /**
     * Copies the staged target version to current; if no target was ever written, current becomes
     * null.
     */
    final void commitListVersion() {
        System.out.println("Updater.updateResourcePackageListVersion");
        String version = getPreferences().getString(TARGET_VERSION, null);
        getPreferences().edit().putString(CURRENT_VERSION, version).apply();
        CommonUtils.logger.info(String.format("Write : CurrentResourcePackageListVersion = %s", version));
    }

    private boolean isPresetInstalled() {
        boolean isInstalled = getPreferences().getBoolean(PRESET_INSTALLED, false);
        CommonUtils.logger.info(String.format("%s = %b", PRESET_INSTALLED, isInstalled));
        return isInstalled;
    }

    private void markPresetInstalled() {
        getPreferences().edit().putBoolean(PRESET_INSTALLED, true).apply();
        CommonUtils.logger.info(String.format("%s = %b", PRESET_INSTALLED, true));
    }


    /**
     * Looks up the requested URI string among the delayed packages' home page URLs while holding
     * the updater's lock, the same lock used by the synchronized map helpers.
     */
    private class UriRequestHandler implements UriObserver {
        @Override
        public void onUriRequested(Uri uri) {
            ResourcePackage resourcePackage;
            synchronized (ResourceUpdater.this) {
                resourcePackage = delayedPackages.get(uri.toString());
            }
            if (resourcePackage != null) {
                CommonUtils.logger.info(String.format("Found delayed resource package : %s", resourcePackage));
                // No listener is passed, so outcomes are only logged; if the updater is busy, the
                // request is dropped.
                downloadDelayedPackage(resourcePackage, null);
            }
        }
    }


    /**
     * A package is keyed under each of its home page URLs, so it is removed URL by URL.
     */
    private synchronized void removeDelayedPackage(ResourcePackage resourcePackage) {
        for (String url : resourcePackage.getHomePageUrlList()) {
            delayedPackages.remove(url);
        }
    }

    /**
     * Stores the same package instance under each home page URL, so any of them can trigger its
     * download.
     */
    private synchronized void addDelayedPackage(ResourcePackage resourcePackage) {
        for (String url : resourcePackage.getHomePageUrlList()) {
            delayedPackages.put(url, resourcePackage);
        }
    }

    /**
     * The map holds one entry per URL, so values are collected into a set to write each package
     * once. The trailing separator is trimmed, and an empty map yields [].
     */
    private synchronized void saveDelayedPackages() {
        Set<ResourcePackage> packageSet = new HashSet<ResourcePackage>();
        for (ResourcePackage resourcePackage : delayedPackages.values()) {
            packageSet.add(resourcePackage);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (ResourcePackage resourcePackage : packageSet) {
            builder.append(resourcePackage.toJson2()).append(", ");
        }
        int index = builder.lastIndexOf(", ");
        if (index >= 0) {
            builder.delete(index, builder.length());
        }
        builder.append("]");

        String jsonString = builder.toString();
        CommonUtils.logger.info("jsonString = " + jsonString);

        getPreferences().edit().putString(DELAYED_PACKAGES, jsonString).apply();
    }


    private void loadDelayedPackages() {
        // A missing key falls back to an empty list. The map is rebuilt with one entry per home
        // page URL, matching addDelayedPackage.
        String jsonString = getPreferences().getString(DELAYED_PACKAGES, "[]");
        CommonUtils.logger.info("jsonString = " + jsonString);

        List<ResourcePackage> packageList = ResourcePackage.parseList(jsonString);
        delayedPackages.clear();
        for (ResourcePackage resourcePackage : packageList) {
            for (String url : resourcePackage.getHomePageUrlList()) {
                delayedPackages.put(url, resourcePackage);
            }
        }
    }


    // ==============================================================================
    // =============                    内部使用的常量            ====================
    // ==============================================================================

    // 预置的资源包的目录
    private static final String RESOURCE_FOLDER = "H5ResPkg";



    // ----------------------     setters     ---------------------

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListenerRegistry(ResourceIndex listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }

    public void setPackageStore(PackageStore packageStore) {
        this.packageStore = packageStore;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
