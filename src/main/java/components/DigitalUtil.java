/*
 * Checks only the first character, and returns false for null or empty input.
 */
package components;

/**
 * Tells whether a name begins with a digit (such names go under "#" in the brand index).
 */
public class DigitalUtil {
    public static boolean isDigital(String s) {
        return s != null && s.length() > 0 && Character.isDigit(s.charAt(0));
    }
}
