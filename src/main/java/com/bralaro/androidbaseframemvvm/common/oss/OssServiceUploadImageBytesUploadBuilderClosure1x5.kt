package com.bralaro.androidbaseframemvvm.common.oss

import com.blankj.utilcode.util.LogUtils

/**
 * Posts the completion callback of an upload to the main thread.
 */
internal class OssServiceUploadImageBytesUploadBuilderClosure1x5(private val whenComplete: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        UpLoadManager.postOnUIThread {
            LogUtils.dTag(
                "OSSPlugin",
                "uploadImage endBack called with: prog = [${100}%]"
            )
            whenComplete?.invoke()
        }
    }
}
