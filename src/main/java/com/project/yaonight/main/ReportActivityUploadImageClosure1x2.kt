package com.project.yaonight.main

import com.bralaro.androidbaseframemvvm.base.utils.toast

internal object ReportActivityUploadImageClosure1x2 : (String) -> Unit {
    override fun invoke(message: String) {
        toast(message)
    }
}
