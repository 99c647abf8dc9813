/*
 * Logs in with a phone number and password from LoginDialogFragment, sending the device's Android
 * ID and manufacturer with them. On success it stores the session and messaging credentials
 * through SpUtils. It then opens the profile-completion screen when sex is 0, or the main screen
 * otherwise, and closes the dialog and its activity. Error code 601 takes the same profile route
 * before the error is shown.
 */
package com.project.yaonight.login

import android.content.Intent
import com.blankj.utilcode.util.DeviceUtils
import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

internal suspend fun LoginDialogFragment.requestPwdLogin(phone: String, pwd: String) {
    // The fields go as a form body, and PwdLoginResponseParser turns the reply into the LoginBean
    // that the success block reads.
    RxHttp.postForm(NetBaseUrlConstant.login)
        .add("account", phone)
        .add("pass", pwd)
        .add("sn", DeviceUtils.getAndroidID())
        .add("channel", DeviceUtils.getManufacturer())
        .toParser(PwdLoginResponseParser())
        .awaitResult({
            // 登录成功 保存token
            SpUtils.put("token", it.token)
            // 保存个人id
            SpUtils.put("uid", it.token_array.member_id)
            // 保存个人手机号
            SpUtils.put("mobile", it.token_array.mobile)
            // 保存个人性别
            SpUtils.put("sex", it.token_array.sex)
            // 保存个人网易云ID
            SpUtils.put("nimAccid", it.nim.nim_accid)
            // 保存个人网易云Token
            SpUtils.put("nimToken", it.nim.nim_token)

            // 判断性别是不是没有
            if (it.token_array.sex == 0) {
                // 跳转至完善资料界面
                startActivity(Intent(mActivity, PerfectPersonalDataActivity::class.java))
            } else {
                // 跳转主界面
                MainActivity.launcher(mActivity)
            }
            // 关闭Dialog
            dismiss()
            // The ?. skips finishing when the fragment has no host activity.
            activity?.finish()
        }).onFailure {
            // 错误码601时跳转至完善资料界面
            if (it.errorCode == 601) {
                // This path leaves the login flow without writing anything to SpUtils, and
                // it.show() still runs afterwards.
                startActivity(Intent(mActivity, PerfectPersonalDataActivity::class.java))
                dismiss()
                activity?.finish()
            }
            // 显示异常信息
            it.show()
        }
}
