// Stand-in for BannerViewPager (com.zhpan.bannerview, not served by Maven): a ViewPager2 showing the
// adapter's pages, with dots for the current page, turning pages every few seconds when auto play is on
// (paused with the lifecycle given to setLifecycleRegistry).
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context)
    private val dots = Dots(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var autoPlay = true
    private val turnPage = object : Runnable {
        override fun run() {
            val count = bannerAdapter?.itemCount ?: 0
            // From the last page this wraps back to page 0, so ViewPager2 slides back across every
            // page. The real BannerViewPager loops by default and keeps moving forward to the
            // first page.
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            postDelayed(this, INTERVAL)
        }
    }

    val adapter: BaseBannerAdapter<T>?
        get() = bannerAdapter

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dotsHeight = (16 * resources.displayMetrics.density).toInt()
        addView(dots, LayoutParams(LayoutParams.MATCH_PARENT, dotsHeight, Gravity.BOTTOM))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dots.current = position
                dots.invalidate()
            }
        })
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> Unit
            }
        })
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        return this
    }

    /** Shows one page per item of [data] through the adapter. */
    fun create(data: List<T>) {
        val adapter = bannerAdapter ?: return
        adapter.setData(data)
        viewPager.adapter = adapter
        dots.count = data.size
        dots.current = viewPager.currentItem
        dots.invalidate()
        startLoop()
    }

    private fun startLoop() {
        stopLoop()
        if (autoPlay && (bannerAdapter?.itemCount ?: 0) > 1) postDelayed(turnPage, INTERVAL)
    }

    private fun stopLoop() {
        removeCallbacks(turnPage)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    /** One dot per page, centred; the current page's dot is dark. */
    private class Dots(context: Context) : View(context) {
        var count = 0
        var current = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val radius = 3 * context.resources.displayMetrics.density

        override fun onDraw(canvas: Canvas) {
            if (count < 2) return
            val gap = radius * 3
            var x = (width - (count - 1) * gap) / 2f
            for (i in 0 until count) {
                paint.color = if (i == current) Color.DKGRAY else Color.LTGRAY
                canvas.drawCircle(x, height / 2f, radius, paint)
                x += gap
            }
        }
    }

    private companion object {
        /**
         * This stub fixes the auto-play interval at 3000 ms and offers no way to change it. The
         * real BannerViewPager uses the same default but lets setInterval change it.
         */
        const val INTERVAL = 3000L
    }
}
