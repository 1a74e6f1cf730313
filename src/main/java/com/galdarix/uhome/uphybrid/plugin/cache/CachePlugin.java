/*
 * Cordova plugin that redirects resource requests to locally cached package files through the
 * shared ResourceIndex, and exposes the CacheManager operations to host code through its inner
 * Manager.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.apache.cordova.CordovaPlugin;

import static com.galdarix.uhome.uphybrid.util.CommonUtils.logger;

public class CachePlugin extends CordovaPlugin {
    private final Manager manager;
    private Context appContext;

    public CachePlugin(Context context) {
        logger.info("initializing cache plugin ...");
        // The application context is kept because it feeds the CacheManager singleton, which
        // outlives any one activity. It must be assigned before the Manager is built below, since
        // the Manager constructor reads it.
        appContext = context.getApplicationContext();
        manager = new Manager();
    }

    @Override
    public Uri remapUri(Uri uri) {
        // Cordova's request hook. It returns a file uri when the index maps the request, the
        // request itself otherwise, and null for a null uri.
        Uri outUri = CacheManager.getInstance(appContext).getResourceIndex().resolveUri(uri);

        logger.info(String.format("Map uri from %s to %s.", uri, outUri));

        return outUri;
    }

    public Manager getManager() {
        return manager;
    }

    /**
     * Only the plugin can create a Manager, because the constructor is private. Each Manager is
     * therefore tied to the plugin that getPlugin returns.
     */
    public class Manager {
        private CacheManager cacheManager;

        public CachePlugin getPlugin() {
            return CachePlugin.this;
        }

        private Manager() {
            cacheManager = CacheManager.getInstance(appContext);
        }

        public void checkForUpdate() {
            cacheManager.checkForUpdate();
        }

        public void checkForUpdate(IUpdateListener listener) {
            cacheManager.checkForUpdate(listener);
        }

        public void installPresetResourcePackage() {
            cacheManager.installPresetResourcePackage();
        }

        public void installPresetResourcePackage(IUpdateListener listener) {
            cacheManager.installPresetResourcePackage(listener);
        }

        public String getServerAddress() {
            return cacheManager.getServerAddress();
        }

        public void setServerAddress(String serverAddress) {
            cacheManager.setServerAddress(serverAddress);
        }

        public List<ResourcePackage> getResourcePackageList() {
            return cacheManager.getResourcePackageList();
        }
    }
}
