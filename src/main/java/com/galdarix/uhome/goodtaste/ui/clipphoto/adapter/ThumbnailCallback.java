package com.galdarix.uhome.goodtaste.ui.clipphoto.adapter;

import jp.co.cyberagent.android.gpuimage.ar;

/** Hears which filter's thumbnail was tapped, and its position. */
public interface ThumbnailCallback {
    void onThumbnailClick(ar filter, int position);
}
