/*
 * A single function object that shows whatever message it receives as a toast, so it fits wherever
 * a (String) -> Unit handler is taken.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * @describe Toast错误消息
 */
internal object VerifyCodeErrorToast : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
    }
}
