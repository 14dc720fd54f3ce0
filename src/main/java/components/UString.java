/*
 * Null-safe string checks: isEmpty treats whitespace-only text as empty, and isNumber needs the
 * whole string to match the mobile pattern.
 */
package components;

import java.util.regex.Pattern;

/**
 * String checks for the form screens.
 */
public class UString {
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
