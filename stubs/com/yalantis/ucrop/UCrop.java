// Stand-in for uCrop, the crop step of the photo picker. Cropping is not rebuilt: the picker
// (com.wq.photo.PhotoPickerActivity) returns the chosen images as they are, so these options
// have no effect.
package com.yalantis.ucrop;

import android.graphics.Bitmap;

public class UCrop {

    public static class Options {

        public void setCompressionFormat(Bitmap.CompressFormat format) {
        }

        /** setCompressionQuality */
        public void a(int quality) {
        }
    }
}
