/*
 * Get and put wrappers over one private SharedPreferences file. Every call fetches the file again
 * through UIUtils.getContext(). Writes use apply(), which updates memory at once and saves to disk
 * in the background, so a read straight after a put sees the new value.
 */
package com.qualedex.component.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private preferences file of the app, opened through UIUtils.getContext().
 */
public final class SharedPreferencesUtils {

    private static final String PREFERENCES_NAME = "lara_preferences";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs() {
        return UIUtils.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * @return null when absent
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        // Putting a null value removes the key.
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
