package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 上传失败回调
 */
internal object PublishActivityUploadImageClosure1x2 : (String) -> Unit {
    override fun invoke(message: String) {
        toast(message)
    }
}
