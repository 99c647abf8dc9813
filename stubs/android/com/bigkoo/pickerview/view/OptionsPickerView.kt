// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by Maven): one
// or two linked columns of options (the second lists the choices under the first's selection); submit
// hands the chosen indexes to the listener.
package com.bigkoo.pickerview.view

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class OptionsPickerView<T> internal constructor(
    context: Context,
    private val listener: OnOptionsSelectListener,
    labels: Array<String?>,
    cancelColor: Int,
    submitColor: Int
) : BasePickerView(context, cancelColor, submitColor, false) {
    private val picker1 = NumberPicker(context)
    private val picker2 = NumberPicker(context)
    private var options2Items: List<List<T>>? = null

    init {
        addColumn(picker1, labels[0])
        addColumn(picker2, labels[1])
        picker2.visibility = View.GONE
        picker1.setOnValueChangedListener { _, _, newVal -> fillSecond(newVal) }
    }

    fun setPicker(optionsItems: List<T>) {
        setPicker(optionsItems, null)
    }

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?) {
        this.options2Items = options2Items
        picker1.setChoices(options1Items.map { it.toString() })
        picker2.visibility = if (options2Items == null) View.GONE else View.VISIBLE
        fillSecond(picker1.value)
    }

    private fun fillSecond(index1: Int) {
        val items = options2Items ?: return
        picker2.setChoices(items.getOrNull(index1).orEmpty().map { it.toString() })
    }

    override fun onSubmit(v: View?) {
        val option2 = if (options2Items == null) 0 else picker2.value
        listener.onOptionsSelect(picker1.value, option2, 0, v)
    }
}
