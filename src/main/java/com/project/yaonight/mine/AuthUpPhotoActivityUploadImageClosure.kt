package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType

import kotlinx.coroutines.CoroutineScope

// Uploads the avatar image, then hands the stored OSS path to upFace.
internal class AuthUpPhotoActivityUploadImageClosure(
    private val path: String,
    private val activity: AuthUpPhotoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.ImageUserAvatar,
            AuthUpPhotoActivityUploadImageClosure1x1,
            AuthUpPhotoActivityUploadImageClosure1x2,
            AuthUpPhotoActivityUploadImageClosure1x3
        ) { url, ossFilePath -> activity.upFace(ossFilePath) }
    }
}
