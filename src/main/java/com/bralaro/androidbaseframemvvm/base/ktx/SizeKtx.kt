/*
 * dp to px conversions with the display density, rounded to the nearest pixel where they return
 * Int.
 */
package com.bralaro.androidbaseframemvvm.base.ktx

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Fragment.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Uses the system density, as it has no context.
 */
fun Float.dp2px(): Float = this * Resources.getSystem().displayMetrics.density

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)
