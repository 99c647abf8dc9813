package com.project.yaonight.main

internal object ReportActivityUploadImageClosure1x3 : () -> Unit {
    override fun invoke() {

    }
}
