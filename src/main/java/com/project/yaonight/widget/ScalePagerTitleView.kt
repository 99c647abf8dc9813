/*
 * Scales a pager title with the scroll, shrinking the tab being left and growing the tab being
 * entered between 0.8 and full size.
 */
package com.project.yaonight.widget

import android.content.Context
import android.view.Gravity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ScalePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    init {
        setGravity(Gravity.CENTER)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // For example, leavePercent 0.5 gives 1 + (0.8 - 1) × 0.5 = 0.9, and leavePercent 1
        // reaches MIN_SCALE.
        val scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent
        scaleX = scale
        scaleY = scale
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // For example, enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9, the same value onLeave
        // reaches halfway.
        val scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.8f
    }
}
