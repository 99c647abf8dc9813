package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 用户发送评价信息接口回调的响应解析器
 */
class UserHomeActivitySendEvaluateInvokeSuspendInlinedToResponseClosure2x1 : ResponseParser<String>()
