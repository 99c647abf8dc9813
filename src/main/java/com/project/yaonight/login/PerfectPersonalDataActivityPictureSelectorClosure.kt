package com.project.yaonight.login

import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

class PerfectPersonalDataActivityPictureSelectorClosure(
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        result?.let {
            if (result.isNotEmpty()) {
                val localMedia = result[0]
                LogUtils.d(result.toString())
                val path =
                    if (localMedia.isCut && localMedia.cutPath != null) {
                        //是否开启了裁剪功能，如果开启则使用裁剪图
                        localMedia.cutPath
                    } else if (localMedia.isCompressed && localMedia.compressPath != null) {
                        //是否进行了压缩，若进行了则使用压缩图
                        localMedia.compressPath
                    } else if (localMedia.isOriginal && localMedia.realPath != null) {
                        //如果当前图片是原图 则使用原图地址
                        localMedia.realPath
                    } else if (localMedia.realPath != null) {
                        //都不是 则使用原图地址
                        localMedia.realPath
                    } else {
                        ""
                    }
                LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(localMedia.size)}")
                when (isAvatar) {
                    true -> {
                        Coil.imageLoader(activity.mBinding.ivAvatar.context).enqueue(
                            ImageRequest.Builder(activity.mBinding.ivAvatar.context)
                                .data(File(path)).target(activity.mBinding.ivAvatar)
                                .build()
                        )
                        activity.avatarPath = path
                        activity.ossAvatarPath = ""
                    }
                    else -> {
                        Coil.imageLoader(activity.mBinding.ivBg.context).enqueue(
                            ImageRequest.Builder(activity.mBinding.ivBg.context)
                                .data(File(path)).target(activity.mBinding.ivBg)
                                .build()
                        )
                        activity.bgPath = path
                        activity.ossBgPath = ""
                    }
                }
                // 上传图片到OSS
                activity.uploadImage(path, isAvatar = isAvatar)
            }
        }
    }

    override fun onCancel() {
        // 取消
    }

}
