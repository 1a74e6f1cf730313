/*
 * Holds the Cordova web view inside a custom layout. It is a FrameLayout with only the standard
 * view constructors, so layout XML can inflate it and UpHybridActivity.createViews can find it by
 * id.
 */
package com.galdarix.uhome.uphybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 作为 HybridActivity 中 WebView 的容器，以满足某些定制化需求。<br>
 *
 */
public class UpHybridContainer extends FrameLayout {

    public UpHybridContainer(Context context) {
        super(context);
    }

    public UpHybridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpHybridContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
