package com.project.yaonight.community

import com.project.yaonight.entity.PublishData
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

/**
 * 上传图片
 */
internal class PublishActivityUploadImageClosure(
    private val publishData: PublishData,
    private val activity: PublishActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            publishData.path,
            if (activity.isVideo) UploadImageType.DynamicVideo else UploadImageType.DynamicImg,
            PublishActivityUploadImageClosure1x1,
            PublishActivityUploadImageClosure1x2,
            PublishActivityUploadImageClosure1x3,
            PublishActivityUploadImageClosure1x4(publishData)
        )
    }
}
