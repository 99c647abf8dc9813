// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served by Maven).
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(private val context: Context?, private val listener: OnTimeSelectListener) {
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var date: Calendar? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var cancelColor = Color.GRAY
    private var submitColor = Color.BLUE
    private var isDialog = false

    /** Which of year, month, day, hour, minute, second get a column. */
    fun setType(type: BooleanArray): TimePickerBuilder {
        this.type = type
        return this
    }

    /** The date shown first. */
    fun setDate(date: Calendar?): TimePickerBuilder {
        this.date = date
        return this
    }

    fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerBuilder {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    fun setCancelColor(cancelColor: Int): TimePickerBuilder {
        this.cancelColor = cancelColor
        return this
    }

    fun setSubmitColor(submitColor: Int): TimePickerBuilder {
        this.submitColor = submitColor
        return this
    }

    // The next three style the real library's wheel view (fading edges, row spacing, text shift per
    // column); the stand-in's columns are plain NumberPickers, so they are accepted and have no effect.
    fun isAlphaGradient(isAlphaGradient: Boolean): TimePickerBuilder = this

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float): TimePickerBuilder = this

    fun setTextXOffset(
        xOffsetYear: Int, xOffsetMonth: Int, xOffsetDay: Int,
        xOffsetHours: Int, xOffsetMinutes: Int, xOffsetSeconds: Int
    ): TimePickerBuilder = this

    /** Shown as a centred dialog (TimePickerView.dialog is then set) instead of at the bottom. */
    fun isDialog(isDialog: Boolean): TimePickerBuilder {
        this.isDialog = isDialog
        return this
    }

    fun build(): TimePickerView = TimePickerView(
        requireNotNull(context), listener, type, date, startDate, endDate, cancelColor, submitColor, isDialog
    )
}
