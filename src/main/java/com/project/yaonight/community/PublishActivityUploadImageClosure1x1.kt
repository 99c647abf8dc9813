package com.project.yaonight.community

/**
 * 上传进度回调（空实现）
 */
internal object PublishActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(progress: Double) = Unit
}
