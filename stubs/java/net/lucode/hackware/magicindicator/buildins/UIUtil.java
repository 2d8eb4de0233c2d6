// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels for the context's display, rounded half up (negative values too). */
    public static int dip2px(Context context, double dpValue) {
        double px = dpValue * context.getResources().getDisplayMetrics().density;
        // The library casts px + 0.5 straight to int, which truncates toward zero, so negatives
        // differ: -1.2 px gives 0 there but -1 here.
        return (int) Math.floor(px + 0.5);
    }
}
