/*
 * Follows one picked picture through the filter screen and the sticker screen under Robolectric
 * with native graphics, so bitmaps are really encoded, decoded and drawn. filterScreen writes a
 * blue 120×80 JPEG and starts PhotoEditActivity with its path under "ser_key", the extra the post
 * screen uses. The Scanner shadow replaces MediaScannerConnection.scanFile so the scan callback
 * runs at once. The first test checks the sticker screen's reply and the saved pixels. The second
 * test checks that tapping continue right after picking a filter still passes the filtered file.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A picked picture goes through a filter and a sticker, and comes back to the show's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoEditActivityTest.Scanner.class)
public class PhotoEditActivityTest {

    /** The device's media scanner: it answers with the scanned file's uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Reports only the first path, synchronously on the caller's thread, so code waiting on
         * the scan goes on without a real media scanner.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    @Test
    public void thePictureGoesThroughFilterAndStickerBackToTheShow() throws Exception {
        PhotoEditActivity filter = filterScreen();
        RecyclerView filters = (RecyclerView) filter.findViewById(R.id.hs_scrollview);
        // The filter at adapter position 1 is saved as showbafilter1.jpg; the second test picks
        // position 2 and gets showbafilter2.jpg.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Settles so the filtered picture is saved before continue is tapped, unlike the second
        // test.
        StartSupport.settle(100);
        filter.findViewById(R.id.tv_text).performClick();
        Intent sticker = shadowOf(filter).getNextStartedActivity();
        assertEquals(SecpcialPhotoActivity.class.getName(), sticker.getComponent().getClassName());
        assertTrue(sticker.getStringExtra("path"), sticker.getStringExtra("path").endsWith(".GPUImage/showbafilter1.jpg"));

        // The sticker screen is built from the intent the filter screen started, so it gets the
        // saved filter's path.
        SecpcialPhotoActivity stickers = Robolectric.buildActivity(SecpcialPhotoActivity.class, sticker).setup().get();
        RecyclerView list = (RecyclerView) stickers.findViewById(R.id.hs_scroll);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        stickers.findViewById(R.id.tv_special).performClick();
        StartSupport.settle(100);
        Intent back = shadowOf(stickers).getNextStartedActivity();
        assertEquals(InfosPhotoActivity.class.getName(), back.getComponent().getClassName());
        // The sticker screen both starts the post screen with the new path and sets RESULT_OK for
        // its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        // the sticker (decals_image_1, an orange square) is drawn over the middle of the picture
        Bitmap saved = BitmapFactory.decodeFile(back.getStringExtra("path"));
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Orange has high red and low blue, while the blue picture underneath has red near 0 and
        // blue near 255, so this holds only where the sticker was drawn.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.blue(middle) < 150);
    }

    @Test
    public void continueTappedWhileTheFilterIsSavedPassesTheFilteredPicture() throws Exception {
        PhotoEditActivity filter = filterScreen();
        RecyclerView filters = (RecyclerView) filter.findViewById(R.id.hs_scrollview);
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Continue is tapped with no settle after the filter pick, while the filtered file may
        // still be saving; the settle that follows lets the delayed start happen.
        filter.findViewById(R.id.tv_text).performClick();
        StartSupport.settle(100);
        String path = shadowOf(filter).getNextStartedActivity().getStringExtra("path");
        assertTrue(path, path.endsWith(".GPUImage/showbafilter2.jpg"));
    }

    /** The filter screen on a picked picture, a blue one. */
    private static PhotoEditActivity filterScreen() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        // Built with an explicit component, as the post screen would start it, carrying the list
        // of one path.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("ser_key", picked);
        return Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
    }
}
