// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served by Maven):
// the mark a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.view.View

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** The title views in order; the indicator reads their laid-out bounds when it draws. */
    fun onPositionDataProvide(titleViews: List<View>)
}
