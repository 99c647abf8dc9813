/*
 * Asks the server to send an SMS code to a phone number from a LoginDialogFragment coroutine, and
 * reports only failures, through show().
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Suspends until the request finishes; on success it returns and does nothing else.
 */
internal suspend fun LoginDialogFragment.requestVerifyCode(phone: String) {
    RxHttp.postForm(NetBaseUrlConstant.smsCode)
        .add("phone", phone)
        .add("type", "2")
        .toParser(object : ResponseParser<Any>() {})
        .awaitResult({
            // 验证码发送成功
        }).onFailure {
            // 显示异常信息
            it.show()
        }
}
