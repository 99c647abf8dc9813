package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 进入用户主页请求首页数据时 的回调的响应解析器
 */
class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<UserHomeData>()
