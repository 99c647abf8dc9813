package com.project.yaonight.mine

import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 获取评价数据接口的回调的响应解析器
 */
class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure2x1 : ResponseParser<List<EvaluateData>>()
