// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview, not served by Maven).
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    /** The chosen date and the view given to show(View). */
    fun onTimeSelect(date: Date?, v: View?)
}
