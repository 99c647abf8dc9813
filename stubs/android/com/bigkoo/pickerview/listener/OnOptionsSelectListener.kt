// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview, not served by Maven).
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    /** The chosen index of each column (0 for a column not shown) and the view given to show(View). */
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
