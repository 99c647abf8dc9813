package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

internal class EditProfileActivityUploadImageClosure(private val path: String, private val isAvatar: Boolean, private val activity: EditProfileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            if (isAvatar) UploadImageType.ImageUserAvatar else UploadImageType.ImageBg,
            {
                // ignore
            },
            { it.toast() },
            {
                // ignore
            },
            { _, ossFilePath ->
                if (isAvatar) {
                    activity.ossAvatarPath = ossFilePath
                } else {
                    activity.ossBgPath = ossFilePath
                }
            },
        )
    }
}
