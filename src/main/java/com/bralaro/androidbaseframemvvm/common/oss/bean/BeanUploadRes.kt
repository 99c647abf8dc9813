/*
 * Upload outcome; by default isSuss is false and both paths are empty.
 */
package com.bralaro.androidbaseframemvvm.common.oss.bean

data class BeanUploadRes(
    var isSuss: Boolean = false,
    var ossFilePath: String = "",
    var url: String = "",
    var tag: String = "",
    var errMsg: String? = null
)
