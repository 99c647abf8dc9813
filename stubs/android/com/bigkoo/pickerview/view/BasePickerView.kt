// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by Maven): a dialog
// with a cancel and a submit button over a row of picker columns. In dialog mode it is a plain centred
// dialog (exposed as [dialog]); otherwise it sits at the bottom of the screen.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

abstract class BasePickerView internal constructor(
    context: Context,
    cancelColor: Int,
    submitColor: Int,
    private val isDialog: Boolean
) {
    private val mDialog = Dialog(context)
    private var clickView: View? = null

    /** The picker's whole content: button bar, then the columns. */
    val dialogContainerLayout: ViewGroup = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    /** Subclasses add their columns here with [addColumn]. */
    private val columns = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    val dialog: Dialog?
        get() = if (isDialog) mDialog else null

    init {
        val bar = LinearLayout(context)
        bar.addView(button(context, "取消", cancelColor) { dismiss() })
        bar.addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
        bar.addView(button(context, "确定", submitColor) {
            onSubmit(clickView)
            dismiss()
        })
        dialogContainerLayout.addView(bar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialogContainerLayout.addView(columns, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(dialogContainerLayout)
        if (!isDialog) {
            mDialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun button(context: Context, text: String, color: Int, onClick: () -> Unit): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(color)
        view.textSize = 16f
        val padding = (14 * context.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.setOnClickListener { onClick() }
        return view
    }

    /** Adds a column, followed by [label] when it is not empty. */
    internal fun addColumn(picker: NumberPicker, label: String?) {
        picker.wrapSelectorWheel = false
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        columns.addView(picker)
        if (!label.isNullOrEmpty()) {
            columns.addView(TextView(picker.context).apply { text = label })
        }
    }

    /** Sets a column's choices; an empty list shows one blank choice. Keeps the old index if it still fits. */
    internal fun NumberPicker.setChoices(choices: List<String>) {
        val old = value
        displayedValues = null
        minValue = 0
        maxValue = (choices.size - 1).coerceAtLeast(0)
        displayedValues = if (choices.isEmpty()) arrayOf("") else choices.toTypedArray()
        value = old.coerceIn(minValue, maxValue)
    }

    /** Called with the view given to show(View) when the user submits. */
    protected abstract fun onSubmit(v: View?)

    /** Shows the picker; [v] is handed back to the listener on submit. */
    fun show(v: View?) {
        clickView = v
        mDialog.show()
    }

    fun show() {
        show(null)
    }

    private fun dismiss() {
        mDialog.dismiss()
    }
}
