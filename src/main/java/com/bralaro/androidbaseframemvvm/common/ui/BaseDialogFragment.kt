/*
 * Base for plain dialogs that inflates its ViewBinding by reflection. Once the view exists,
 * onViewCreated runs initView and then initData, so both can use viewLifecycleOwner.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.bralaro.androidbaseframemvvm.base.utils.BindingReflex

/** DialogFragment基类
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var mBinding: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BindingReflex.reflexViewBinding(javaClass, inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData(savedInstanceState)
    }

    /** 初始化View
     */
    protected open fun initView(view: View) {

    }

    /** 初始化数据
     */
    protected open fun initData(savedInstanceState: Bundle?) {

    }
}
