package com.project.yaonight.community

/**
 * 上传结束回调（空实现）
 */
internal object PublishActivityUploadImageClosure1x3 : () -> Unit {
    override fun invoke() = Unit
}
