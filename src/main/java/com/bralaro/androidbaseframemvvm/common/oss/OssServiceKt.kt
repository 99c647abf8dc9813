@file:JvmName("OssServiceKt")

package com.bralaro.androidbaseframemvvm.common.oss

/**
 * 根据本地路径截取一个文件名
 */
fun String.obtainFileNameByPath(): String {
    var originFilePath = this.toString()
    val slashIndex = originFilePath.lastIndexOf("/")
    if (slashIndex != -1) {
        if (slashIndex != originFilePath.length - 1) {
            originFilePath = originFilePath.substring(slashIndex + 1)
        } else {
            originFilePath = ""
        }
    }
    return originFilePath
}
