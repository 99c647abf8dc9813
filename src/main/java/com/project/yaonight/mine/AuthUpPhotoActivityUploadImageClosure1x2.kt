package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

// 上传错误回调
internal object AuthUpPhotoActivityUploadImageClosure1x2 : (String) -> Unit {
    override fun invoke(msg: String) {
        toast(msg)
    }
}
