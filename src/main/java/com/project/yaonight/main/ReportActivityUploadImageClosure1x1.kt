package com.project.yaonight.main

internal object ReportActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(progress: Double) {

    }
}
