package com.galdarix.uhome.goodtaste.data.models;

/**
 * A row of the `CarouselData` table, mapped by CarouselData_Adapter.
 */
public class CarouselData extends VideoData {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
