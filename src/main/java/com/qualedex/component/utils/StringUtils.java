/*
 * Lenient number parsing that turns bad input into zero.
 */
package com.qualedex.component.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return 0 for null, empty or malformed text
     */
    public static double parseDouble(String value) {
        try {
            // trim lets padded text such as " 3.5 " parse to 3.5. A null value throws
            // NullPointerException here, which is caught.
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
