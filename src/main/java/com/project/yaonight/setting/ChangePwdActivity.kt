/*
 * Lets the user change their login password. The debounced confirm button runs changePwd, which
 * checks the three input fields on the device and then posts the old and new password as a form to
 * the update endpoint inside lifecycleScope. On success it shows a toast and finishes. On failure
 * the exception is passed to show(). launcher starts the screen from any Context and does nothing
 * when it is null.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityChangePwdBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class ChangePwdActivity : BaseActivity<ActivityChangePwdBinding>() {

    override fun setStatusBar() {
        // The base status bar setup runs first, and light mode is then applied on top of it so the
        // icons show dark on a light bar.
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityChangePwdBinding.initView() {
        titleBar.tvTitle.text = "修改登录密码"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        tvSure.setOnDebouncedClickListener {
            changePwd()
        }
    }

    private fun changePwd() {
        val oldPwd = mBinding.editOldPwd.text.toString()
        val newPwd = mBinding.editNewPwd.text.toString()
        val againPwd = mBinding.editAgainPwd.text.toString()
        // The checks run in order and the first one that fails shows its toast and returns, so no
        // request is sent. Only emptiness and equality are checked, and the confirmation field is
        // never sent.
        if (oldPwd.isEmpty()) {
            toast("请输入原始密码")
            return
        }
        if (newPwd.isEmpty()) {
            toast("请输入新密码")
            return
        }
        if (againPwd.isEmpty()) {
            toast("请确认新密码")
            return
        }
        if (newPwd != againPwd) {
            toast("两次密码不一致")
            return
        }
        // The request is tied to the activity's lifecycle, so the success toast and finish() do
        // not run after the activity is destroyed.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.update_pwd)
                .add("pass_old", oldPwd)
                .add("pass_new", newPwd)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    toast("修改成功")
                    finish()
                }
                .exceptionOrNull()
                ?.show()
        }
    }

    companion object {
        /**
         * A null context is ignored silently, with no error.
         */
        fun launcher(context: Context?) {
            if (context != null) {
                val intent = Intent(context, ChangePwdActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

}
