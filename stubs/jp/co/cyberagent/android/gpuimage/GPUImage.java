// Stand-in for GPUImage's off-screen renderer. The renderer is not rebuilt: the filtered bitmap
// is the bitmap given.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private Bitmap mBitmap;

    public GPUImage(Context context) {
    }

    /** setImage */
    public void a(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** setFilter */
    public void a(ah filter) {
    }

    /** getBitmapWithFilterApplied */
    public Bitmap c() {
        return mBitmap;
    }
}
