/*
 * Holds the board's software and hardware version strings as given; neither can change after
 * construction.
 */
package com.galdarix.uhome.updevice.device.model;

/**
 * Versions of a device's main board.
 */
public class UpCloudDeviceBaseboardVersion {
    private String software;
    private String hardware;

    public UpCloudDeviceBaseboardVersion(String software, String hardware) {
        this.software = software;
        this.hardware = hardware;
    }

    public String getSoftware() {
        return software;
    }

    public String getHardware() {
        return hardware;
    }
}
