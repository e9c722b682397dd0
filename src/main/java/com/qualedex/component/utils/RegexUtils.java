/*
 * Format checks for mobile numbers, 15- and 18-digit ID numbers, and strings of only digits or
 * only letters. Each check returns false for null.
 */
package com.qualedex.component.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** Mainland China mobile number: 11 digits, 1 then 3-9. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /**
     * 15 digits: a nonzero digit, seven more digits, month 01-12, day 01-31, then three digits.
     * Any day up to 31 passes for any month.
     */
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$";
    /**
     * 18 characters: a nonzero digit and five more digits, a year from 1800 to 2099, month, day,
     * three digits, and a last digit or X in either case. Only the character set of that last
     * character is tested.
     */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    private static final String REGEX_ONLY_NUMBER = "^\\d+$";
    private static final String REGEX_ONLY_CHAR = "^[A-Za-z]+$";

    private RegexUtils() {
    }

    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isMobile(String input) {
        return matches(REGEX_MOBILE, input);
    }

    public static boolean isIDCard15(String input) {
        return matches(REGEX_ID_CARD15, input);
    }

    public static boolean isIDCard18(String input) {
        return matches(REGEX_ID_CARD18, input);
    }

    public static boolean isOnlyNumber(String input) {
        return matches(REGEX_ONLY_NUMBER, input);
    }

    public static boolean isOnlyChar(String input) {
        return matches(REGEX_ONLY_CHAR, input);
    }
}
