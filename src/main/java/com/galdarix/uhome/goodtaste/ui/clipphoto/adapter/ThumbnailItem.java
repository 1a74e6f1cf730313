package com.galdarix.uhome.goodtaste.ui.clipphoto.adapter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.ar;

/** One filter of the filter screen: its preview, the filter group and its name. */
public class ThumbnailItem {

    private final Bitmap image;
    private final ar filter;
    private final String name;

    public ThumbnailItem(Bitmap image, ar filter, String name) {
        this.image = image;
        this.filter = filter;
        this.name = name;
    }

    public Bitmap getImage() {
        return image;
    }

    public ar getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }
}
