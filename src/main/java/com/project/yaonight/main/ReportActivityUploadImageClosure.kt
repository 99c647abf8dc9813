package com.project.yaonight.main

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

internal class ReportActivityUploadImageClosure(
    private val path: String,
    private val activity: ReportActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.ImageUserAvatar, ReportActivityUploadImageClosure1x1,
            ReportActivityUploadImageClosure1x2,
            ReportActivityUploadImageClosure1x3
        ) { _, ossFilePath ->
            // Prepend the uploaded image and drop the last item once there are four or more
            activity.imageAAdapter.addData(0, Pair<String, String>(path, ossFilePath))
            if (activity.imageAAdapter.data.size >= 4) {
                activity.imageAAdapter.removeAt(activity.imageAAdapter.data.size - 1)
            }
        }
    }
}
