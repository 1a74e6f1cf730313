/*
 * Holds four version strings of the network module, set only through the constructor.
 */
package com.galdarix.uhome.updevice.device.model;

import com.google.gson.annotations.SerializedName;

/**
 * Versions of a device's network module, under the JSON keys the UpCloudDevice parsers read.
 */
public class UpCloudDeviceSmartLinkVersion {
    /**
     * Gson reads and writes each annotated field under the key named here instead of under its
     * field name.
     */
    @SerializedName(value = "smartLinkSoftwareVersion")
    private String software;
    @SerializedName(value = "smartLinkHardwareVersion")
    private String hardware;
    @SerializedName(value = "smartLinkDevfileVersion")
    private String devfile;
    @SerializedName(value = "smartLinkPlatform")
    private String platform;

    /**
     * The arguments follow the field order: software, hardware, devfile, platform.
     */
    public UpCloudDeviceSmartLinkVersion(String software, String hardware, String devfile, String platform) {
        this.software = software;
        this.hardware = hardware;
        this.devfile = devfile;
        this.platform = platform;
    }

    public String getSoftware() {
        return software;
    }

    public String getHardware() {
        return hardware;
    }

    public String getDevfile() {
        return devfile;
    }

    public String getPlatform() {
        return platform;
    }
}
