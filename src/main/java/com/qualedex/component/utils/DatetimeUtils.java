/*
 * A single wall-clock helper; its value can jump when the device clock is changed.
 */
package com.qualedex.component.utils;

public final class DatetimeUtils {

    private DatetimeUtils() {
    }

    /**
     * Milliseconds since the epoch.
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }
}
