package com.project.yaonight.mine

// 上传完成回调,不做处理
internal object AuthUpPhotoActivityUploadImageClosure1x3 : () -> Unit {
    override fun invoke() {}
}
