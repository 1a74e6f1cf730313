/*
 * Keeps the coordinates and city code as the strings given, with no parsing or range check; the
 * values can't change after construction.
 */
package com.galdarix.uhome.updevice.device.model;

/**
 * Where a cloud device stands.
 */
public class UpCloudDeviceLocation {
    private String longitude;
    private String latitude;
    private String cityCode;

    public UpCloudDeviceLocation(String longitude, String latitude, String cityCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityCode = cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCityCode() {
        return cityCode;
    }
}
