/*
 * Base for bottom-sheet dialogs that inflates its ViewBinding by reflection, applies a shared
 * theme, and shapes the sheet's height and BottomSheetBehavior from overridable hooks. The
 * lifecycle order drives the hooks: initArgs on attach, then initView, then onFirstInit once per
 * instance, then initData once the view exists. Behavior changes happen in onStart after layout.
 * The host activity reference is held only between attach and detach.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralaro.androidbaseframemvvm.base.utils.BindingReflex
import com.bralaro.androidbaseframemvvm.common.R

/** BottomSheetFragment基类
 * 提供BottomSheetFragment生命周期中常用的接口方法
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Throws if read before onCreateView or after onDestroy, since _binding is null then.
     */
    val mBinding: VB get() = _binding!!

    /**
     * Stays null when the host is not a BaseActivity.
     */
    var mActivity: BaseActivity<*>? = null
        protected set
    private var _binding: VB? = null
    private lateinit var mBehavior: BottomSheetBehavior<View>
    protected var mRootView: View? = null
    /**
     * Lives on the fragment, not the view, so onFirstInit runs once per instance even when the
     * view is rebuilt.
     */
    protected var mIsFirstInitData = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>) {
            mActivity = context
        }
        initArgs(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Common_Theme_BottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // 设置弹窗高度
        if (getBottomSheetHeight() > 0) {
            dialog?.run {
                findViewById<View>(R.id.design_bottom_sheet).layoutParams.height = getBottomSheetHeight()
            }
        }
        // 修改BottomSheetBehavior的behaviour设置
        // 在view绘制完成后执行
        view?.post {
            // 获取或设置BottomSheetBehavior出错时捕获异常
            try {
                // Runs inside post, after layout, so the view already has the sheet container as
                // its parent. A failed cast or a missing behavior throws and is logged, which
                // leaves the default behavior in place.
                mBehavior = BottomSheetBehavior.from(view?.parent as View)
                // 设置是否可以向下拖动关闭
                mBehavior.isHideable = enableDragToClose()
                // 设置弹出后直接展开
                mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // 设置隐藏时是否跳过折叠状态
                mBehavior.skipCollapsed = enableDragToClose()
                // 设置折叠状态下的高度
                if (getPeekHeight() > 0) {
                    // A peek height of zero or less keeps the behavior's own default.
                    mBehavior.peekHeight = getPeekHeight()
                }
            } catch (e: Exception) {
                Log.e("BaseBottomSheetFragment", "error: $e")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to the container.
        _binding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the data hooks, so views are ready when onFirstInit and initData
        // fill them.
        initView(view)
        // 初始化数据
        if (mIsFirstInitData) {
            mIsFirstInitData = false
            onFirstInit()
        }
        initData(savedInstanceState)
    }

    override fun onDestroyView() {
        mRootView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        // The binding is cleared here rather than in onDestroyView, so it outlives the view
        // between those two callbacks.
        _binding = null
        super.onDestroy()
    }

    /** 是否允许下拉关闭页面
     */
    protected open fun enableDragToClose() = true

    /** 设置折叠状态时的高度,返回值大于0时生效
     */
    protected open fun getPeekHeight(): Int = 0

    /** 设置弹出BottomSheetDialog的高度
     *
     *  返回值大于0时生效
     */
    protected open fun getBottomSheetHeight(): Int = 0

    /** 初始化View
     */
    protected open fun initView(view: View) {

    }

    /** 第一次初始化数据,Fragment生命周期内仅触发一次
     */
    protected open fun onFirstInit() {

    }

    /** 初始化数据
     */
    protected open fun initData(savedInstanceState: Bundle?) {

    }

    /** 初始化外部参数数据
     */
    protected open fun initArgs(bundle: Bundle?) {

    }
}
