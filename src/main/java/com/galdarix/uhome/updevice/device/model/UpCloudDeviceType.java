/*
 * Holds the type, subtype, special code and type id strings. The type id is the only value that
 * can change after construction.
 */
package com.galdarix.uhome.updevice.device.model;

import com.google.gson.annotations.SerializedName;

/**
 * A cloud device's type, under the JSON keys the UpCloudDevice parsers read.
 */
public class UpCloudDeviceType {
    @SerializedName(value = "type")
    private String typeName;
    @SerializedName(value = "subType")
    private String subTypeName;
    /**
     * This field has no annotation, so Gson uses its field name as the key.
     */
    private String specialCode;
    @SerializedName(value = "typeIdentifier")
    private String typeId;

    public UpCloudDeviceType(String typeName, String subTypeName, String specialCode, String typeId) {
        this.typeName = typeName;
        this.subTypeName = subTypeName;
        this.specialCode = specialCode;
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The only setter, so a type id can be replaced after construction or after parsing.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
