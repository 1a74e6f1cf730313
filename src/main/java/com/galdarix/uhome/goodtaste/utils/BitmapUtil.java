/*
 * Decodes picture files into bitmaps shrunk by a power-of-two sample size, writes bitmaps as JPEG
 * files, and finds or creates an "images" folder in the app cache. The methods share no state, so
 * a caller can, for example, save a decoded bitmap into the folder from getImageCacheDir.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaling and saving pictures.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Decodes the file, scaled down by a power of two to about the requested size. */
    public static Bitmap decodeBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height, so no pixels are loaded just to choose
        // the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Doubles only while the next halving still meets both sizes. For example, 4000x3000 asked
        // at 1000x1000 gives 2 (2000x1500), then stops because 4 gives 750 for the height.
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null when the file is missing or cannot be decoded.
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + file);
        }
        return bitmap;
    }

    /** Writes the bitmap as JPEG to dir/name. */
    public static File saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }

    public static File getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }
}
