/*
 * Defines five sealed upload kinds and maps each one to a fixed OSS path string through
 * getOssFilePath.
 */
package com.bralaro.androidbaseframemvvm.common.oss.cons

/**
 * 图片类枚举
 */
sealed class UploadImageType {
    /**
     * 用户头像
     */
    object ImageUserAvatar : UploadImageType()

    /**
     * 背景墙
     */
    object ImageBg : UploadImageType()

    /**
     * 相册图片
     */
    object ImageAlum : UploadImageType()

    /**
     * 动态视频
     */
    object DynamicVideo : UploadImageType()

    /**
     * 动态图片
     */
    object DynamicImg : UploadImageType()
}

/**
 * 获取 OSS 上传路径
 * @return String
 */
fun UploadImageType.getOssFilePath(): String {
    // The when is exhaustive over the sealed subtypes, so a new subtype will not compile until it
    // gets a branch; for example, ImageAlum yields "imageAlbum".
    return when (this) {
        UploadImageType.ImageUserAvatar -> {
            "userAvatar"
        }
        UploadImageType.ImageBg -> {
            "imageBg"
        }
        UploadImageType.DynamicVideo -> {
            "dynamicVideo"
        }
        UploadImageType.DynamicImg -> {
            "dynamicImage"
        }
        UploadImageType.ImageAlum -> {
            "imageAlbum"
        }
    }
}
