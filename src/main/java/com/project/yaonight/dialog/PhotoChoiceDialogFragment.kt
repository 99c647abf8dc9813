/*
 * Shows a bottom sheet with album, camera and cancel options. Each option runs its callback, if
 * one is set, and then dismisses the sheet. The callbacks are supplied through setActionListener,
 * where the cancel callback is optional.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentPhotoChoiceDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

class PhotoChoiceDialogFragment : BaseBottomSheetFragment<FragmentPhotoChoiceDialogBinding>() {

    /**
     * Stays null until setActionListener is called, and the buttons still dismiss the sheet in
     * that case.
     */
    private var albumClickListener: (() -> Unit)? = null
    private var cameraClickListener: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.Common_Theme_BottomSheetDialogTheme
        )
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.tvAlbum.setOnDebouncedClickListener {
            albumClickListener?.invoke()
            dismiss()
        }
        mBinding.tvCamera.setOnDebouncedClickListener {
            cameraClickListener?.invoke()
            dismiss()
        }
        mBinding.tvCancel.setOnDebouncedClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * Each call replaces all three callbacks. Leaving out the cancel callback makes the cancel
     * button only dismiss the sheet.
     */
    fun setActionListener(
        albumClickListener: () -> Unit,
        cameraClickListener: () -> Unit,
        cancelClickListener: (() -> Unit)? = null
    ) {
        this.albumClickListener = albumClickListener
        this.cameraClickListener = cameraClickListener
        this.cancelClickListener = cancelClickListener
    }

    companion object {
        @JvmStatic
        fun newInstance() = PhotoChoiceDialogFragment()
            .apply {
                // The arguments bundle is attached but holds no values.
                arguments = Bundle().apply {

                }
            }
    }
}
