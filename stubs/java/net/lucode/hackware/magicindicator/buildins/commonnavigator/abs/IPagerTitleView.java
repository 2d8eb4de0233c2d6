// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// One tab title. enterPercent/leavePercent run from 0 to 1 as the tab becomes / stops being the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
