package com.galdarix.uhome.goodtaste.ui.clipphoto;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Picture helpers of the show uploads.
 */
public class UpLoadFile {

    private static final int JPEG_QUALITY = 80;

    /** The picture as JPEG, in Base64 text, as the upload sends it. */
    public static String bitmapFromUtftoBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
