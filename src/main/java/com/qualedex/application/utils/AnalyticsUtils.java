/*
 * Static pass-throughs to MobclickAgent. Each forwards its arguments unchanged, covering
 * resume/pause, page start/end, events with or without a label, and error reports.
 */
package com.qualedex.application.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计
 */
public class AnalyticsUtils {

    /**
     * Goes with onPause for the same context. onPageStart and onPageEnd likewise take the same
     * page name.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void reportError(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }
}
