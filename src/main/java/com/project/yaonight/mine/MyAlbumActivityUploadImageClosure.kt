package com.project.yaonight.mine

import com.project.yaonight.entity.CommunityPublish
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

// 上传图片 suspend
class MyAlbumActivityUploadImageClosure(
     private val path: String,
     private val activity: MyAlbumActivity
) : suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
          OssService.uploadImage(path,
               UploadImageType.ImageAlum, MyAlbumActivityUploadImageClosure1x1,
               { it.toast() },
               { },
               { _, ossFilePath ->
                    activity.uploadList.add(CommunityPublish(ossFilePath, 1))
                    activity.publish()
               })
     }
}
