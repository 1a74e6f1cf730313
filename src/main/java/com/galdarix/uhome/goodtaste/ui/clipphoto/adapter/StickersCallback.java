package com.galdarix.uhome.goodtaste.ui.clipphoto.adapter;

/** Hears which sticker was tapped (0: none). */
public interface StickersCallback {
    void onStickersClick(int position);
}
