package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * @describe Toast错误消息
 */
internal object LoginDialogFragmentGetVerifyCodeClosure1x1 : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
    }
}
