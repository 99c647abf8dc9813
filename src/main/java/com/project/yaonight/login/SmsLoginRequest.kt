/*
 * Logs in with a phone number and an SMS code instead of a password. Otherwise it follows the same
 * steps as requestPwdLogin: the same endpoint and device fields, the same six SpUtils entries, and
 * the same choice between the profile-completion screen (sex 0 or error 601) and the main screen.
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

internal suspend fun LoginDialogFragment.requestSmsLogin(phone: String, verifyCode: String) {
    // Posts to the same login endpoint as the password flow, differing only in sending sms instead
    // of pass.
    RxHttp.postForm(NetBaseUrlConstant.login)
        .add("account", phone)
        .add("sms", verifyCode)
        .add("sn", DeviceUtils.getAndroidID())
        .add("channel", DeviceUtils.getManufacturer())
        .toParser(SmsLoginResponseParser())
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
            // Runs after dismiss(), and the ?. skips it when no activity hosts the fragment.
            activity?.finish()
        }).onFailure {
            // 错误码601时跳转至完善资料界面
            if (it.errorCode == 601) {
                // The 601 branch navigates without storing any credentials, and the error message
                // is still shown afterwards.
                startActivity(Intent(mActivity, PerfectPersonalDataActivity::class.java))
                dismiss()
                activity?.finish()
            }
            // 显示异常信息
            it.show()
        }
}
