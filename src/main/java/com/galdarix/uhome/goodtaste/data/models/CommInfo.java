package com.galdarix.uhome.goodtaste.data.models;

/**
 * The element type that ShowInfo_Adapter's child transactions name; CommsInfo rows are of it.
 */
public interface CommInfo {
}
