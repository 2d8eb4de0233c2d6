// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// Supplies CommonNavigator with its tab count, one title view per tab and an optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Lacks the library's notifyDataSetChanged() and getTitleWeight().
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null: the navigator then draws no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
