/*
 * Acts on a response status code: 500 shows a toast and throws ResponseEmptyException, while 200
 * runs successBlock.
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
            // Any code other than 500 or 200, for example 404, skips successBlock without an
            // error.
            if (code== ResponseExceptionEnum.SUCCESS.getCode()){
                successBlock()
            }
        }
    }
}
