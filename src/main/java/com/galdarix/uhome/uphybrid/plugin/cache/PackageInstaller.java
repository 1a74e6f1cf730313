/*
 * Contract for fetching a server's package list, and for verifying, extracting and installing a
 * downloaded package file or stream into a PackageStore.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface PackageInstaller {
    void requestPackageList(String url, String bottomVersion, PackageListCallback callback);

    void installPackage(ResourcePackage resourcePackage, InstallCallback callback);

    /**
     * The file and stream forms report failure by throwing, not through a callback.
     */
    void installFromFile(PackageStore store, ResourcePackage resourcePackage, File packageFile) throws Exception;

    void installFromStream(PackageStore store, ResourcePackage resourcePackage, InputStream packageFileStream) throws Exception;

    void extractPackage(PackageStore store, ResourcePackage resourcePackage, File packageFile) throws Exception;

    boolean verifyPackage(ResourcePackage resourcePackage, File packageFile);


    public static interface PackageListCallback {
        void onListReceived(boolean ok, List<ResourcePackage> packages, String message);
    }

    public static interface InstallCallback {
        void onInstallFinished(boolean ok, File packageFile);
    }


}
