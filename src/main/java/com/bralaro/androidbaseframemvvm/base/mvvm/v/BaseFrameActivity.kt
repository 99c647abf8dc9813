/*
 * Activity base that inflates its ViewBinding by reflection. onCreate runs beforeOnCreate, the
 * platform onCreate, then sets the binding's root as content, then setStatusBar, initView and
 * initRequestData, in that order.
 */
package com.bralaro.androidbaseframemvvm.base.mvvm.v

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bralaro.androidbaseframemvvm.base.utils.BindingReflex

abstract class BaseFrameActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        mBinding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        setContentView(mBinding.root)
        setStatusBar()
        mBinding.initView()
        initRequestData()
    }

    /** 设置状态栏 */
    abstract fun setStatusBar()

    /** 初始化网络请求，View 建好之后执行 */
    abstract fun initRequestData()

    /** 初始化View */
    abstract fun VB.initView()

    abstract fun showLoadingDialog(message: String)

    abstract fun hideLadingDialog()

    /** 在 super.onCreate 之前执行 */
    abstract fun beforeOnCreate()
}
