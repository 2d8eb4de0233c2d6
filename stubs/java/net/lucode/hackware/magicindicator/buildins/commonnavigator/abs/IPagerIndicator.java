// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// The mark under the current tab. It gets the tabs' bounds after each layout, then follows the pages.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every tab title, in the coordinates of the indicator view. */
    void onPositionDataProvide(List<PositionData> dataList);
}
