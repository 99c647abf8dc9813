package com.project.yaonight.login

import com.project.yaonight.entity.LoginBean
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 密码登录返回解析
 */
class PwdLoginResponseParser : ResponseParser<LoginBean>()
