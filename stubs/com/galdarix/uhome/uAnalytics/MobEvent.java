// Stand-in for the in-house analytics SDK, whose server can't be had: it keeps the events it is
// given, so they can be read back, and sends nothing.
package com.galdarix.uhome.uAnalytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobEvent {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private MobEvent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        EVENTS.add("event " + eventId + " " + values);
    }

    public static void onEventStart(Context context, String eventId, String label) {
        EVENTS.add("start " + eventId + " " + label);
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        EVENTS.add("end " + eventId + " " + label);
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
