/*
 * Fetches the app's resource package list from a server, downloads a package, checks its MD5 and
 * installs it by unzipping into a temporary folder under the store's root, then renaming that
 * folder into place. The constructor sets a CacheHttpHandler as the handler of the shared
 * HttpManager instance and builds the Downloader that installPackage uses. Both installFromFile
 * and installFromStream run extractToTempFile and then moveToCacheDir. That order is required
 * because the move reads the root path that the extraction has just set on the package.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import com.galdarix.uhome.uphybrid.util.CommonUtils;
import com.galdarix.uhome.uphybrid.plugin.cache.resource.ResourcePackageListRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import name.ilab.http.HttpManager;

public class ResourcePackageManager implements PackageInstaller {

    private Downloader cache;
    Context context;

    public ResourcePackageManager(final Context ctx, String downloadPath) {
    	context = ctx;
    	final CacheHttpHandler httpHandler = new CacheHttpHandler(context);
    	HttpManager.getInstance().setHandler(httpHandler);
        cache = new DownloaderAdapter(context, downloadPath);
    }

    @Override
    public void requestPackageList(String packageName, final String localPackageVersion, final PackageListCallback callback) {
    	
    	// The anonymous subclass's instance initializer fills the request params before send()
    	// runs, so each call carries the caller's local version.
    	new ResourcePackageListRequest() {
    		{
    			//上传参数
    			this.params.serverAddress = packageName;
    			this.params.appId = CommonUtils.getMetaDataString("appId", context);
				this.params.appVersion = CommonUtils.getVersionName(context);
				this.params.resourceVersion = localPackageVersion;
    		}

			@Override
			public boolean handleResponse(int statusCode,ResourceResponse response) {
				//解析返回结果
				if (statusCode == 200 && response != null) {
					handleQueryResult(response, localPackageVersion, callback);
				} else {
					CommonUtils.logger
							.severe(String
									.format("ERROR ! statusCode is not 200 ! statusCode = %d",
											statusCode));
					callback.onListReceived(false, null, null);
				}
				return true;
			}
		}.send();
		
		
    }

    private void handleQueryResult(ResourcePackageListRequest.ResourceResponse response, String localVersion, PackageListCallback callback) {
		// "00000" yields the server's list and version, "00001" counts as success with no packages
		// and echoes the local version back, and any other code is a failure.
		if ("00000".equals(response.retCode)) {
			if (response.packageList == null || response.packageList.isEmpty()) {
				CommonUtils.logger
						.info("No resource package was found about this app !");
				// With an empty or missing list the call still succeeds and passes the server's
				// version with a null list.
				callback.onListReceived(true, null, response.version);
			} else {
				List<ResourcePackage> list = new ArrayList<ResourcePackage>();
				for (com.galdarix.uhome.uphybrid.plugin.cache.resource.ResourcePackage pkgRsp : response.packageList) {
					ResourcePackage pkg = new ResourcePackage(pkgRsp.name,
							pkgRsp.version);
					pkg.setDownloadUrl(pkgRsp.downloadUrl);
					pkg.setPackageFileMd5(pkgRsp.md5);
					// Every package built here is marked full; extractPackage, which handles
					// non-full packages, always throws.
					pkg.setFullPackage(true);
					// The delayed flag is the inverse of the server's immediate flag.
					pkg.setDelayedPackage(!pkgRsp.immediate);
					pkg.setHomePageUrlList(pkgRsp.homePageUrlList);
					list.add(pkg);
				}

				//pkgVersion
				callback.onListReceived(true, list, response.version);
			}
		} else if ("00001".equals(response.retCode)) {
			CommonUtils.logger
					.info("No resource package was found about this app !");
			callback.onListReceived(true, null, localVersion);
		} else {
			CommonUtils.logger.severe(String
					.format("ERROR ! retCode = %s retInfo = %s", response.retCode, response.retInfo));
			callback.onListReceived(false, null, null);
		}
	}

    @Override
    public void installPackage(ResourcePackage resourcePackage, final InstallCallback callback) {
        Downloader.DownloadCallback o = new Downloader.DownloadCallback() {
            @Override
            public void onComplete(boolean isSuccess, File file, String info) {
                CommonUtils.logger.info(String.format("Download result : isSuccess = %s ! file = %s, info = %s", isSuccess, file, info));
                // The file is passed on as the downloader gave it, whether or not the download
                // succeeded.
                callback.onInstallFinished(isSuccess, file);
            }
        };
        
        cache.createTask(resourcePackage.getDownloadUrl(), o).start();
    }

    @Override
    public boolean verifyPackage(ResourcePackage resourcePackage, File packageFile) {
        CommonUtils.logger.info(String.format("Verifying resourcePackage = %s file = %s", resourcePackage.toString(), packageFile));
        String md5 = CommonUtils.md5(packageFile);
        // String.equals is case-sensitive, so the server's MD5 must use the same letter case as
        // CommonUtils.md5's output.
        boolean result = md5.equals(resourcePackage.getPackageFileMd5());
        if (result) {
            CommonUtils.logger.info(String.format("MD5 matched ! Resource package : name = %s, version = %s, MD5 = %s",
                    resourcePackage.getName(), resourcePackage.getVersion(), md5));
        } else {
            String info = String.format("ERROR !!! MD5 NOT MATCHED !!! MD5 = %s, resourcePackage = %s", md5, resourcePackage.toString());
            CommonUtils.logger.severe(info);
        }
        return result;
    }

    @Override
    public void installFromFile(PackageStore packageStore, ResourcePackage resourcePackage, File packageFile) throws Exception {
        extractFromFile(packageStore, resourcePackage, packageFile);
        moveToCacheDir(packageStore, resourcePackage);

        // The old package's folder is deleted only after the new one has been moved into place and
        // swapped in. When there is no old package, the new one is added instead.
        ResourcePackage oldPackage = packageStore.replacePackage(resourcePackage);
        if (null != oldPackage) {
            CommonUtils.deletePath(oldPackage.getRootPath());
        } else {
            packageStore.addPackage(resourcePackage);
        }
        // The downloaded file is deleted only on success; if extraction or the move throws, it
        // stays on disk.
        CommonUtils.deleteFile(packageFile);
    }

    @Override
    public void extractPackage(PackageStore packageStore, ResourcePackage resourcePackage, File packageFile) throws Exception {
        String msg = "NOT SUPPORTED when \"isFullPackage\" is false";
        CommonUtils.logger.severe(msg);
        throw new Exception(msg);
    }

    @Override
    public void installFromStream(PackageStore packageStore, ResourcePackage resourcePackage,
                                  InputStream inputStream) throws Exception {
        extractToTempFile(packageStore, resourcePackage, inputStream);
        moveToCacheDir(packageStore, resourcePackage);
        // This path always adds the package and never replaces one. The stream is not closed here.
        packageStore.addPackage(resourcePackage);
    }

    private void extractFromFile(PackageStore packageStore, ResourcePackage resourcePackage, File packageFile) throws IOException {
        InputStream inputStream = new FileInputStream(packageFile);
        try {
            extractToTempFile(packageStore, resourcePackage, inputStream);
        } finally {
            // Closing in finally releases the file even when unzipping throws.
            inputStream.close();
        }
    }

    private void extractToTempFile(PackageStore packageStore, ResourcePackage resourcePackage, InputStream inputStream) throws IOException {
        CommonUtils.logger.info(String.format("resourcePackage = %s", resourcePackage.toString()));

        // For example, root "/data/pkgs" and identifier "home-1.0" give "/data/pkgs/home-1.0.tmp",
        // and moveToCacheDir later renames it to "/data/pkgs/home-1.0".
        String tempDir = packageStore.getRootDir() + File.separator
                         + resourcePackage.getIdentifier() + ".tmp";
        try {
            CommonUtils.unzip(inputStream, tempDir);
            resourcePackage.setRootPath(tempDir);
        } catch (IOException e) {
            // A partial extraction is removed and the error rethrown, so the root path is never
            // set to an incomplete folder.
            CommonUtils.deletePath(tempDir);
            CommonUtils.logger.severe("Failed to extract file, so delete temp files : " + tempDir);
            throw e;
        }
    }

    private void moveToCacheDir(PackageStore packageStore, ResourcePackage resourcePackage) throws IOException {
        String targetPath = packageStore.getRootDir() + File.separator + resourcePackage.getIdentifier();
        File targetPathFile = new File(targetPath);

        File folder = new File(resourcePackage.getRootPath());
        boolean result = false;
        // If the temp folder is missing or renameTo returns false, the root path keeps pointing at
        // the temp folder and an IOException is thrown.
        if (folder.exists() && folder.isDirectory()) {
            result = folder.renameTo(targetPathFile);
        }

        if (result) {
            resourcePackage.setRootPath(targetPath);
        } else {
            throw new IOException("!!! FATAL ERROR !!! Failed to move resource package folder !!!");
        }
    }
}
