package com.galdarix.uhome.goodtaste.data.models;

/**
 * The newest version of the app the server offers.
 */
public class AppVersion {

    private String versionCode;
    private String versionName;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
