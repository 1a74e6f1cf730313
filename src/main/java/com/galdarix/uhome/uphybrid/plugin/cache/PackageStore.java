/*
 * Keeps the resource packages installed under an app-private directory, keyed by package name. The
 * map is filled lazily from the names of the directory's subfolders on first access. Every add or
 * replace is passed on to the ResourceIndex, so lookups follow the store.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galdarix.uhome.uphybrid.util.CommonUtils.logger;

public class PackageStore {

    private Map<String, ResourcePackage> packages;
    private Context context;

    private ResourceIndex resourceIndex;

    private File rootDir;

    public void initRootDir() {
        // getDir creates the directory when it is missing. This must run before any listing, since
        // scanning reads rootDir.
        rootDir = context.getDir("H5ResPkg", Context.MODE_PRIVATE);
    }

    public ResourcePackage getPackage(String name) {
        ensureLoaded();
        return packages.get(name);
    }

    public List<ResourcePackage> listPackages() {
        ensureLoaded();
        // Returns a copy in a fixed-size list, so later store changes don't show in it and callers
        // cannot add or remove entries.
        return Arrays.asList(packages.values().toArray(new ResourcePackage[packages.size()]));
    }


    public File getRootDir() {
        return rootDir;
    }

    /**
     * Returns false and changes nothing when a package with the same name already exists, whatever
     * its version.
     */
    public boolean addPackage(ResourcePackage resPkg) {
        boolean ok = false;
        logger.info(String.format("resourcePackage = %s", resPkg.toString()));
        ensureLoaded();
        if (packages.containsKey(resPkg.getName())) {
            logger.severe("ERROR ! Already existed !");
        } else {
            packages.put(resPkg.getName(), resPkg);
            resourceIndex.addPackage(resPkg);
            ok = true;
        }
        return ok;
    }

    /**
     * Returns the replaced package. When no package of that name exists, it returns null and
     * changes nothing.
     */
    public ResourcePackage replacePackage(ResourcePackage resPkg) {
        ResourcePackage oldPackage = null;
        logger.info(String.format("resourcePackage = %s", resPkg.toString()));

        ensureLoaded();
        if (!packages.containsKey(resPkg.getName())) {
            logger.severe("ERROR ! Not existed !");
        } else {
            oldPackage = packages.get(resPkg.getName());
            packages.put(resPkg.getName(), resPkg);
            resourceIndex.replacePackage(oldPackage, resPkg);
        }
        return oldPackage;
    }


    private Map<String, ResourcePackage> scanPackages() {
        Map<String, ResourcePackage> resultMap = new HashMap<>();
        for (File file : rootDir.listFiles()) {
            if (file.isDirectory()) {
                ResourcePackage resourcePackage = ResourcePackage.parseDirName(file.getName());
                if (resourcePackage != null) {
                    // Set before anything reads the index, because ResourcePackage loads its index
                    // from rootPath once and then caches it.
                    resourcePackage.setRootPath(file.getPath());
                    resultMap.put(resourcePackage.getName(), resourcePackage);
                }
            }
        }

        return resultMap;
    }


    private void ensureLoaded() {
        if (packages == null) {
            packages = scanPackages();
        }
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setResourceIndex(ResourceIndex resourceIndex) {
        this.resourceIndex = resourceIndex;
    }

}
