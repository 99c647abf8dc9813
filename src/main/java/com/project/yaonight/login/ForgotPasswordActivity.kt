/*
 * Lets a user reset a password by phone: one button requests an SMS verification code and locks
 * itself for 60 seconds, and another posts the phone, code and new password. Both requests run as
 * coroutines in lifecycleScope and go through RxHttp with a ResponseParser<String>. On success
 * they toast the returned string, and on failure they call show() on the error. Only the countdown
 * decides when the code button can be pressed again, through its enabled state and text.
 */
package com.project.yaonight.login

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityForgotPasswordBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {
    override fun setStatusBar() {
        super.setStatusBar()
        // Runs after the base status-bar setup and switches the bar to light mode, so its icons
        // are drawn dark.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityForgotPasswordBinding.initView() {
        toolBar.setNavigationIcon(R.drawable.ic_back_black)
        toolBar.setNavigationOnClickListener {
            finish()
        }
        tvGetVerifyCode.setOnDebouncedClickListener {
            getVerifyCode()
        }
        tvSure.setOnDebouncedClickListener {
            resetPassword()
        }
    }

    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        // The countdown starts before the request is sent and runs whatever the outcome, so a
        // failed send still locks the button for the full period.
        countDown()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.smsCode)
                .add("phone", phone)
                .add("type", "2")
                .toParser<String>(
                    object : ResponseParser<String>() {}
                ).awaitResult {
                    toast(it)
                }.onFailure {
                    it.show()
                }
        }
    }

    private fun countDown() {
        lifecycleScope.launch {
            mBinding.tvGetVerifyCode.isEnabled = false
            // Shows 60, 59 and so on down to 1, waiting one second on each, so the button stays
            // disabled for about 60 seconds; the coroutine is cancelled with the activity's
            // lifecycle.
            for (time in 60 downTo 1) {
                mBinding.tvGetVerifyCode.text = "$time" + "秒"
                delay(1000)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    /**
     * Checks the fields in the order phone, code, password; the first empty one toasts a prompt
     * and returns, so no request is sent.
     */
    private fun resetPassword() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        val verifyCode = mBinding.editTextVerifyCode.text.toString()
        if (verifyCode.isEmpty()) {
            toast("请输入验证码")
            return
        }
        val pwd = mBinding.editTextTextPassword.text.toString()
        if (pwd.isEmpty()) {
            toast("请输入新密码")
            return
        }
        lifecycleScope.launch {
            // The phone number is sent under the form key account here, not phone as in the code
            // request.
            RxHttp.postForm(NetBaseUrlConstant.forgot_pwd)
                .add("account", phone)
                .add("pass", pwd)
                .add("code", verifyCode)
                .toParser<String>(object : ResponseParser<String>() {})
                .awaitResult {
                    toast(it)
                    // Closes the screen only after a successful reset; on failure the user stays
                    // on it and can correct the input.
                    finish()
                }
                .onFailure { it.show() }
        }
    }
}
