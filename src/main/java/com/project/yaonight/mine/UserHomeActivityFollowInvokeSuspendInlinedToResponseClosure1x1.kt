package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 关注接口的响应解析器
 */
class UserHomeActivityFollowInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
