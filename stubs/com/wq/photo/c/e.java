// Stand-in for the photo picker's builder under the obfuscated names the code uses: it starts
// com.wq.photo.PhotoPickerActivity for a result (request code 10607, the chosen paths in "data").
// Taking a picture with the camera and cropping are not rebuilt; their settings are accepted.
package com.wq.photo.c;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.PhotoPickerActivity;
import com.yalantis.ucrop.UCrop;

public class e {

    public static final int REQUEST_CODE = 10607;

    /** Display mode: several images may be chosen. */
    public static final int c = 1;

    public static class a_2 {

        private final Activity mActivity;
        private int mMaxCount = 1;
        private int mColumns = 3;
        private int mBarColor;

        public a_2(Activity activity) {
            mActivity = activity;
        }

        /** Shows the camera entry (not rebuilt). */
        public a_2 a(boolean showCamera) {
            return this;
        }

        /** Colour of the picker's title bar. */
        public a_2 e(int color) {
            mBarColor = color;
            return this;
        }

        /** Colour of the status bar (the picker has none of its own). */
        public a_2 d(int color) {
            return this;
        }

        /** Crops each chosen image (not rebuilt). */
        public a_2 c(boolean crop) {
            return this;
        }

        /** Edits a taken picture (not rebuilt). */
        public a_2 b(boolean edit) {
            return this;
        }

        /** Crop options (not rebuilt). */
        public a_2 a(UCrop.Options options) {
            return this;
        }

        /** Most images that may be chosen. */
        public a_2 c(int maxCount) {
            mMaxCount = maxCount;
            return this;
        }

        /** Images shown in a row. */
        public a_2 a(int columns) {
            mColumns = columns;
            return this;
        }

        /** Display mode (c: several). */
        public a_2 b(int mode) {
            return this;
        }

        /** Opens the picker. */
        public void a() {
            Intent intent = new Intent(mActivity, PhotoPickerActivity.class);
            intent.putExtra(PhotoPickerActivity.MAX_COUNT, mMaxCount);
            intent.putExtra(PhotoPickerActivity.COLUMNS, mColumns);
            intent.putExtra(PhotoPickerActivity.BAR_COLOR, mBarColor);
            mActivity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
