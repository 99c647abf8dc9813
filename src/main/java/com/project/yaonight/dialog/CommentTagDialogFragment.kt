/*
 * Shows a dialog that loads evaluation tags for one member over HTTP and lays them out as wrapping
 * chips the user can toggle on and off. newInstance stores the member id in the arguments, and the
 * lazy userid reads it back. initData posts that id and fills FlexAdapter with the result.
 * FlexAdapter keeps the selected type_ids. On confirm, comment() passes that list to the callback
 * given to setActionListener and then closes the dialog.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommentTagDialogBinding
import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class CommentTagDialogFragment : BaseDialogFragment<FragmentCommentTagDialogBinding>() {

    private var sureClickListener: ((MutableList<Int>) -> Unit)? = null
    /**
     * Falls back to 0 when there are no arguments, so a fragment not made through newInstance
     * posts member_id 0.
     */
    private val userid by lazy { arguments?.getInt(ID, 0) ?: 0 }
    val flexAdapter = FlexAdapter()


    override fun initView(view: View) {
        mBinding.recyclerView.let {
            // ROW direction with WRAP puts tags left to right and starts a new line when a row is
            // full.
            it.layoutManager =
                FlexboxLayoutManager(it.context, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                }
            it.adapter = flexAdapter
        }
        mBinding.tvSure.setOnDebouncedClickListener { comment() }
        mBinding.ivClose.setOnDebouncedClickListener { dismiss() }
    }

    fun setActionListener(
        sureClickListener: ((MutableList<Int>) -> Unit)
    ) {
        this.sureClickListener = sureClickListener
    }


    private fun comment() {
        // This is the adapter's own mutable list, not a copy, so the callback receives the same
        // list the chips edit.
        val commentList = flexAdapter.getCommentList()
        if (commentList.isEmpty()) {
            toast("请选择评价内容")
            return
        }
        // With no listener set, the selection is dropped but the dialog still closes.
        sureClickListener?.invoke(commentList)
        dismiss()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Using the view's lifecycle scope means the request is cancelled if the dialog's view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", userid)
                .toParser(object : ResponseParser<List<EvaluateData>>() {})
                .awaitResult { flexAdapter.setNewInstance(it.toMutableList()) }
                .onFailure { it.show() }
        }
    }

    companion object {
        private const val ID = "id"

        @JvmStatic
        fun newInstance(id: Int) = CommentTagDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(ID, id)
                }
            }
    }


    inner class FlexAdapter :
        BaseQuickAdapter<EvaluateData, BaseViewHolder>(R.layout.item_tag) {

        /**
         * Holds the selected type_id values in the order they were tapped, and each chip's style
         * depends on whether its id is in this list.
         */
        private val commentList = mutableListOf<Int>()

        fun getCommentList() = commentList

        override fun convert(holder: BaseViewHolder, item: EvaluateData) {
            holder.getView<SuperTextView>(R.id.tv_tag).apply {
                text = item.name
                // Both branches set the fill and the stroke width, because recycled views would
                // otherwise keep the previous chip's look.
                if (commentList.contains(item.type_id)) {
                    solid = ColorUtils.getColor(R.color.ffffc371)
                    setStrokeWidth(0F)
                } else {
                    solid = ColorUtils.getColor(R.color.white)
                    strokeColor = ColorUtils.getColor(R.color.ff999999)
                    setStrokeWidth(this@CommentTagDialogFragment.dp2px(1F).toFloat())
                }
                // A tap toggles membership: tapping type_id 3 gives [3], and tapping it again
                // gives []. The item is then rebound so its style updates.
                setOnDebouncedClickListener {
                    if (commentList.contains(item.type_id)) {
                        commentList.remove(item.type_id)
                    } else {
                        commentList.add(item.type_id)
                    }
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
