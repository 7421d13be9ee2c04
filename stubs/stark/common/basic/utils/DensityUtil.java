// Stands in for the maker's framework class stark.common.basic.utils.DensityUtil (not served in any registry).
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /** Screen width in px (the name is the maker's). */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
