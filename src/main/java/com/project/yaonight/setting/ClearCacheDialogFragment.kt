/*
 * Shows a confirmation dialog for clearing the cache. The close icon and the cancel button only
 * dismiss it. Confirm calls the callback passed to setActionListener and then dismisses.
 */
package com.project.yaonight.setting

import android.os.Bundle
import android.view.View
import com.project.yaonight.databinding.FragmentClearCacheDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

class ClearCacheDialogFragment :
    BaseDialogFragment<FragmentClearCacheDialogBinding>() {

    /**
     * This stays null unless setActionListener is called, and in that case confirm only closes the
     * dialog.
     */
    private var sureClickListener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): ClearCacheDialogFragment {
            return ClearCacheDialogFragment().apply {
                // The dialog takes no arguments, so the bundle stays empty.
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.apply {
            ivClose.setOnDebouncedClickListener {
                dismiss()
            }
            tvCancel.setOnDebouncedClickListener {
                dismiss()
            }
            tvSure.setOnDebouncedClickListener {
                sureClickListener?.invoke()
                dismiss()


            }
        }
    }

    fun setActionListener(sureClickListener: () -> Unit) {
        this.sureClickListener = sureClickListener
    }

}
