/*
 * Maps request uri strings to local files collected from every package in the PackageStore. Reads
 * go through resolveUri, which never blocks: it answers from the map only when it can take the
 * lock at once. Rebuilds and package changes hold the same lock while editing the map, and
 * registered observers are told of each uri that is resolved.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import static com.galdarix.uhome.uphybrid.util.CommonUtils.logger;

public class ResourceIndex {
    private Set<UriObserver> observers;
    private Lock lock;
    private Map<String, File> indexMap;

    private PackageStore packageStore;


    /**
     * Creates the lock and the maps, so it must come before any other call. It also needs
     * setPackageStore first, because rebuildIndex lists packages.
     */
    public void initialize() {
        lock = new ReentrantLock();

        indexMap = new HashMap<>();
        observers = new HashSet<>();

        rebuildIndex();

        dumpIndex();
    }


    public Uri resolveUri(Uri uri) {
        Uri outputUri;

        if (uri == null) {
            logger.warning("\"uri\" should not be null !");
            outputUri = null;
        } else {
            // While the index is being rebuilt the original uri is returned unchanged
            if (lock.tryLock()) {

                try {

                    // Observers run on the resolving thread while the lock is held. They are told
                    // of every uri, including ones with no mapping.
                    notifyObservers(uri);

                    // Lookup is by exact string, so a uri that differs only by query or fragment
                    // finds no entry and passes through unchanged.
                    File file = indexMap.get(uri.toString());
                    if (file != null) {
                        outputUri = Uri.fromFile(file);
                    } else {
                        outputUri = uri;
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                logger.warning("Resource index is locked, not available now !");
                outputUri = uri;
            }
        }

        return outputUri;
    }

    public void rebuildIndex() {
        lock.lock();

        try {

            logger.info("Regenerating resource index ...");
            // Cleared first so that files of packages no longer present drop out. When two
            // packages map the same uri, the one listed later wins.
            indexMap.clear();
            List<ResourcePackage> packageList = packageStore.listPackages();
            for (ResourcePackage rp : packageList) {
                indexMap.putAll(rp.getIndexMap());
            }
            logger.info("Regenerating resource index ... DONE !");

        } finally {
            lock.unlock();
        }
    }

    public void addPackage(ResourcePackage resourcePackage) {
        lock.lock();

        try {
            indexMap.putAll(resourcePackage.getIndexMap());
        } finally {
            lock.unlock();
        }
    }


    public void replacePackage(ResourcePackage oldPackage, ResourcePackage newPackage) {
        lock.lock();

        try {
            // The old package's keys are removed before the new ones are added, so uris that only
            // the old version mapped stop resolving.
            for (String uri : oldPackage.getIndexMap().keySet()) {
                indexMap.remove(uri);
            }
            indexMap.putAll(newPackage.getIndexMap());
        } finally {
            lock.unlock();

        }
    }


    public void addObserver(UriObserver observer) {
        observers.add(observer);
    }


    private void notifyObservers(Uri uri) {
        for (UriObserver observer : observers) {
            observer.onUriRequested(uri);
        }
    }

    public void setPackageStore(PackageStore packageStore) {
        this.packageStore = packageStore;
    }

    public void dumpIndex() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Dump index map : size = ").append(indexMap.size()).append("\n");
        for (Map.Entry entry : indexMap.entrySet()) {
            stringBuffer.append(entry.getKey()).append(" -> ").append(entry.getValue()).append("\n");
        }
        stringBuffer.append("\n");
        logger.info(stringBuffer.toString());
    }
}
