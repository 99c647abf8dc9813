/*
 * Supplies empty defaults for BaseFrameFragment's abstract hooks, so subclasses override only the
 * ones they use.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import androidx.viewbinding.ViewBinding
import com.bralaro.androidbaseframemvvm.base.mvvm.v.BaseFrameFragment

/** Fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : BaseFrameFragment<VB>() {
    override fun initRequestData() { }
    override fun VB.initView() { }
    override fun showLoadingDialog(message: String) { }
    override fun hideLadingDialog() { }
    override fun beforeOnCreate() { }

}
