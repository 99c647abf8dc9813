// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by Maven): columns
// for the year, month, day, hour, minute and second chosen by the type; submit hands the chosen date,
// kept within the range, to the listener.
package com.bigkoo.pickerview.view

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class TimePickerView internal constructor(
    context: Context,
    private val listener: OnTimeSelectListener,
    private val type: BooleanArray,
    date: Calendar?,
    private val startDate: Calendar?,
    private val endDate: Calendar?,
    cancelColor: Int,
    submitColor: Int,
    isDialog: Boolean
) : BasePickerView(context, cancelColor, submitColor, isDialog) {
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    private val labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private val initial: Calendar = (date ?: Calendar.getInstance()).clone() as Calendar
    private val pickers = Array(6) { NumberPicker(context) }

    init {
        val firstYear = startDate?.get(Calendar.YEAR) ?: 1900
        val lastYear = endDate?.get(Calendar.YEAR) ?: 2100
        // Only the year column follows the range here. The library also narrows the months and
        // days in the first and last year, while this stub offers all of them and clamps an
        // out-of-range pick on submit.
        val ranges = arrayOf(firstYear..lastYear, 1..12, 1..31, 0..23, 0..59, 0..59)
        for (i in 0 until 6) {
            val picker = pickers[i]
            picker.minValue = ranges[i].first
            picker.maxValue = ranges[i].last
            val now = initial.get(fields[i]) + if (fields[i] == Calendar.MONTH) 1 else 0
            picker.value = now.coerceIn(ranges[i].first, ranges[i].last)
            if (type.getOrElse(i) { false }) addColumn(picker, labels[i])
        }
        pickers[0].setOnValueChangedListener { _, _, _ -> fitDays() }
        pickers[1].setOnValueChangedListener { _, _, _ -> fitDays() }
        fitDays()
    }

    /** Limits the day column to the length of the chosen month. */
    private fun fitDays() {
        val month = Calendar.getInstance()
        month.clear()
        month.set(pickers[0].value, pickers[1].value - 1, 1)
        pickers[2].maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onSubmit(v: View?) {
        val chosen = initial.clone() as Calendar
        chosen.set(Calendar.MILLISECOND, 0)
        for (i in 0 until 6) {
            if (type.getOrElse(i) { false }) {
                chosen.set(fields[i], pickers[i].value - if (fields[i] == Calendar.MONTH) 1 else 0)
            }
        }
        if (startDate != null && chosen.before(startDate)) chosen.timeInMillis = startDate.timeInMillis
        if (endDate != null && chosen.after(endDate)) chosen.timeInMillis = endDate.timeInMillis
        listener.onTimeSelect(chosen.time, v)
    }
}
