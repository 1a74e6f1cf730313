/*
 * Immutable name/value pair for a device attribute. It is built directly or copied from a uSDK
 * attribute, and its toString prints both fields in brackets for log output.
 */
package com.galdarix.uhome.updevice.protocol.model;

import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

public class UpSdkDeviceAttribute {
    
    private final String         name;
    private final String         value;
    
    public UpSdkDeviceAttribute(String name, String value) {
        super();
        this.name = name;
        this.value = value;
    }
    
    public UpSdkDeviceAttribute(uSDKDeviceAttribute usdkAttribute) {
        // Copies the uSDK attribute's name and value. A null usdkAttribute throws
        // NullPointerException.
        this(usdkAttribute.getAttrname(), usdkAttribute.getAttrvalue());
    }
    
    public String getName() {
        return name;
    }
    
    public String getValue() {
        return value;
    }
    
    @Override
    public String toString() {
        return "UpSdkDeviceAttribute [name=" + name + ", value=" + value
                + "]";
    }
    
}
