/*
 * Status codes the handler checks: INTERNAL_SERVER_ERROR is 500, with the message shown in its
 * toast, SUCCESS is 200, and REQUEST_FAILED (-1) stands for any other code. Each constant overrides
 * both interface methods.
 */
package com.bralaro.androidbaseframemvvm.common.helper

/**
 * 接口异常响应枚举类
 */
enum class ResponseExceptionEnum : ResponseExceptionEnumCode {

    INTERNAL_SERVER_ERROR{
        override fun getCode(): Int {
            return 500
        }

        override fun getMessage(): String {
            return "服务器内部错误"
        }
    },
    SUCCESS {
        override fun getCode(): Int {
            return 200
        }

        override fun getMessage(): String  {
            return "成功"
        }
    },
    REQUEST_FAILED {
        override fun getCode(): Int {
            return -1
        }

        override fun getMessage(): String {
            return "请求失败"
        }
    },

}
