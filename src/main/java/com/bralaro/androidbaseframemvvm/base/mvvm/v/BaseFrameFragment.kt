/*
 * Fragment base that inflates its ViewBinding by reflection in onCreateView. Once the view exists,
 * onViewCreated runs initView and then initRequestData, so both can use viewLifecycleOwner.
 */
package com.bralaro.androidbaseframemvvm.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bralaro.androidbaseframemvvm.base.utils.BindingReflex

abstract class BaseFrameFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BindingReflex.reflexViewBinding(javaClass, inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.initView()
        initRequestData()
    }

    /** 初始化网络请求，View 建好之后执行 */
    abstract fun initRequestData()

    /** 初始化View */
    abstract fun VB.initView()

    abstract fun showLoadingDialog(message: String)

    abstract fun hideLadingDialog()

    /** 在 super.onCreate 之前执行 */
    abstract fun beforeOnCreate()
}
