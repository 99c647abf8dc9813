package com.project.yaonight.mine

// 上传进度回调,不做处理
internal object AuthUpPhotoActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(percentDone: Double) {}
}
