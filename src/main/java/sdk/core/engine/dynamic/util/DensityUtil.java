package sdk.core.engine.dynamic.util;

import android.content.Context;

/**
 * Converts between dp and pixels with the display density of the given context.
 */
public class DensityUtil {

    public static float dp2px(Context context, float dp) {
        // Not rounded: 3dp at density 2.75 is 8.25px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, float px) {
        // Rounded to the nearest dp: 3px at density 2 is 1.5, which gives 2.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
