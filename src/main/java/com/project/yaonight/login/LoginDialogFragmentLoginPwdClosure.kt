package com.project.yaonight.login

import kotlinx.coroutines.CoroutineScope

/**
 * 密码登录
 */
internal class LoginDialogFragmentLoginPwdClosure(
    private val phone: String,
    private val pwd: String,
    private val fragment: LoginDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requestPwdLogin(phone, pwd)
    }
}
