/*
 * Pairs a Page with a stack-wide id and a weak reference to the activity showing it.
 */
package com.galdarix.uhome.vdn;

import android.app.Activity;

import java.lang.ref.WeakReference;

class PageRecord {

    /**
     * Shared counter; the first record gets 1.
     */
    private static long pageRecordSerialNumber = 0;

    final Page page;

    /**页面的唯一ID，为页面的生成的序列号和页面快照的生成共同组成*/
    final String pageId;

    /**
     * getActivity returns null once the activity is collected or after setActivity(null).
     */
    private WeakReference<Activity> activityRef;

    PageRecord(Page page) {
        this.page = page;
        // Example id: 1@NAVIGATION|NATIVE|pkg&cls|{}. The serial keeps ids distinct even when two
        // snapshots are equal.
        pageId = (++pageRecordSerialNumber) + "@" + page.generateSnapshot();
    }

    Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    PageRecord setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    @Override
    public String toString() {
        return "PageRecord{" +
                "pageId='" + pageId + '\'' +
                ", page=" + page +
                ", activityRef=" + activityRef +
                '}';
    }
}
