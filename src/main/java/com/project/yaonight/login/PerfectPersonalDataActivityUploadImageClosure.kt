package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

class PerfectPersonalDataActivityUploadImageClosure(
    private val path: String,
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.ImageUserAvatar,
            { },
            { toast(it) },
            { }
        ) { _, ossFilePath ->
            // 记录上传后的OSS文件路径
            when (isAvatar) {
                true -> {
                    activity.ossAvatarPath = ossFilePath
                }
                else -> {
                    activity.ossBgPath = ossFilePath
                }
            }
        }
    }
}
