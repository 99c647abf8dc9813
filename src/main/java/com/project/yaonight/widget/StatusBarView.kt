/*
 * Sizes a view to the system status bar height, falling back to the app's 24dp dimension when the
 * platform value is missing or zero.
 */
package com.project.yaonight.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.project.yaonight.R

class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // getIdentifier yields 0 when no such resource exists, so the lookup below runs only for a
        // real ID.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        val height = if (resourceId > 0) {
            resources.getDimensionPixelOffset(resourceId)
        } else {
            0
        }

        val finalHeight = if (height > 0) height else resources.getDimensionPixelOffset(R.dimen.dp_24)

        setMeasuredDimension(widthSize, finalHeight)
    }
}
