package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

internal object SendGiftDialogFragmentSendGiftClosure1x1 : (String) -> Unit {

    override fun invoke(value: String) {
        toast(value)
    }
}
