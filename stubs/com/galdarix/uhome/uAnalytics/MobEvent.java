// Stand-in for the in-house analytics SDK, whose server can't be had: it takes the events it is
// given and sends nothing.
package com.galdarix.uhome.uAnalytics;

import android.content.Context;

import java.util.Map;

public final class MobEvent {

    private MobEvent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void onEventStart(Context context, String eventId, String label) {
    }

    public static void onEventEnd(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
