/*
 * Converts dp to pixels by the screen density factor; for example, 10 dp at density 2.0 gives 20
 * px, unrounded.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public final class DimensionPixelUtil {

    private DimensionPixelUtil() {
    }

    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
