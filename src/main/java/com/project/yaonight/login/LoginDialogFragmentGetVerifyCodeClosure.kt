package com.project.yaonight.login

import kotlinx.coroutines.CoroutineScope

/**
 * 获取登录短信验证码
 */
internal class LoginDialogFragmentGetVerifyCodeClosure(
    private val phone: String,
    private val fragment: LoginDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requestVerifyCode(phone)
    }
}
