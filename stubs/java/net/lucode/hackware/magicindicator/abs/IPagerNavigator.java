// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// What a MagicIndicator shows: it is told of page selections and scrolls, and of being attached.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's IPagerNavigator also declares notifyDataSetChanged(); this one does not.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
