// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, not served by
// Maven): a rounded line under the current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /** [MODE_MATCH_EDGE]: as wide as the title view; [MODE_WRAP_CONTENT]: as wide as its text. */
    var mode: Int = MODE_MATCH_EDGE
    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var roundRadius: Float = 0f
    /** Distance of the line from the bottom edge. */
    var yOffset: Float = 0f

    private var colors: List<Int> = emptyList()
    private var titleViews: List<View> = emptyList()
    private var position = 0
    private var positionOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onPositionDataProvide(titleViews: List<View>) {
        this.titleViews = titleViews
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun left(view: View): Float =
        if (mode == MODE_WRAP_CONTENT && view is TextView) view.left + (view.width - textWidth(view)) / 2f
        else view.left.toFloat()

    private fun right(view: View): Float =
        if (mode == MODE_WRAP_CONTENT && view is TextView) view.left + (view.width + textWidth(view)) / 2f
        else view.right.toFloat()

    private fun textWidth(view: TextView): Float = view.paint.measureText(view.text.toString())

    override fun onDraw(canvas: Canvas) {
        if (titleViews.isEmpty()) return
        val current = titleViews[position.coerceIn(0, titleViews.size - 1)]
        val next = titleViews[(position + 1).coerceIn(0, titleViews.size - 1)]
        val l = left(current) + (left(next) - left(current)) * positionOffset
        val r = right(current) + (right(next) - right(current)) * positionOffset
        val bottom = height - yOffset
        lineRect.set(l, bottom - lineHeight, r, bottom)
        // In this stub the line jumps to the next page's colour once the offset passes 0.5;
        // MagicIndicator instead blends the current and next colours by the offset.
        val colorIndex = if (positionOffset > 0.5f) position + 1 else position
        paint.color = if (colors.isEmpty()) 0xFF000000.toInt() else colors[colorIndex.coerceAtLeast(0) % colors.size]
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    /**
     * This stub has only two modes; MagicIndicator also has MODE_EXACTLY (2), which draws a line
     * of fixed lineWidth.
     */
    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
    }
}
