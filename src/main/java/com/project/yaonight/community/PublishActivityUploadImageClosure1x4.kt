package com.project.yaonight.community

import com.project.yaonight.entity.PublishData

/**
 * 文件上传成功后url回调
 */
internal class PublishActivityUploadImageClosure1x4(private val publishData: PublishData) : (String, String) -> Unit {
    override fun invoke(url: String, ossFilePath: String) {
        publishData.linkUrl = ossFilePath
    }
}
