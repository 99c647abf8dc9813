// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served by Maven).
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Keeps only the column labels and the two button colours; the library's builder also has title,
 * text-size and preselection setters, which this stub lacks.
 */
class OptionsPickerBuilder(private val context: Context?, private val listener: OnOptionsSelectListener) {
    private val labels = arrayOfNulls<String>(3)
    private var cancelColor = Color.GRAY
    private var submitColor = Color.BLUE

    /** Text shown after each column ("" or null for none). */
    fun setLabels(label1: String?, label2: String?, label3: String?): OptionsPickerBuilder {
        labels[0] = label1
        labels[1] = label2
        labels[2] = label3
        return this
    }

    fun setCancelColor(cancelColor: Int): OptionsPickerBuilder {
        this.cancelColor = cancelColor
        return this
    }

    fun setSubmitColor(submitColor: Int): OptionsPickerBuilder {
        this.submitColor = submitColor
        return this
    }

    fun <T> build(): OptionsPickerView<T> =
        OptionsPickerView(requireNotNull(context), listener, labels, cancelColor, submitColor)
}
