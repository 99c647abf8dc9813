/*
 * Shared constants: sex codes compared against the value stored under SpKey.SEX, event key
 * strings, and two image address templates, each filled through one %s argument.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object Constant {

    //女
    const val FEMALE = 2

    //男
    const val MALE = 1
    //访问量更新

    const val VIEW_COUNT_UPDATE = "viewCountUpdate"

    //统一异常处理
    const val ERROR_HANDLER = "error_handler"

    //图片缩略图地址格式
    const val IMAGE_THUMB_FORMAT = "https://cdn.img.sample.example/%s?x-oss-process=style/thum"

    //图片原图地址格式
    const val IMAGE_FULL_FORMAT = "https://cdn.img.sample.example/%s?x-oss-process=style/ori"

}
