package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 获取登录短信验证码
 */
internal class LoginDialogFragmentGetVerifyCodeClosure(private val phone: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.smsCode)
            .add("phone", phone)
            .add("type", "2")
            .toParser(LoginDialogFragmentGetVerifyCodeInvokeSuspendInlinedToResponseClosure1x1())
            .awaitResult(LoginDialogFragmentGetVerifyCodeClosure1x1)
            .onFailure { it.show() }
    }
}
