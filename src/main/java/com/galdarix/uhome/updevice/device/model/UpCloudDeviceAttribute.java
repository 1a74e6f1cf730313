/*
 * Holds a cloud device's brand and model exactly as given to the constructor; there are no
 * setters.
 */
package com.galdarix.uhome.updevice.device.model;

/**
 * A cloud device's brand and model.
 */
public class UpCloudDeviceAttribute {
    private String brand;
    private String model;

    public UpCloudDeviceAttribute(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }
}
