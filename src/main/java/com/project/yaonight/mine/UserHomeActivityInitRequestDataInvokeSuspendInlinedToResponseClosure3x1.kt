package com.project.yaonight.mine

import com.project.yaonight.entity.AlbumData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 获取用户相册数据的回调 响应解析器
 */
class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure3x1 : ResponseParser<List<AlbumData>>()
