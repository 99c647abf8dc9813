// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served by Maven):
// the view a MagicIndicator shows, fed with the pager's events.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** Called once the navigator has been added to its MagicIndicator. */
    fun onAttachToMagicIndicator()
}
