/*
 * Shows a bottom sheet where the user picks up to four tags from a list of Type passed in through
 * the fragment arguments. The tags flow in a wrapping flex layout. Tapping a tag flips its choose
 * flag between 0 and 1 directly on the Type object. Confirm joins the chosen ids into a
 * comma-separated string, hands it to the listener given to setActionListener, and dismisses.
 */
package com.project.yaonight.setting

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.blankj.utilcode.util.ColorUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentChoiceTagDialogBinding
import com.project.yaonight.entity.Type
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

class ChoiceTagDialogFragment : BaseBottomSheetFragment<FragmentChoiceTagDialogBinding>() {

    /**
     * This is a plain field and is not stored in the arguments. It stays null until
     * setActionListener is called, and while it is null confirm only dismisses.
     */
    private var sureClickListener: ((types: String) -> Unit)? = null

    private val flexAdapter = FlexAdapter();

    companion object {
        private const val TYPE_LIST = "type_list"
        @JvmStatic
        fun newInstance(typeList: List<Type>): ChoiceTagDialogFragment {
            return ChoiceTagDialogFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList only
                    // accepts an ArrayList.
                    putParcelableArrayList(TYPE_LIST, ArrayList(typeList))
                }
            }
        }
    }

    override fun initView(view: View) {
        mBinding.apply {
            recyclerView.apply {
                // With ROW direction and WRAP, tags run left to right and start a new line when
                // the width runs out.
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                }
                adapter = flexAdapter
            }
            tvCancel.setOnDebouncedClickListener {
                dismiss()
            }
            tvSure.setOnDebouncedClickListener {
                // Ids come out in adapter order, not in the order they were tapped. For example,
                // items with ids 3 and 7 chosen build "3,7,", which is trimmed to "3,7".
                val builder = StringBuilder()
                flexAdapter.data.forEach {
                    if (it.choose == 1) {
                        builder.append(it.id)
                            .append(",")
                    }
                }
                // Drop the trailing comma; nothing chosen gives an empty string
                val types = if (builder.isNotEmpty()) builder.substring(0, builder.length - 1).toString() else ""
                sureClickListener?.invoke(types)
                dismiss()


            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without arguments the adapter keeps its empty list. Any choose values already set on the
        // passed Types show up as preselected.
        arguments?.getParcelableArrayList<Type>(TYPE_LIST)?.let {
            flexAdapter.setNewInstance(it)
        }
    }

    fun setActionListener(sureClickListener: (types: String) -> Unit) {
        this.sureClickListener = sureClickListener
    }

    inner class FlexAdapter :
        BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_tag, null) {

        /**
         * The cap is checked only when a tag is being selected, never when one is deselected.
         */
        var maxCount = 4

        override fun convert(holder: BaseViewHolder, item: Type) {

            val tvTag = holder.getView<SuperTextView>(R.id.tv_tag)
            tvTag.text = item.name
            // An unchosen tag gets a white fill and a gray 1dp stroke. A chosen tag gets the
            // highlight fill and no stroke.
            if (item.choose != 1) {
                tvTag.apply {
                    setSolid(ColorUtils.getColor(R.color.white))
                    setStrokeColor(ColorUtils.getColor(R.color.ff999999))
                    strokeWidth = dp2px(1f).toFloat()
                }
            } else {
                tvTag.apply {
                    setSolid(ColorUtils.getColor(R.color.ffffc371))
                    strokeWidth = 0f
                }
            }


            // Deselecting is always allowed. Selecting works only while fewer than maxCount items
            // are chosen; with 4 already chosen, a fifth tap shows a toast and leaves the flag
            // unchanged. The row is redrawn either way so its style matches the flag.
            tvTag.setOnDebouncedClickListener {
                if (item.choose == 1) {
                    item.choose = 0
                } else {
                    if (data.count { it.choose == 1 } < maxCount) {
                        item.choose = 1
                    } else {
                        toast("超过最大选择数")
                    }
                }
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

}
