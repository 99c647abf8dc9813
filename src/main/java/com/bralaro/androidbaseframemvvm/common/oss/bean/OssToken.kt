/*
 * Credentials read with Gson: SerializedName maps the capitalised JSON keys to these properties,
 * and expiration is parsed as a Long.
 */
package com.bralaro.androidbaseframemvvm.common.oss.bean

import com.google.gson.annotations.SerializedName

data class OssToken(
    // 秘钥ID
    @SerializedName("AccessKeyId") val accessKeyId: String,
    // 秘钥密钥
    @SerializedName("AccessKeySecret") val accessKeySecret: String,
    // 安全令牌
    @SerializedName("SecurityToken") val securityToken: String,
    // 过期时间
    @SerializedName("Expiration") val expiration: Long
)
