package com.galdarix.uhome.goodtaste.ui.clipphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.stores.ShowBarStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picture helpers of the show's publishing: the Base64 text that is uploaded, scaling, and
 * clearing the edited pictures (the filter and sticker screens save them in Pictures/.GPUImage).
 */
public class UpLoadFile {

    private static final String EDIT_FOLDER = ".GPUImage";
    private static final int QUALITY = 80;

    /** The bitmap as a JPEG, in Base64. */
    public static String bitmapFromUtftoBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap scaled to the given width and height. */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Deletes the edited pictures that are no longer chosen; those in keepPaths stay, and so do
     * those of the shows not sent yet, which ShowBarFragment.gotoReSend reads back.
     */
    public static void deleteFile(List<String> keepPaths, Context context) {
        List<String> keep = new ArrayList<>(keepPaths);
        for (ShowBarItemInfo show : ShowBarStore.get(context).getShowbarFailItemInfos()) {
            keep.addAll(Arrays.asList(show.getShowInfo().getImageUrl().split(",")));
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), EDIT_FOLDER);
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!keep.contains(file.getAbsolutePath())) {
                file.delete();
            }
        }
    }
}
