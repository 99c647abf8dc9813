/*
 * Pairs a bucket name with the domain given to each upload call.
 */
package com.bralaro.androidbaseframemvvm.common.oss.bean

data class OssInfo(
    // 存储空间名称
    var bucket: String,
    // 域名
    var domain: String
)
