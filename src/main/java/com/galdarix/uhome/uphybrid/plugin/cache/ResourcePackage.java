/*
 * Describes one resource package: its name and version, the directory it is installed in, and its
 * download details. Installed packages come from directory names through parseDirName, server
 * lists come from JSON through parseList, and toJson2 writes the listed fields back out. The
 * uri-to-file index is read from the package's mapping file on first use and then cached.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.support.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galdarix.uhome.uphybrid.util.CommonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galdarix.uhome.uphybrid.util.CommonUtils.logger;

public class ResourcePackage {

    private final String name;
    private String version;
    /**
     * Counts calls to incrementDownloadTimes. It starts at zero and is left out of the JSON.
     */
    private int downloadTimes;
    private String rootPath;
    private Map<String, File> indexMap;
    private String downloadUrl;
    private String packageFileMd5;
    private boolean isFullPackage;
    private boolean isDelayedPackage;
    private List<String> homePageUrlList;

    public ResourcePackage(@NonNull String name, @NonNull String version, String rootPath) {
        this.name = name;
        this.version = version;
        this.rootPath = rootPath;
        downloadTimes = 0;
    }

    public ResourcePackage(@NonNull String name, @NonNull String version) {
        this(name, version, null);
    }

    private void loadIndex() {
        indexMap = new HashMap<>();
        String indexFilename = rootPath + File.separator + name + File.separator + "page_mapping.json";
        logger.info(String.format("Loading index file : %s", indexFilename));
        Map<String, String> indexStringMap = CommonUtils.readStringMap(indexFilename);
        for (Map.Entry entry : indexStringMap.entrySet()) {
            indexMap.put(
                    (String) entry.getKey(),
                    new File(rootPath + File.separator + (String) entry.getValue())
            );
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootFilename) {
        this.rootPath = rootFilename;
    }

    public Map<String, File> getIndexMap() {
        // The index is loaded only once; a later setRootPath does not reload it, so the root path
        // must be set before the first call.
        if (indexMap == null) {
            loadIndex();
        }
        return indexMap;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageFileMd5() {
        return packageFileMd5;
    }

    public void setPackageFileMd5(String packageFileMd5) {
        this.packageFileMd5 = packageFileMd5;
    }

    public boolean isFullPackage() {
        return isFullPackage;
    }

    public void setFullPackage(boolean fullPackage) {
        isFullPackage = fullPackage;
    }

    public boolean isDelayedPackage() {
        return isDelayedPackage;
    }

    public void setDelayedPackage(boolean delayedPackage) {
        isDelayedPackage = delayedPackage;
    }

    public List<String> getHomePageUrlList() {
        return homePageUrlList;
    }

    public void setHomePageUrlList(List<String> homePageUrlList) {
        this.homePageUrlList = homePageUrlList;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void incrementDownloadTimes() {
        downloadTimes++;
    }

    public String getIdentifier() {
        return name + "@" + version;
    }

    public static ResourcePackage parseDirName(String dirName) {
        ResourcePackage resourcePackage = null;

        if (dirName != null) {
            // Directory names look like "name@version"; names ending in ".tmp" are skipped
            String pattern = "(^\\w+)@([\\w\\.]+(?<!\\.tmp)$)";
            Matcher matcher = Pattern.compile(pattern).matcher(dirName);
            if (matcher.find()) {
                resourcePackage = new ResourcePackage(matcher.group(1), matcher.group(2));
            }
        }

        return resourcePackage;
    }

    public String toJson2() {
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            // These entries are matched against Java field names, so renaming one of these fields
            // silently drops it from the JSON. rootPath, indexMap and downloadTimes are always
            // left out.
            private final List<String> allowedFields = Arrays.asList(
                    "name",
                    "version",
                    "downloadUrl", "packageFileMd5",
                    "isFullPackage", "isDelayedPackage",
                    "homePageUrlList"
            );

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return !allowedFields.contains(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // Only fields are filtered; no class is skipped.
                return false;
            }


        }).create();
        return gson.toJson(this);
    }

    public static List<ResourcePackage> parseList(String jsonString) {
        // Gson fills fields by name from the JSON, so keys must match the field names. rootPath
        // and indexMap stay null until they are set or loaded.
        return new Gson().fromJson(jsonString, new TypeToken<List<ResourcePackage>>() {
        }.getType());
    }

    @Override
    public String toString() {
        // indexMap is shown only as null, empty or notEmpty. It is read directly, so logging does
        // not trigger a load.
        return "ResourcePackage{" +
                "downloadTimes=" + downloadTimes + ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", rootPath='" + rootPath + '\'' +
                ", indexMap=" + ((indexMap == null) ? "null" : (indexMap.isEmpty() ? "empty" : "notEmpty")) + ", downloadUrl='" + downloadUrl + '\'' +
                ", packageFileMd5='" + packageFileMd5 + '\'' +
                ", isFullPackage=" + isFullPackage +
                ", isDelayedPackage=" + isDelayedPackage +
                ", homePageUrlList=" + homePageUrlList +
                '}';
    }
}
