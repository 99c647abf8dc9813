package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 获取用户动态回调的响应解析器
 */
class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure4x1 : ResponseParser<DynamicData>()
