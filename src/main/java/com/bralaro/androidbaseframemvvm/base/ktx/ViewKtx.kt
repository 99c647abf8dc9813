/*
 * View helpers: visibility shortcuts, a click listener that ignores repeat clicks within 500 ms,
 * a start drawable for TextViews and an animated height change.
 */
package com.bralaro.androidbaseframemvvm.base.ktx

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView

private const val DEBOUNCE_INTERVAL = 500L

private const val ANIMATE_HEIGHT_DURATION = 200L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A click less than 500 ms after the last one that ran is dropped.
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    var lastClickTime = -DEBOUNCE_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= DEBOUNCE_INTERVAL) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * Replaces the start drawable at its intrinsic size and keeps the other three.
 */
fun TextView.setDrawableStart(drawable: Drawable?) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

/**
 * Animates layoutParams.height from the current height to targetHeight.
 */
fun View.animateHeight(targetHeight: Int) {
    ValueAnimator.ofInt(height, targetHeight).apply {
        duration = ANIMATE_HEIGHT_DURATION
        addUpdateListener {
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
        start()
    }
}
