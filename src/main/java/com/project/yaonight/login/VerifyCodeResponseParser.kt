package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 根据接口数据，自定义 ResponseParser
 */
class VerifyCodeResponseParser : ResponseParser<String>()
