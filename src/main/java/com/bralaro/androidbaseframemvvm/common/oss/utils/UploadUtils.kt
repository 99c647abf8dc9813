/*
 * Joins a domain and a resource path into a full URL, adding a slash only when the domain lacks a
 * trailing one.
 */
package com.bralaro.androidbaseframemvvm.common.oss.utils

/**
 * 文件上传工具类
 */
object UploadUtils {

    /**
     * @param domain 上传成功之后获取完整地址所需要添加的域名
     * @param name   还未补充域名的资源文件存放地址
     */
    fun getUpLoadFileUrl(domain: String, name: String): String {
        return if (domain.endsWith("/")) {
            domain + name
        } else {
            "$domain/$name"
        }
    }

}
