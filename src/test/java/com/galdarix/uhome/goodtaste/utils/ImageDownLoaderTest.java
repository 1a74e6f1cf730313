/*
 * Checks that ImageDownLoader shows an image from a file and from a drawable resource. An 8 by 8
 * green PNG is written to the cache directory and displayed with a placeholder, and share_img is
 * displayed by id. loaded waits until each view holds Glide's bitmap drawable, and the centre
 * pixels are then compared with the expected colours.
 */
package com.galdarix.uhome.goodtaste.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galdarix.uhome.goodtaste.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * NATIVE graphics mode gives bitmaps real pixels and real PNG encoding, which the centre-pixel
 * comparisons rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDownLoaderTest {

    @Test
    public void displayShowsAFileAndAResourceId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "dish.png");
        // Filled green and saved as PNG at quality 100, so the centre pixel read back should be
        // pure green.
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(file);
        green.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ImageView fromFile = imageView(activity);
        ImageView fromResource = imageView(activity);
        // loaded waits for a GlideBitmapDrawable, so a placeholder of another drawable class does
        // not end the wait.
        ImageDownLoader.get(activity).display(file, R.drawable.showba_defalt_image_bg, fromFile);
        ImageDownLoader.get(activity).display(R.drawable.share_img, fromResource);

        assertEquals(Color.GREEN, centre(loaded(fromFile)));
        // The expected colour comes from decoding the same resource directly, comparing only the
        // centre pixel.
        Bitmap shareImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_img);
        assertEquals(centre(shareImage), centre(loaded(fromResource)));
    }

    private static ImageView imageView(Activity activity) {
        ImageView view = new ImageView(activity);
        // The fixed 32 by 32 layout params give the view a size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(32, 32));
        return view;
    }

    /** Waits for the loaded image (Glide decodes on its own threads). */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Up to 250 rounds of a 20 ms looper advance and a 20 ms sleep. If no Glide drawable
        // appears, the cast that follows throws.
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof GlideBitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Drawable drawable = view.getDrawable();
        return ((GlideBitmapDrawable) drawable).getBitmap();
    }

    private static int centre(Bitmap bitmap) {
        // For the 8 by 8 image this reads pixel (4, 4).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
