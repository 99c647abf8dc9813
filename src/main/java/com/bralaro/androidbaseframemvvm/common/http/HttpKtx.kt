/*
 * Helpers around requests: toResponse parses the server envelope through ResponseParser, errorCode
 * reads the server code from a failure, and show toasts a failure or a message.
 */
package com.bralaro.androidbaseframemvvm.common.http

import com.bralaro.androidbaseframemvvm.base.utils.toast
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.exception.ParseException
import java.io.IOException

/**
 * Same as toParser(object : ResponseParser<T>() {}).
 */
inline fun <reified T> CallFactory.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})

/**
 * The server code of a failed envelope (e.g. 505 not logged in, 601 profile incomplete), or the
 * HTTP code when the response status was not 2xx; -1 for any other failure.
 */
val Throwable.errorCode: Int
    @JvmName("errorCodeOf")
    get() = (this as? ParseException)?.errorCode?.toIntOrNull() ?: -1

fun Throwable.getErrorCode(): Int = errorCode

/**
 * Toasts the server's message for a failed envelope, or a network error text for anything else.
 */
fun Throwable.show() {
    val msg = when (this) {
        is ParseException -> message ?: "请求失败"
        is IOException -> "网络连接异常，请稍后重试"
        else -> "请求失败"
    }
    toast(msg)
}

@JvmName("showString")
fun String.show() {
    toast(this)
}

@JvmName("showThrowable")
fun show(throwable: Throwable) {
    throwable.show()
}

@JvmName("showMessage")
fun show(msg: String) {
    toast(msg)
}
