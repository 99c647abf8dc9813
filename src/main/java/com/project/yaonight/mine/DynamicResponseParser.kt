package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 我的动态列表解析
 *
 */
class DynamicResponseParser : ResponseParser<DynamicData>()
