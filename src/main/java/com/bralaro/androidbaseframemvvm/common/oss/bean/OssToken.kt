package com.bralaro.androidbaseframemvvm.common.oss.bean

data class OssToken(
    // 秘钥ID
    val AccessKeyId: String,
    // 秘钥密钥
    val AccessKeySecret: String,
    // 安全令牌
    val SecurityToken: String,
    // 过期时间
    val Expiration: Long
)
