/*
 * Screen for changing the bound phone number. The user asks for an SMS code for the typed number,
 * then submits the number, the code and a password. On success, the returned token replaces the
 * stored one and the screen closes. Each request and the button countdown runs in its own
 * lifecycleScope coroutine, so they all stop when the activity is destroyed.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityChangePhoneBinding
import com.project.yaonight.entity.LoginBean
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult

/**
 * 更换手机号码界面
 * */
class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {

    companion object {
        /**
         * A null context is ignored, so nothing starts.
         */
        fun launcher(context: Context?) {
            context?.let {
                val intent = Intent(it, ChangePhoneActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Turns on light mode so the status bar icons show up against a light title bar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityChangePhoneBinding.initView() {
        titleBar.tvTitle.text = "修改手机号码"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        mBinding.tvGetCode.setOnDebouncedClickListener {
            getVerifyCode()
        }
        mBinding.tvSure.setOnDebouncedClickListener {
            updatePhone()
        }
    }

    //更换绑定手机号码
    private fun updatePhone() {
        // Fields are checked in the order phone, code, password. The first empty one shows a toast
        // and returns, so no request is sent.
        val phone = mBinding.editPhone.text.toString()
        if (phone.isEmpty()) {
            "请输入手机号码".toast()
            return
        }
        val code = mBinding.editCode.text.toString()
        if (code.isEmpty()) {
            "请输入验证码".toast()
            return
        }
        val pwd = mBinding.editPwd.text.toString()
        if (pwd.isEmpty()) {
            "请输入密码".toast()
            return
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.update_phone)
                .add("phone", phone)
                .add("code", code)
                .add("pass", pwd)
                .toResponse<LoginBean>()
                .awaitResult {
                    // The token from the returned LoginBean overwrites the saved "token" before
                    // the screen closes.
                    SpUtils.put("token", it.token)
                    "修改成功".toast()
                    finish()
                }.onFailure {
                    // On failure the error is shown and the screen stays open, so the user can
                    // edit and submit again.
                    it.show()
                }
        }
    }

    //获取手机验证码
    private fun getVerifyCode() {
        val phone = mBinding.editPhone.text.toString()
        if (phone.isEmpty()) {
            "请输入手机号码".toast()
            return
        }
        // The countdown starts before the request. It runs its full length even if sending the
        // code fails.
        countDown()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.smsCode)
                .add("phone", phone)
                .add("type", "3")
                .toResponse<String>()
                .awaitResult {
                    // The success body is a plain String, shown to the user as is.
                    it.toast()
                }.onFailure {
                    it.show()
                }
        }
    }

    //开启倒计时
    private fun countDown() {
        lifecycleScope.launch {
            mBinding.tvGetCode.isEnabled = false
            // it runs from 0 to 59, so the label goes from 60秒 down to 1秒, one second apart. The
            // button is enabled again after about 60 seconds.
            repeat(60) {
                mBinding.tvGetCode.text = "${60 - it}秒"
                delay(1000)
            }
            mBinding.tvGetCode.isEnabled = true
            mBinding.tvGetCode.text = "获取验证码"
        }
    }

}
