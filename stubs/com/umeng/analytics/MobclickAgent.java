// Stand-in for umeng's analytics SDK, whose servers can't be had: it keeps the events it is given,
// so they can be read back, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add("event " + eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> values, int value) {
        EVENTS.add("value " + eventId + " " + values + " " + value);
    }

    public static void onPageStart(String page) {
        EVENTS.add("page start " + page);
    }

    public static void onPageEnd(String page) {
        EVENTS.add("page end " + page);
    }

    public static void onResume(Context context) {
        EVENTS.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("pause " + context.getClass().getSimpleName());
    }

    /** The events given so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
