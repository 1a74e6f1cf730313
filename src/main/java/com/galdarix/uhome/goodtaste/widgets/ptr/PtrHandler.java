package com.galdarix.uhome.goodtaste.widgets.ptr;

import android.view.View;

/**
 * What a PtrFrameLayout asks of its screen: whether a pull may start now, and the refresh itself.
 */
public interface PtrHandler {

    /** Whether the content may be pulled down now (usually: it is scrolled to its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The content was pulled far enough: load anew, then call frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
