package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

class UserHomeActivitySendEvaluateClosure2x1(private val activity: UserHomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.initRequestData()
    }
}
