/*
 * Forwards each analytics call to two backends, the uAnalytics MobEvent API and Umeng's
 * MobclickAgent. Every method first checks the mobEventOpen switch and for a null context, and
 * does nothing if either check fails. Page timing is left to the backends through paired
 * onPageStart/onPageEnd calls. onEventStart/onEventEnd also work out a custom event's duration
 * here, from one shared start timestamp.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.content.Context;

import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobEventUtil {
    /**
     * Map key under which onEvent sends the action code with MobEvent's t_user_click event.
     */
    public static final String EVENT_KEY = "actioncode";
    /**
     * A single timestamp shared by all events: a second onEventStart before the matching
     * onEventEnd overwrites it, so the first event's duration is measured from the later start.
     */
    private static long eventStartTime;
    /**
     * Nothing in this class changes this flag, so every call with a non-null context reports to
     * both backends.
     */
    private static boolean mobEventOpen = true; //是否进行mob统计

    public static void onEvent(Context context, String eventCode) {
        if (mobEventOpen) {
            if (context != null) {
                Map<String, String> map = new HashMap<>();
                map.put(EVENT_KEY, eventCode);
                MobEvent.onEvent(context, "t_user_click", map);
                //友盟数据统计
                MobclickAgent.onEvent(context, eventCode);
            }
        }
    }

    public static void onPageStart(Context context, String pageName) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onEventStart(context, "t_page_load", pageName);
                MobclickAgent.onPageStart(pageName);
            }
        }
    }

    public static void onPageEnd(Context context, String pageName) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onEventEnd(context, "t_page_load", pageName);
                MobclickAgent.onPageEnd(pageName);
                //统计APP页面使用时间，使用onPageStart 和 onPageEnd成对调用，自动统计。
            }
        }
    }

    public static void onEventStart(Context context, String eventCode, String label) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onEventStart(context, eventCode, label);
                eventStartTime = System.currentTimeMillis();
            }
        }
    }

    public static void onEventEnd(Context context, String eventCode, String label) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onEventEnd(context, eventCode, label);
                //统计自定义事件的时长，使用onEventStart 和 onEventEnd成对调用，自动统计。
                int value = (int) (System.currentTimeMillis() - eventStartTime);
                Map<String, String> map = new HashMap<>();
                // The map stays empty, so Umeng receives only the event code, with the duration as
                // its numeric value.
                MobclickAgent.onEventValue(context.getApplicationContext(), eventCode, map, value);
            }
        }
    }

    public static void onResume(Context context) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onResume(context);
                MobclickAgent.onResume(context);
                //友盟数据统计
            }
        }
    }

    public static void onPause(Context context) {
        if (mobEventOpen) {
            if (context != null) {
                MobEvent.onPause(context);
                //友盟数据统计
                MobclickAgent.onPause(context);
            }
        }
    }

}
