package com.galdarix.uhome.goodtaste.widgets.ptr;

import android.view.View;

/**
 * The usual answer to checkCanDoRefresh: a pull may start once the content can't scroll up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
