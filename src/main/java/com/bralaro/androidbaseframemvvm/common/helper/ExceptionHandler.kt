/*
 * Acts on a response status code: 500 shows a toast and throws ResponseEmptyException, 200 runs
 * successBlock, and any other code throws ResponseException with the server's message.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 响应状态码 处理辅助
 */
@Throws(ResponseException::class, ResponseEmptyException::class)
suspend fun responseCodeExceptionHandler(
    code: Int,
    msg: String,
    successBlock: suspend () -> Unit
) {
    when (code) {
        ResponseExceptionEnum.INTERNAL_SERVER_ERROR.getCode() -> {
            //服务器内部错误
            toast(ResponseExceptionEnum.INTERNAL_SERVER_ERROR.getMessage())
            throw ResponseEmptyException()
        }
        else ->{
            if (code== ResponseExceptionEnum.SUCCESS.getCode()){
                successBlock()
            } else {
                throw ResponseException(ResponseExceptionEnum.REQUEST_FAILED, msg)
            }
        }
    }
}
