/*
 * Process-wide singleton that builds and wires the cache components: a PackageStore holding
 * installed resource packages, a ResourceIndex mapping request uris to cached files, and a
 * ResourceUpdater that runs update checks and preset installs. The public methods pass update and
 * preset work to the updater and package listing to the store, while CachePlugin reaches the index
 * through the package-level getter.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import java.util.List;

public class CacheManager {
    private static CacheManager instance;

    private ResourceIndex resourceIndex;
    private PackageStore packageStore;
    private ResourceUpdater updater;
    private Context context;

    /**
     * Synchronized so that concurrent first calls build only one instance. The context from the
     * first call is kept, and contexts passed on later calls are ignored.
     */
    public static synchronized CacheManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new CacheManager(appContext);
        }
        return instance;
    }

    private CacheManager(Context appContext) {
        this.context = appContext;

        packageStore = new PackageStore();
        resourceIndex = new ResourceIndex();
        updater = new ResourceUpdater();

        // Order matters here: the store needs its context and root directory before
        // ResourceIndex.initialize runs, because that call lists packages from disk to build the
        // index.
        packageStore.setContext(context);
        packageStore.setResourceIndex(resourceIndex);
        packageStore.initRootDir();
        resourceIndex.setPackageStore(packageStore);
        resourceIndex.initialize();

        updater.setContext(context);
        updater.setPackageStore(packageStore);
        updater.setListenerRegistry(resourceIndex);
        updater.init();
    }

    public void checkForUpdate() {
        checkForUpdate(null);
    }

    public void checkForUpdate(IUpdateListener listener) {
        updater.checkForUpdate(listener);
    }

    public List<ResourcePackage> getResourcePackageList() {
        return packageStore.listPackages();
    }

    public void installPresetResourcePackage() {
        installPresetResourcePackage(null);
    }

    public void installPresetResourcePackage(IUpdateListener listener) {
        updater.installPresetPackages(listener);
    }

    public String getServerAddress() {
        return updater.getServerUrl();
    }

    public void setServerAddress(String address) {
        updater.setServerUrl(address);
    }

    protected ResourceIndex getResourceIndex() {
        return resourceIndex;
    }

}
