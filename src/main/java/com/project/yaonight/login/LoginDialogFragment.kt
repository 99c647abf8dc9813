/*
 * Shows a bottom-sheet login dialog with two modes, password and SMS code, switched by a two-title
 * tab strip. Tapping a title stores its index in loginMode, moves the indicator through
 * mFragmentContainerHelper and swaps the password field for the verification-code row. The login
 * button reads loginMode to call loginPwd or loginSms. Each of those checks the agreement box and
 * the required fields before launching a request in the view's lifecycle scope. Requesting a code
 * also starts a 60-second countdown that disables the send button.
 */
package com.project.yaonight.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.project.yaonight.R
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.FragmentLoginDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @describe 登录弹窗
 */
class LoginDialogFragment :
    BaseBottomSheetFragment<FragmentLoginDialogBinding>() {

    /**
     * Tab labels. Their order must match the loginMode values, index 0 for password and index 1
     * for SMS, because a title click writes its index straight into loginMode.
     */
    private val mTitles = arrayOf("密码登录", "短信登录")

    /**
     * 登录方式(0为密码登录，1为短信登录)
     */
    private var loginMode = 0

    /**
     * Drives the tab indicator's selection. No pager is attached, so each title click must call
     * handlePageSelected itself or the underline stays on the old tab.
     */
    private val mFragmentContainerHelper = FragmentContainerHelper()

    companion object {
        @JvmStatic
        fun newInstance() =
            LoginDialogFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why the theme is
        // applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        super.initView(view)

        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)

                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.selectedColor = Color.parseColor("#FFFF5F6D")
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.text_color)

                // A tab click updates three things together: loginMode, the indicator position and
                // which input is visible. When index 1 hides the password field, any typed
                // password stays in it but loginSms never reads it.
                simplePagerTitleView.setOnClickListener {
                    loginMode = index
                    mFragmentContainerHelper.handlePageSelected(index)
                    when (index) {
                        0 -> {
                            mBinding.editTextTextPassword.visible()
                            mBinding.viewVerify.gone()
                        }
                        1 -> {
                            mBinding.editTextTextPassword.gone()
                            mBinding.viewVerify.visible()
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Wrap-content mode sizes the underline to the title text rather than to the whole
                // tab cell.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = dp2px(2f).toFloat()
                indicator.yOffset = dp2px(1f).toFloat()
                indicator.setColors(Color.parseColor("#FFFF5F6D"))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = commonNavigator
        // Attaching the strip lets the helper's handlePageSelected calls move this indicator.
        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)

        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }

        // Only the "去注册" span is coloured, but the whole tvTips view is clickable through the
        // listener set below.
        SpanUtils.with(mBinding.tvTips)
            .append("还没有账号，")
            .append("去注册")
            .setForegroundColor(Color.parseColor("#FF53BAFF"))
            .create()

        // Each setClickSpan applies to the span appended just before it. Only the two document
        // titles are tappable, and each opens its page in WebActivity.
        SpanUtils.with(mBinding.tvAgent)
            .append("已阅读并同意")
            .append("用户协议")
            .setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(context, "http://www.legal-site.example/agrement.html", "用户协议")
            }
            .append("和")
            .append("隐私条款")
            .setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(context, "http://www.legal-site.example/privacy.html", "隐私政策")
            }
            .create()

        mBinding.tvTips.setOnDebouncedClickListener {
            RegisterDialogFragment.newInstance()
                .show(parentFragmentManager, "register")
            // The register sheet is shown on the parent fragment manager before this dialog
            // dismisses itself, so one dialog replaces the other.
            dismiss()
        }

        mBinding.tvForgetPwd.setOnDebouncedClickListener {
            startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }

        mBinding.tvGetVerifyCode.setOnDebouncedClickListener {
            getVerifyCode()
        }

        mBinding.tvLogin.setOnDebouncedClickListener {
            // Any loginMode other than 0 is routed to SMS login.
            if (loginMode == 0) {
                loginPwd()
            } else {
                loginSms()
            }
        }

    }

    /**
     * Only emptiness is checked. The countdown starts before the request is launched, so the
     * button locks at once whatever the request's outcome.
     */
    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        countDown()
        viewLifecycleOwner.lifecycleScope.launch {
            // 获取登录短信验证码
            requestVerifyCode(phone)
        }
    }

    private fun countDown() {
        // The loop runs in the view's lifecycle scope and is cancelled if the dialog's view is
        // destroyed. The label steps from "60秒" down to "1秒", one step per second, about 60 s in
        // total, and then the button is re-enabled as "发送验证码".
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.tvGetVerifyCode.isEnabled = false
            for (i in 60 downTo 1) {
                mBinding.tvGetVerifyCode.text = "${i}秒"
                delay(1000)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    private fun loginPwd() {
        // The agreement check comes first, so an unticked box is reported even when the phone
        // field is empty.
        if (!mBinding.checkBox.isChecked) {
            toast("请阅读并同意用户协议和隐私政策")
            return
        }
        val phone = mBinding.editTextPhone.text.toString()
        val pwd = mBinding.editTextTextPassword.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (pwd.isEmpty()) {
            toast("请输入密码")
            return
        }
        // The request runs in the view's lifecycle scope, so it is cancelled together with the
        // dialog's view.
        viewLifecycleOwner.lifecycleScope.launch {
            // 密码登录
            requestPwdLogin(phone, pwd)
        }
    }

    /**
     * Uses the same order of checks as loginPwd, but requires the verification code instead of the
     * password.
     */
    private fun loginSms() {
        if (!mBinding.checkBox.isChecked) {
            toast("请阅读并同意用户协议和隐私政策")
            return
        }
        val phone = mBinding.editTextPhone.text.toString()
        val verify = mBinding.editTextVerifyCode.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (verify.isEmpty()) {
            toast("请输入验证码")
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // 短信验证码登录
            requestSmsLogin(phone, verify)
        }
    }

}
