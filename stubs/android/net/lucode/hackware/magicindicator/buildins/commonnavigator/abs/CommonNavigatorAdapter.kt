// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, not served by
// Maven): supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?
}
