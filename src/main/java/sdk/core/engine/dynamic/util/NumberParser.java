/*
 * Each parser trims the text and returns the caller's default whenever parsing throws.
 */
package sdk.core.engine.dynamic.util;

/**
 * Parses numbers from template strings, giving the default for null or malformed text.
 */
public class NumberParser {

    public static int parseInt(String value, int defaultValue) {
        try {
            // " 12 " gives 12; null, "12.5" or a number beyond the int range throws inside the try
            // and so gives the default.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            // Float.parseFloat also accepts forms such as "1.5f" or "NaN", which come back as
            // numbers, not as the default.
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long toLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
