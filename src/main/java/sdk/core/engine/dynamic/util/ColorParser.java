package sdk.core.engine.dynamic.util;

import android.graphics.Color;

/**
 * Parses a color string (#RRGGBB, #AARRGGBB or a color name); anything else is transparent.
 */
public class ColorParser {

    public static int parseColor(String color) {
        try {
            // A malformed or unknown string yields Color.TRANSPARENT (0), so a failure reads the
            // same as a fully transparent color.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }
}
