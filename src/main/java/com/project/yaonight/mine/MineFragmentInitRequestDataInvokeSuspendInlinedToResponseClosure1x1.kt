package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 获取个人信息解析
 *
 */
class MineFragmentInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<PersonalData>()
