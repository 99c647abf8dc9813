/*
 * Shows a bottom sheet with three debounced actions: close, photo and video. Photo and video both
 * open PublishActivity, passing false or true respectively, then dismiss the sheet.
 */
package com.project.yaonight.community

import android.os.Bundle
import android.view.View
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentPublishDynamicDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

/**
 * @Description: 发布动态弹窗
 */
class PublishDynamicDialogFragment : BaseBottomSheetFragment<FragmentPublishDynamicDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PublishDynamicDialogFragment {
            val fragment = PublishDynamicDialogFragment()
            // Arguments are an empty Bundle, so no state is passed in.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply to
        // the sheet.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.apply {
            ivClose.setOnDebouncedClickListener { dismiss() }
            tvPhoto.setOnDebouncedClickListener {
                // The flag is false here for photo and true in the video handler; launching
                // happens before dismiss.
                PublishActivity.launcher(context, false)
                dismiss()
            }
            tvVideo.setOnDebouncedClickListener {
                PublishActivity.launcher(context, true)
                dismiss()
            }
        }
    }

}
