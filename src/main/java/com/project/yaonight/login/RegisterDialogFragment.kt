/*
 * A bottom-sheet dialog that registers an account from a phone number, an SMS code, a password and
 * an optional invite code. initView wires up the close button, the styled login link, the
 * clickable agreement text and the two action buttons. Requesting a code checks the phone field,
 * starts a 60-second countdown and posts the SMS request. Registering validates the form, posts
 * it, and on success swaps this dialog for LoginDialogFragment. All coroutines run in
 * viewLifecycleOwner's lifecycleScope, so they are cancelled when the dialog's view is destroyed.
 */
package com.project.yaonight.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.project.yaonight.R
import com.project.yaonight.WebActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import com.project.yaonight.databinding.FragmentRegisterBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Description: 注册Dialog 布局
 */
class RegisterDialogFragment : BaseBottomSheetFragment<FragmentRegisterBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = RegisterDialogFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate rather than initView.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        super.initView(view)

        /**
         * 关闭界面
         */
        mBinding.ivClose.setOnDebouncedClickListener {
            this.dismiss()
        }

        // 已有账号，去登录
        SpanUtils.with(mBinding.tvTips)
            .append("已有账号，")
            .append("去登录")
            .setForegroundColor(Color.parseColor("#FF53BAFF"))
            .create()

        // 已阅读并同意用户协议和隐私条款
        SpanUtils.with(mBinding.tvAgent)
            .append("已阅读并同意")
            .append("用户协议").setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(context, "http://www.app.example/agrement.html", "用户协议")
            }.append("和")
            .append("隐私条款").setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(context, "http://www.app.example/privacy.html", "隐私政策")
            }.create()

        mBinding.tvTips.setOnDebouncedClickListener {
            // The login dialog is shown on the parent fragment manager rather than this fragment's
            // child manager, so it stays up after this dialog is dismissed on the next line.
            LoginDialogFragment.newInstance().show(this@RegisterDialogFragment.parentFragmentManager, "login")
            this@RegisterDialogFragment.dismiss()
        }

        // 获取短信验证码
        mBinding.tvGetVerifyCode.setOnDebouncedClickListener {
            getVerifyCode()
        }

        // 注册按钮
        mBinding.tvNext.setOnDebouncedClickListener {
            register()
        }
    }


    // 获取验证码
    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            "请输入手机号码".toast()
            return
        }
        // The countdown starts before the request is sent and does not depend on its result. A
        // failed request therefore still leaves the button disabled for the full 60 seconds.
        countDown()
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(
                NetBaseUrlConstant.smsCode
            ).add("phone", phone)
                .add("type", "1")
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // On success, the String the server returns is shown as a toast.
                    it.toast()
                }.onFailure {
                    it.show()
                }
        }
    }


    // 倒计时
    private fun countDown() {
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.tvGetVerifyCode.isEnabled = false
            // This loop shows labels from "60秒" down to "1秒", about one second apart. After
            // roughly 60 seconds the button is re-enabled and its label reset.
            for (i in 60 downTo 1) {
                mBinding.tvGetVerifyCode.text = "${i}秒"
                delay(1000)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }


    // 注册
    private fun register() {
        // The checks run in order: agreement, phone, code, password. The first one that fails
        // shows its toast and stops registration, so only one message appears at a time.
        if (mBinding.checkBox.isChecked.not()) {
            "请阅读并同意用户协议和隐私政策".toast()
            return
        }
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            "请输入手机号码".toast()
            return
        }
        val verifyCode = mBinding.editTextVerifyCode.text.toString()
        if (verifyCode.isEmpty()) {
            "请输入验证码".toast()
            return
        }
        val pwd = mBinding.editTextTextPassword.text.toString()
        if (pwd.isEmpty()) {
            "请输入密码".toast()
            return
        }
        // The invite code is never validated, so an empty field is sent as an empty invite_code.
        val inviteCode = mBinding.editTextInviteCode.text.toString()
        // 注册
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(
                NetBaseUrlConstant.register
            ).add("account", phone)
                .add("pass", pwd)
                .add("code", verifyCode)
                .add("invite_code", inviteCode)
                .toParser(object : ResponseParser<String>() {}).awaitResult {
                    // The success result is displayed first. Then the login dialog opens and this
                    // dialog closes, the same hand-off the login link performs.
                    it.show()
                    LoginDialogFragment.newInstance().show(this@RegisterDialogFragment.parentFragmentManager, "login")
                    this@RegisterDialogFragment.dismiss()
                }.onFailure {
                    it.show()
                }
        }
    }
}
