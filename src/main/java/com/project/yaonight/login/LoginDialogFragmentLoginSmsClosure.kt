package com.project.yaonight.login

import kotlinx.coroutines.CoroutineScope

/**
 * 短信验证码登录
 */
internal class LoginDialogFragmentLoginSmsClosure(
    private val phone: String,
    private val verifyCode: String,
    private val fragment: LoginDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requestSmsLogin(phone, verifyCode)
    }
}
